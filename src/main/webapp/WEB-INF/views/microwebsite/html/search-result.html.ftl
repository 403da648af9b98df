<#ftl output_format="HTML">
<#-- 搜索结果（/search/query）：infoResultList（ImInfo）、addrResultList（Area）；q 为空时两者皆无 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>搜索结果</title></head>
<body>
<h1>搜索结果</h1>
<h2>资讯</h2>
<ul>
<#list infoResultList![] as info>
<li><a href="${request.contextPath}/info/show/${info.infoId}">${info.infoTitle!}</a></li>
</#list>
</ul>
<h2>地址</h2>
<ul>
<#list addrResultList![] as addr>
<li>${addr.areaName!}</li>
</#list>
</ul>
</body>
</html>
