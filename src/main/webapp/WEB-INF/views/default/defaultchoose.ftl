<#-- 选择地区失败 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>选择地区</title></head>
<body>
<h1>选择地区</h1>
<p>地区加载失败，请稍后再试。</p>
</body>
</html>
