<#-- 注册第一步：手机号码+短信验证码 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>注册</title></head>
<body>
<h1>注册</h1>
<form action="${request.contextPath}/ValidateCode/SendValidateCode" method="post">
	<p>手机号码：<input type="text" name="mobile"><input type="hidden" name="templet_code" value="1"><input type="hidden" name="funCode" value="REGISTER">
	<button type="submit">发送验证码</button></p>
</form>
<form action="${request.contextPath}/login/checkrandoncode" method="post">
	<p>手机号码：<input type="text" name="mobile"></p>
	<p>验证码：<input type="text" name="randoncode"></p>
	<p><button type="submit">下一步</button></p>
</form>
<p><a href="${request.contextPath}/login/toRegistertwo">设置密码</a></p>
</body>
</html>
