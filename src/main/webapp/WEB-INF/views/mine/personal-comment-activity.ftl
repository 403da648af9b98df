<#-- 我评论的活动：列表由 /activity/activityPersonCommentList 取得 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我评论的活动</title></head>
<body>
<h1>我评论的活动</h1>
</body>
</html>
