<#-- 刷新参数缓存（/api/wxauth/clear）后的页面 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>刷新参数缓存</title></head>
<body>
<h1>参数缓存已刷新</h1>
</body>
</html>
