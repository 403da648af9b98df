<#-- 修改密码：提交到 /personal/ModifyPsd -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>修改密码</title></head>
<body>
<h1>修改密码</h1>
<form method="post" action="${request.contextPath}/personal/ModifyPsd">
<p>旧密码：<input type="password" name="oldpassword"></p>
<p>新密码：<input type="password" name="password"></p>
<p>确认新密码：<input type="password" name="repassword"></p>
<p><button type="submit">提交</button></p>
</form>
</body>
</html>
