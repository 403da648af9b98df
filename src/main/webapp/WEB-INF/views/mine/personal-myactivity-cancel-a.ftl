<#-- 取消报名进度：请求属性 user、activityEnrollVo -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>取消报名</title></head>
<body>
<h1>取消报名</h1>
<#assign vo = activityEnrollVo>
<p>活动：<#if vo.activityBaseInfo??>${vo.activityBaseInfo.activityName!}</#if></p>
<p>报名号：${vo.enrollId?c}　状态：${vo.enrollStateName!}　人数：${vo.ticketNumber!}</p>
<p>报名人：${vo.webUserName!}　电话：${vo.webUserPhone!}</p>
<p>费用：${vo.isFreeName!}<#if vo.enrollCost??>　${(vo.enrollCost / 100)?string("0.00")} 元</#if></p>
<#if vo.currentActivityCancel??><p>取消申请：${vo.currentActivityCancel.applyReason!}（申请时间：<#if vo.currentActivityCancel.applyDate??>${vo.currentActivityCancel.applyDate?string("yyyy-MM-dd HH:mm")}</#if>）</p></#if>
</body>
</html>
