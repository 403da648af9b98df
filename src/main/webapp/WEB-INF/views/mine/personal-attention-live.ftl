<#-- 我关注的直播：请求属性 user；列表由 /usercollection/PersoncollectionList?type=LIVE 取得 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我关注的直播</title></head>
<body>
<h1>我关注的直播</h1>
<#if user??><p>用户：${user.nickName!}</p></#if>
</body>
</html>
