<#-- 重置密码：手机号码+短信验证码+新密码 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>重置密码</title></head>
<body>
<h1>重置密码</h1>
<form action="${request.contextPath}/ValidateCode/SendValidateCode" method="post">
	<p>手机号码：<input type="text" name="mobile"><input type="hidden" name="templet_code" value="2"><input type="hidden" name="funCode" value="RESET_PSD">
	<button type="submit">发送验证码</button></p>
</form>
<form action="${request.contextPath}/login/reSetPsd" method="post">
	<p>手机号码：<input type="text" name="mobile"></p>
	<p>验证码：<input type="text" name="randoncode"></p>
	<p>新密码：<input type="password" name="password"></p>
	<p>确认密码：<input type="password" name="repassword"></p>
	<p><button type="submit">重置密码</button></p>
</form>
</body>
</html>
