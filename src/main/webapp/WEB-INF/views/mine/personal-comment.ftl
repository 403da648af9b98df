<#-- 我的评论：请求属性 user；评论由 /usercomment/PersonCommentList 取得 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的评论</title></head>
<body>
<h1>我的评论</h1>
<#if user??><p>用户：${user.nickName!}</p></#if>
</body>
</html>
