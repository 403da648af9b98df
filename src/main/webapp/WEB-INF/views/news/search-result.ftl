<#ftl output_format="HTML">
<#-- 搜索结果页（/search/queryStr/{q}）：q；结果由 /search/queryInfo 取 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>搜索</title></head>
<body>
<h1>搜索：${q}</h1>
</body>
</html>
