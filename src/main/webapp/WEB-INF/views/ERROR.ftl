<#-- 出错页：报名不存在或不属于当前用户 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>出错了</title></head>
<body>
<h1>出错了</h1>
<p>请求的内容不存在。</p>
</body>
</html>
