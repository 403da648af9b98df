<#-- 首页（/index）：请求属性 path；轮播（/loop/showLoop）：loopList、resultCode -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>首页</title></head>
<body>
<h1>首页</h1>
<#if Request.path??><p>地址：${Request.path}</p></#if>
<#if loopList??>
<ul>
<#list loopList as loop>
<li>${loop.loopTitle!}<#if loop.loopImg??> <img src="${loop.loopImg}" alt=""></#if></li>
</#list>
</ul>
</#if>
</body>
</html>
