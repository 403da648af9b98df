<#-- 注册第二步：为已验证的号码(session BinPhone)设置密码 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>设置密码</title></head>
<body>
<h1>设置密码</h1>
<p>手机号码：${BinPhone!}</p>
<form action="${request.contextPath}/login/addPsd" method="post">
	<p>密码：<input type="password" name="password"></p>
	<p>确认密码：<input type="password" name="repassword"></p>
	<p><button type="submit">注册</button></p>
</form>
</body>
</html>
