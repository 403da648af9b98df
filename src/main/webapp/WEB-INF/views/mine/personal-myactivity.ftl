<#-- 我收藏的活动：列表由 /activity/activityCollectionAjax 取得 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我收藏的活动</title></head>
<body>
<h1>我收藏的活动</h1>
</body>
</html>
