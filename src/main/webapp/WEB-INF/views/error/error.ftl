<#-- 资讯不存在或未发布（/info/show/{infoId}） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>出错了</title></head>
<body>
<h1>资讯不存在或未发布</h1>
</body>
</html>
