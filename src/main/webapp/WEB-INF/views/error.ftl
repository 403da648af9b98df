<#-- 出错页：第三方登录失败（状态不符、取令牌失败） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>登录失败</title></head>
<body>
<h1>登录失败</h1>
<p>第三方登录未完成，请重新登录。</p>
</body>
</html>
