<#-- 个人资料：请求属性 user（含 sexName） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>个人资料</title></head>
<body>
<h1>个人资料</h1>
<#if user.headUrl??><p><img src="${user.headUrl}" alt="头像" width="80"></p></#if>
<p>昵称：${user.nickName!}</p>
<p>性别：${user.sexName!}</p>
<p>手机：${user.mobile!}</p>
</body>
</html>
