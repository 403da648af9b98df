<#-- 我的积分：请求属性 user、account、countintegral（今日积分）、nextlevelvalue（距下一级）、rulelist（每日积分规则） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的积分</title></head>
<body>
<h1>我的积分</h1>
<#if user??><p>用户：${user.nickName!}</p></#if>
<p>累计积分：${account.integralCumulative!0}　今日积分：${countintegral!0}　距下一级：${nextlevelvalue!0}</p>
<table>
<tr><th>规则</th><th>积分</th><th>每日次数</th></tr>
<#list rulelist![] as rule>
<tr><td>${rule.integralRuleDesc!}</td><td>${rule.integralValue!0}</td><td>${rule.integralFrequency!0}</td></tr>
</#list>
</table>
</body>
</html>
