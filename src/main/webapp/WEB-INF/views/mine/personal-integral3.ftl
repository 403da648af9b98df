<#-- 等级中心：请求属性 LevelList（等级升序） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>等级中心</title></head>
<body>
<h1>等级中心</h1>
<table>
<tr><th>等级</th><th>所需积分</th></tr>
<#list LevelList![] as level>
<tr><td>${level.levelOrder!}</td><td>${level.levelIntegral!0}</td></tr>
</#list>
</table>
</body>
</html>
