<#-- 资讯静态页（/makePage/{infoId} 生成）：info（ImInfo） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${info.infoTitle!}</title></head>
<body>
<h1>${info.infoTitle!}</h1>
<#if info.publishTime??><p>${info.publishTime?string("yyyy-MM-dd HH:mm")}</p></#if>
<p>${info.summary!}</p>
</body>
</html>
