<#-- 视频资讯详情（/info/show/{infoId}，来源 VIDEO）：type、infoId、areaName、resultCode -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>视频详情</title></head>
<body>
<h1>视频详情</h1>
<p>资讯：${infoId}</p>
<p>地区：${areaName!}</p>
</body>
</html>
