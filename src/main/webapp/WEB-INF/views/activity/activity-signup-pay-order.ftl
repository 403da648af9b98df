<#-- 活动报名支付订单：vo（ActivityPayVO，金额为分，显示为元）、请求属性 path、enrollId -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>支付订单</title></head>
<body>
<h1>${vo.title!}</h1>
<#if vo.picPath??><p><img src="${vo.picPath}" alt=""></p></#if>
<p>报名人：${vo.webUserName!}　电话：${vo.phone!}</p>
<table>
<tr><th>票种</th><th>单价（元）</th><th>数量</th></tr>
<#list vo.payList![] as pay>
<tr><td>${pay.name!}</td><td>${(pay.price / 100)?string("0.00")}</td><td>${pay.number!}</td></tr>
</#list>
</table>
<p>合计：${((vo.total!0) / 100)?string("0.00")} 元</p>
<p><button onclick="pay()">微信支付</button></p>
<script>
function pay() {
	var x = new XMLHttpRequest();
	x.open("POST", "${path}/activityPay/prePay?enrollId=${enrollId?c}");
	x.onload = function () {
		var r = JSON.parse(x.responseText);
		if (r.status != 200 || r.msg != "OK") { alert(r.data || "支付失败"); return; }
		if (typeof WeixinJSBridge == "undefined") { alert("请在微信中打开"); return; }
		WeixinJSBridge.invoke("getBrandWCPayRequest", r.data, function (res) {
			if (res.err_msg == "get_brand_wcpay_request:ok") { location.href = "${path}/activity/orderActivityView?enrollId=${enrollId?c}"; }
			else { var c = new XMLHttpRequest(); c.open("POST", "${path}/activityPay/cancelPay?payId=" + r.data.payId); c.send(); }
		});
	};
	x.send();
}
</script>
</body>
</html>
