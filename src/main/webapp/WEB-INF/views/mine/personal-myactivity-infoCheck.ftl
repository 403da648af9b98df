<#-- 活动签到：请求属性 user、activityEnrollVo；签到提交 /activity/orderCheckAjax -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>活动签到</title></head>
<body>
<h1>活动签到</h1>
<#assign vo = activityEnrollVo>
<p>活动：<#if vo.activityBaseInfo??>${vo.activityBaseInfo.activityName!}</#if></p>
<p>报名号：${vo.enrollId?c}　状态：${vo.enrollStateName!}　人数：${vo.ticketNumber!}</p>
<p>报名人：${vo.webUserName!}　电话：${vo.webUserPhone!}</p>
<p>费用：${vo.isFreeName!}<#if vo.enrollCost??>　${(vo.enrollCost / 100)?string("0.00")} 元</#if></p>
</body>
</html>
