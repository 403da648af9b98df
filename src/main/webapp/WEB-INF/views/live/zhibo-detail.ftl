<#-- 直播间：liveId、vmVideo（直播及统计）、remindState（未开始的直播才有：1已设提醒 0未设）、请求属性 path -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>直播</title></head>
<body>
<#if vmVideo??>
<h1>${vmVideo.title!}</h1>
<p>开始时间：<#if vmVideo.startTime??>${vmVideo.startTime?string("yyyy-MM-dd HH:mm")}</#if></p>
<p>状态：${vmVideo.status!}</p>
<p>观看地址：<#if vmVideo.videoUrl??><a href="${vmVideo.videoUrl}">${vmVideo.videoUrl}</a></#if></p>
<p>点击量：${vmVideo.totalNumber!0}　点赞：${vmVideo.thumbUpNumber!0}</p>
<#else>
<h1>直播</h1>
<p>直播 ${liveId} 不存在。</p>
</#if>
<#if remindState??>
<p>开播提醒：<#if remindState == "1">已设置（<a href="${path}/live/operationRemind?liveId=${liveId}&operate=cancel">取消</a>）<#else>未设置（<a href="${path}/live/operationRemind?liveId=${liveId}&operate=open">提醒我</a>）</#if></p>
</#if>
</body>
</html>
