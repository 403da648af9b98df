<#-- 欢迎页（/homePage/getHomePage）：result（ImHomePageVo，或取自 Redis 的同名字段表）、oldUrl -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>欢迎</title></head>
<body>
<h1>${result.homeTitle!}</h1>
<#if result.homeImg??><p><img src="${result.homeImg}" alt=""></p></#if>
<p><a href="${oldUrl}">进入</a></p>
</body>
</html>
