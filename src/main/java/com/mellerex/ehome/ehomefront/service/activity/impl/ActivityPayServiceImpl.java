/*
 * Drives payment for activity enrollments through the WeChat Pay JSAPI flow. It builds a checkout
 * summary, requests a prepay order from the configured gateway and records it, lets the payer
 * cancel a pending payment, and settles the enrollment when the gateway's notification arrives.
 * The writing methods share a PayRecord lifecycle keyed by status: getPrePayParam creates it as
 * S0G, then cancelPay moves it to S0B or callBackValidate moves it to S0D. The out_trade_no serial
 * from getPrePayParam is stored as the record's system serial, and callBackValidate finds the
 * record again by it. Each status change also writes a PayLog entry and an activity log entry.
 */
package com.mellerex.ehome.ehomefront.service.activity.impl;

import com.alibaba.druid.util.StringUtils;
import com.mellerex.ehome.ehomefront.service.activity.IActivityPayService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityBaseInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnroll;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityPayDetail;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebUserBind;
import com.mellerex.ehome.ehomeserver.module.pojo.pay.PayLog;
import com.mellerex.ehome.ehomeserver.module.pojo.pay.PayRecord;
import com.mellerex.ehome.ehomeserver.module.service.IWebUserBindService;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityPayVO;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserBindExt;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityBaseInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityCostExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityEnrollExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityLogExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.ehome.microwebsite.serviceext.pay.IPayLogExtService;
import com.mellerex.ehome.microwebsite.serviceext.pay.IPayRecordExtService;
import com.mellerex.ehome.util.FileConfigUtils;
import com.mellerex.ehome.util.HttpUtils;
import com.mellerex.ehome.util.IdMaker;
import com.mellerex.ehome.util.SerialKit;
import com.mellerex.khala.common.utils.type.DateUtils;
import com.wx.util.WXPayUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton whose only mutable state is held in the injected ext services; every read and
 * write of enrollments, activities and payment records goes through them.
 */
@Service
public class ActivityPayServiceImpl implements IActivityPayService{
	@Autowired
	private IActivityCostExtService activityCostExtServiceImpl;
	@Autowired
	IActivityEnrollExtService activityEnrollExtServiceImpl;
	@Autowired
	IActivityBaseInfoExtService activityBaseInfoExtServiceImpl;
	@Autowired
	IPayRecordExtService payRecordExtServiceImpl;
	@Autowired
	IPayLogExtService payLogExtServiceImpl;
	@Autowired
	IActivityRecordExtService activityRecordExtServiceImpl;
	@Autowired
	IWebUserBindService webUserBindServiceImpl;
	@Autowired
	IActivityLogExtService activityLogExtServiceImpl;
	
    /**
     * Gateway settings are read once, when the class loads, from conf/common.properties and shared
     * by every request; the shown code never reassigns them, so a changed file is not picked up at
     * runtime.
     */
    private static String appid = FileConfigUtils.getProperties("conf/common.properties", "appId");
    private static String mch_id = FileConfigUtils.getProperties("conf/common.properties", "mch_id");
    private static String callback_url = FileConfigUtils.getProperties("conf/common.properties", "callback_url");
    private static String pay_key = FileConfigUtils.getProperties("conf/common.properties", "pay_key");//支付密钥
    private static String pay_url = FileConfigUtils.getProperties("conf/common.properties", "pay_url");//支付网关
    
	/**
	 * The total shown comes from the enrollment's stored cost, not from summing the cost lines,
	 * and picture and title come from the activity; any validate failure yields 500 with the
	 * order-error message and no data.
	 */
	@Override
	public ServerResult getPayInfo(Long enrollId, String userId){
		//校验报名状态  校验用户
		ActivityPayVO vo=new ActivityPayVO();
		List<ActivityPayDetail> payList=activityCostExtServiceImpl.getActivityEnrollList(enrollId);
		ActivityEnroll enroll=activityEnrollExtServiceImpl.getEnrollById(enrollId);
		if(!this.validate(enrollId, userId)) {
			return ServerResult.build(500, "订单异常");
		}
		ActivityBaseInfo info=activityBaseInfoExtServiceImpl.getActivityBaseInfo(enroll.getActivityId());
		//填充vo
		vo.setPayList(payList);
		vo.setPicPath(info.getActivityPicPath());
		vo.setTotal(enroll.getEnrollCost());	
		vo.setWebUserName(enroll.getWebUserName());
		vo.setPhone(enroll.getWebUserPhone());
		vo.setTitle(info.getActivityName());
		return ServerResult.build(200, "OK",vo);
	}
	
