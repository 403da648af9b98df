<#-- 今日积分明细：请求属性 Integral（按规则汇总） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>今日积分明细</title></head>
<body>
<h1>今日积分明细</h1>
<table>
<tr><th>规则</th><th>积分</th></tr>
<#list Integral![] as item>
<tr><td>${item.integralRuleDesc!}</td><td>${item.dayIntegral!0}</td></tr>
</#list>
</table>
</body>
</html>
