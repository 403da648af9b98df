<#-- 取消报名申请：请求属性 user、activityEnrollVo；提交 /activity/orderCancelComitActivityAjax -->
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
<form method="post" action="${request.contextPath}/activity/orderCancelComitActivityAjax">
<input type="hidden" name="enrollId" value="${vo.enrollId?c}">
<p>原因：<input name="reason"></p>
<p>备注：<input name="remark"></p>
<p><button type="submit">提交</button></p>
</form>
</body>
</html>
