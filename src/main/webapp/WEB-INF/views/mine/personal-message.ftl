<#-- 我的消息 -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的消息</title></head>
<body>
<h1>我的消息</h1>
<p>暂无消息</p>
</body>
</html>
