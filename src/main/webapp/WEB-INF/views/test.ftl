<#-- 测试页（/test 的默认视图） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>test</title></head>
<body>
<h1>test</h1>
</body>
</html>
