<#-- 处理出错（/info/show/{infoId} 异常） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>出错了</title></head>
<body>
<h1>出错了</h1>
</body>
</html>
