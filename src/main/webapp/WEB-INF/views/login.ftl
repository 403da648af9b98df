<#-- 登录页：手机号码+密码登录（登录后回到 session 中的 redirect_uri） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>登录</title></head>
<body>
<h1>登录</h1>
<form action="${request.contextPath}/login/phomePasdLogin" method="post">
	<p>手机号码：<input type="text" name="mobile"></p>
	<p>密码：<input type="password" name="password"></p>
	<p><button type="submit">登录</button></p>
</form>
<p>登录后返回：${redirect_uri!"/index"}</p>
<p><a href="${request.contextPath}/login/toRegister">注册</a> <a href="${request.contextPath}/login/toReSetPsd">忘记密码</a></p>
<p>其他方式登录：<a href="${request.contextPath}/Login/qq/toQQLogin">QQ</a> <a href="${request.contextPath}/Login/WeiBo/toWeiBoLogin">微博</a> <a href="${request.contextPath}/Login/WeiXinOpen/toWeiXinOpenLogin">微信</a></p>
</body>
</html>
