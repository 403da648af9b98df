<#-- 测试首页：请求属性 User（/microwebsite/test/test3 存入 Redis 的测试用户） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>首页</title></head>
<body>
<h1>首页</h1>
<#if Request.User??>
<p>用户ID：${Request.User.webUserId!}</p>
<p>昵称：${Request.User.nickName!}</p>
<p>登录名：${Request.User.loginName!}</p>
</#if>
</body>
</html>
