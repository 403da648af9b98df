<#-- 资讯评论页：请求属性 user（未登录为空）；评论列表由 /usercomment/InformationCommentList 取得 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>评论</title></head>
<body>
<h1>评论</h1>
<#if user??><p>当前用户：${user.nickName!}</p><#else><p>未登录</p></#if>
</body>
</html>
