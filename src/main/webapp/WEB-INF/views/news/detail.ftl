<#-- 资讯详情（/info/show/{infoId}）：type、infoId、areaName、resultCode；内容由 /info/getInfoDetail、/info/getInfoContent 取 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>资讯详情</title></head>
<body>
<h1>资讯详情</h1>
<p>资讯：${infoId}</p>
<p>地区：${areaName!}</p>
</body>
</html>
