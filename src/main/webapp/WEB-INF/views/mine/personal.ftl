<#-- 个人中心：请求属性 user、account（积分账户） -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>个人中心</title></head>
<body>
<h1>个人中心</h1>
<#if user??><p>用户：${user.nickName!}</p></#if>
<p>累计积分：<#if account??>${account.integralCumulative!0}</#if></p>
</body>
</html>