	/**
	 * Passes only when the enrollment exists, belongs to userId, is in state S0D, and its activity
	 * exists with status A6; each check returns false as soon as it fails.
	 */
	private Boolean validate(Long enrollId,String userId) {
		ActivityEnroll enroll=activityEnrollExtServiceImpl.getEnrollById(enrollId);
		if(enroll==null) {
			return false;
		}
		// The stored id is the receiver of equals, so a null userId fails this check rather than
		// throwing.
		if(!enroll.getWebUserId().equals(userId)) {
			return false;
		}
		if(!"S0D".equals(enroll.getEnrollState())) {
			return false;
		}
		ActivityBaseInfo info=activityBaseInfoExtServiceImpl.getActivityBaseInfo(enroll.getActivityId());
		if(info==null) {
			return false;
		}
		if(!"A6".equals(info.getActivityStatus())){
			return false;
		}
		return true;
	}

	/**
	 * Only the creator of a record in status S0G may cancel it; a missing record, another status
	 * or another user all return 500 ERROR, and a second cancel also fails because the record is
	 * then S0B.
	 */
	@Override
	public ServerResult cancelPay(Long payId,String webUserId) {
		try {
			PayRecord record=payRecordExtServiceImpl.getPayRecordById(payId);
			if(record==null) {
				return ServerResult.build(500, "ERROR");
			}
			Long enrollId=record.getPayObjId();
			ActivityEnroll enroll=activityEnrollExtServiceImpl.getEnrollById(enrollId);
			String status=record.getStatus();
			if("S0G".equals(status)) {
				if(webUserId.equals(record.getStaffCreate())){
					record.setGmtModified(new Date());
					record.setStatus("S0B");
					record.setStatusName("取消支付");
					PayLog payLog=new PayLog();
					payLog.setGmtCreate(new Date());
					payLog.setObjId(record.getPayId());
					payLog.setObjType("PAY");
					payLog.setOperateDescrip("取消支付");
					payLog.setOperateName("取消支付");
					payLog.setOprateCode("CANCEL PAY");
					payLog.setPayLogId(IdMaker.generateIntId());
					payLog.setStaffCreate(webUserId);
					payLogExtServiceImpl.savePayLog(payLog);
					payRecordExtServiceImpl.updatePayRecord(record);
					// The activity log records the enrollment's current state, which cancelling
					// leaves unchanged.
					activityLogExtServiceImpl.createActivityLog(enroll.getEnrollId(),
							"ENROLL", "取消支付", "CANCEL PAY",enroll.getEnrollState(),enroll.getWebUserName()+"取消支付" , enroll.getWebUserId());
					return ServerResult.build(200, "OK");
				}else {
					return ServerResult.build(500, "ERROR");
				}
			}else {
				return ServerResult.build(500, "ERROR");
			}
		} catch (Exception e) {
			// Any exception is printed and control falls through to return null, so callers
			// receive null rather than a ServerResult in that case.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Rejects, each with code 300, enrollments already in S0A, callers other than the enrollee,
	 * and activities whose beginTime has passed; the PayRecord is written only when both
	 * return_code and result_code are SUCCESS.
	 */
	@Override
	public ServerResult getPrePayParam(Long enrollId,String userId,String ip) throws Exception {
		ActivityEnroll enroll=activityEnrollExtServiceImpl.getEnrollById(enrollId);
		String state=enroll.getEnrollState();
		if("S0A".equals(state)) {
			return ServerResult.build(300, "ERROR", "该活动不能支付！");
		}
		String webUserId=enroll.getWebUserId();
		// The null check comes first so that userId.equals is never called on null.
		if(userId==null||!userId.equals(webUserId)) {
			return ServerResult.build(300, "ERROR", "非法操作");
		}
		
		Long activityId=enroll.getActivityId();
		ActivityBaseInfo info=activityBaseInfoExtServiceImpl.getActivityBaseInfo(activityId);
		Date beginTime=info.getBeginTime();
		Date now=new Date();
		// after is strict, so a request made exactly at beginTime is still allowed to pay.
		if(now.after(beginTime)) {
			return ServerResult.build(300, "ERROR", "活动已开始，无法继续报名");
		}
		
		HashMap<String, String> data = new HashMap<>();
		// This serial becomes both out_trade_no and sysSerials, the key callBackValidate uses to
		// find the record.
		String serial=SerialKit.createSerial("ACTI", "PAY");
		data.put("appid", appid);
		
		String curDatetime=DateUtils.getCurDate("yyyyMMddHHmmss");
		data.put("time_start",curDatetime);
		SimpleDateFormat payTimeFormat=new SimpleDateFormat("yyyyMMddHHmmss");
		// The start string is parsed back and moved 600 000 ms, ten minutes, forward; because the
		// addition is on milliseconds, a start of 235500 rolls over to 000500 on the next day.
		data.put("time_expire",payTimeFormat.format(new Date(payTimeFormat.parse(curDatetime).getTime()+600*1000L)));//10分钟后失效
		data.put("body", "活动付费");
		data.put("mch_id", mch_id);
		data.put("nonce_str", WXPayUtil.generateNonceStr());
		data.put("notify_url", callback_url);
		WebUserBindExt webUserBind = new WebUserBindExt();
		webUserBind.setWebUserId(userId);
		webUserBind.setStatus("1");
		webUserBind.setThirdPlat("WEIXIN");
		String openid=null;
		// Only a WeChat binding with status 1 counts; when several match, the first returned
		// supplies the openid, and with none the user is asked to bind an account before any
		// gateway call.
		List<WebUserBind> list=webUserBindServiceImpl.list(webUserBind, null);
		if(list!=null&&list.size()>0){
			openid=list.get(0).getThirdPlatId();
		}else {
			return ServerResult.build(300, "ERROR", "请绑定微信账号");
		}
		data.put("openid",openid);
		data.put("out_trade_no", serial);
		data.put("spbill_create_ip", ip);
		// intValue drops any fraction, so a cost of 99.5 is sent as 99, while the PayRecord below
		// keeps the full cost.
		data.put("total_fee", enroll.getEnrollCost().intValue()+"");
		data.put("trade_type", "JSAPI");
		// sign must be added last: the signature covers every entry already in the map, so adding
		// a field afterwards would make it stale.
		data.put("sign", WXPayUtil.generateSignature(data, pay_key));
		Map<String,String> prePayResult=HttpUtils.postRequest(data, pay_url);
		String return_code = prePayResult.get("return_code");
		String return_msg = prePayResult.get("return_msg");	
		String result_code = prePayResult.get("result_code");
		if(!StringUtils.isEmpty(return_code)
				&&"SUCCESS".equals(return_code)){
			if(!StringUtils.isEmpty(return_code)
					&&"SUCCESS".equals(result_code)) {
				// These five entries are the parameters the browser's JSAPI payment call expects,
				// and paySign is computed over exactly them with the same key.
				Map<String,String> packageParams=new HashMap<String,String>();
				packageParams.put("appId", prePayResult.get("appid"));
				packageParams.put("timeStamp", WXPayUtil.getCurrentTimestampMs()+"");
				packageParams.put("nonceStr", System.currentTimeMillis()+"");
				packageParams.put("package", "prepay_id="+prePayResult.get("prepay_id"));
				packageParams.put("signType", "MD5");
				packageParams.put("paySign", WXPayUtil.generateSignature(packageParams, pay_key));
				//生成payRecord 返回payId
				Long payId=IdMaker.generateIntId();
				PayRecord record=new PayRecord();
				record.setGmtCreate(new Date());//创建时间
				record.setGmtModified(new Date());//修改时间
				record.setPayAmount(enroll.getEnrollCost()); //付款金额 (订单金额)
				record.setPayDate(new Date());//发起付款日期
				record.setPayId(payId); //支付订单
				record.setSysSerials(serial);//系统流水号
				record.setPayMethod("WX");//支付方式
				record.setWebUserId(userId);//用户标识
				record.setPayObjId(enroll.getEnrollId());//支付对象id
				record.setPayRemark("活动付费");//备注
				record.setStaffCreate(userId);
				record.setStaffModified(userId);
				record.setPrepayId(prePayResult.get("prepay_id"));
				// S0G is the only status from which cancelPay and callBackValidate will move the
				// record on.
				record.setStatus("S0G");
				record.setStatusName("支付中");
				record.setPayType("ACTI");//活动支付
				
				payRecordExtServiceImpl.savePayRecord(record);
				
				PayLog payLog=new PayLog();
				payLog.setGmtCreate(new Date());
				payLog.setObjId(record.getPayId());
				payLog.setObjType("PRE PAY");
				payLog.setOperateDescrip("发起支付");
				payLog.setOperateName("发起支付");
				payLog.setOprateCode("PREPARE PAY");
				payLog.setPayLogId(IdMaker.generateIntId());
				payLog.setStaffCreate(userId);
				payLogExtServiceImpl.savePayLog(payLog);
				
				//返回前端的
				packageParams.put("payId", String.valueOf(payId));
				// payId was put into the map after paySign was computed, so it reaches the front
				// end without being part of the signature.
				activityLogExtServiceImpl.createActivityLog(enroll.getEnrollId(),
						"ENROLL", "发起支付", "PAY",enroll.getEnrollState(),enroll.getWebUserName()+"发起支付" , enroll.getWebUserId());
				
				return ServerResult.build(200, "OK", packageParams);
			}
			// A business failure and a communication failure both return 500 carrying the
			// gateway's return_msg.
			return ServerResult.build(500, "ERROR", return_msg);
		}
		return ServerResult.build(500, "ERROR", return_msg);
	}
	
	

	/**
	 * When return_code is SUCCESS, finds the record by out_trade_no and, only if it is still S0G,
	 * marks it S0D with the paid amount, transaction id and end time, moves the enrollment to S0A
	 * and adds its ticket count to the activity's enrolled number. Because the S0G check gates all
	 * writes, a repeated notification for the same trade returns false and does not add the count
	 * twice.
	 */
	@Override
	public Boolean callBackValidate(Map<String, String> map) throws Exception {
	    String return_code = map.get("return_code");
        if("SUCCESS".equals(return_code)) {
        	String out_trade_no = map.get("out_trade_no");
        	PayRecord record=payRecordExtServiceImpl.getPayRecordBySerial(out_trade_no);
        	String status=record.getStatus();
        	if("S0G".equals(status)) {
        		// The settled amount is the gateway's reported total_fee, kept separately from the
        		// requested payAmount.
        		record.setPayReslutCost(new BigDecimal(map.get("total_fee")));
        		record.setGmtModified(new Date());
        		record.setStatus("S0D");
        		record.setPayReslutCode("SUCCESS");
        		record.setPaySerialsNumber(map.get("transaction_id"));
        		record.setStatusName("支付完成");
        		record.setPayReslutDesc("支付成功");
        		record.setPayReslutDate(DateUtils.stringToDate(map.get("time_end")));
        		payRecordExtServiceImpl.updatePayRecord(record);
        		
        		//修改enroll状态为完成报名
        		Long enrollId=record.getPayObjId();
        		ActivityEnroll enroll=activityEnrollExtServiceImpl.getEnrollById(enrollId);
        		// S0A is also the state getPrePayParam refuses, so a settled enrollment cannot
        		// start another payment.
        		enroll.setEnrollState("S0A");
        		enroll.setGmtModified(new Date());
        		activityEnrollExtServiceImpl.updateEnroll(enroll);
        		
        		//修改活动报名人数
        		activityRecordExtServiceImpl.enrollNumberAddN(enroll.getActivityId(), enroll.getWebUserId(), enroll.getTicketNumber());
        		
        		PayLog payLog=new PayLog();
				payLog.setGmtCreate(new Date());
				payLog.setObjId(record.getPayId());
				payLog.setObjType("PAY SUCCESS");
				payLog.setOperateDescrip("发起成功");
				payLog.setOperateName("发起成功");
				payLog.setOprateCode("PAY SUCCESS");
				payLog.setPayLogId(IdMaker.generateIntId());
				payLogExtServiceImpl.savePayLog(payLog);
				
				activityLogExtServiceImpl.createActivityLog(enroll.getEnrollId(),
						"ENROLL", "支付成功", "PAY SUCCESS",enroll.getEnrollState(),enroll.getWebUserName()+"支付成功" , enroll.getWebUserId());
				return true;
        	}
        }
		// false means the notification changed nothing: either the gateway reported failure or the
		// record had already left S0G.
		return false;
	}

}
