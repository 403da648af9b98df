<#-- 我收藏的资讯：请求属性 user；列表由 /usercollection/PersoncollectionList?type=INFO 取得 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的收藏</title></head>
<body>
<h1>我的收藏</h1>
<#if user??><p>用户：${user.nickName!}</p></#if>
</body>
</html>
