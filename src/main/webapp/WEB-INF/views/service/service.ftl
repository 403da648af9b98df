<#-- 微服务页面 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>微服务</title></head>
<body>
<h1>微服务</h1>
</body>
</html>
