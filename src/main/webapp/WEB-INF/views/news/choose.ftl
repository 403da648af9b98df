<#-- 选择地区：session 中的 AreaList（区域树）、CurrentArea（当前地区） -->
<#macro areaTree area>
<#if area.childList?? && area.childList?size gt 0>
<ul>
<#list area.childList as child>
	<li><a href="${request.contextPath}/area/setCurrentArea?areaId=${child.areaId}">${child.areaName!}</a><@areaTree child/></li>
</#list>
</ul>
</#if>
</#macro>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>选择地区</title></head>
<body>
<h1>选择地区</h1>
<p>当前地区：<#if CurrentArea??>${CurrentArea.areaName!}</#if></p>
<#if AreaList??><@areaTree AreaList/></#if>
</body>
</html>
