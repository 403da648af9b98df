/*
 * Exercises enrolment and WeChat payment end to end. It covers free and paid sign-ups through
 * saveEnrollInfo, their refusals, the order page, prepay, the payment callback and cancellation.
 * Each test creates its own member through login, with a distinct user id, and binds a WeChat
 * openid only where prepay is needed. Money is kept in hundredths: a ticket priced 10 is stored as
 * 1000, and two tickets give an enrolment cost of 2000. The enrolled helper reads the activity's
 * enrolment counter, which rises on a free sign-up and on a paid notification, so tests compare it
 * before and after.
 */
package com.mellerex.ehome.front.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mellerex.ehome.ehomefront.service.activity.IActivitySignService;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnroll;
import com.mellerex.ehome.ehomeserver.module.pojo.ext.ActivityEnrollDetailBO;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.wx.util.WXPayUtil;

/** 报名（免费 1001、付费 1002，见 data.sql）与微信支付 */
public class ActivitySignPayTest extends WebTestBase {

	/**
	 * These are the form answers posted as enrollDetail, with a non-empty value for form ids 1001
	 * and 1002; the free sign-up test reads the first answer back under enroll code name.
	 */
	private static final String NAME_FORM = "[{\"fromlId\":1001,\"enrollValue\":\"张三\"},{\"fromlId\":1002,\"enrollValue\":\"1\"}]";

	@Autowired
	JdbcTemplate jdbcTemplate;
	@Autowired
	IActivitySignService activitySignService;

	/** 建会员（bindOpenid 非空则绑定微信）并登录 */
	private MockHttpSession login(String userId, String bindOpenid) {
		// Inserts the member row with a fixed mobile and status 0; callers pass a different id per
		// test so members stay apart.
		jdbcTemplate.update("insert into web_user (WEB_USER_ID, NICK_NAME, MOBILE, STATUS) values (?,?,'13900000000','0')", userId, "会员" + userId);
		if (bindOpenid != null) {
			// With bindOpenid given, a WEIXIN binding row with status 1 links the member to that
			// openid, reusing the user id as the binding ID.
			jdbcTemplate.update("insert into web_user_bind (ID, WEB_USER_ID, THIRD_PLAT, THIRD_PLAT_ID, STATUS) values (?,?,'WEIXIN',?,'1')", userId, userId, bindOpenid);
		}
		WebUserExt user = new WebUserExt();
		user.setWebUserId(userId);
		WebAccount account = new WebAccount();
		account.setAccountStatus("1");
		user.setAccount(account);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("WebUser", user);
		return session;
	}

	private JSONObject enrol(MockHttpSession session, long activityId, String payDetai, String enrollDetail, int tickets) throws Exception {
		// Returns the raw response body parsed as JSON, so callers can read status and data on
		// both success and refusal.
		return JSON.parseObject(mvc.perform(post("/activitySign/saveEnrollInfo").session(session).param("activityId", "" + activityId)
				.param("ticketNumber", "" + tickets).param("payDetai", payDetai).param("enrollDetail", enrollDetail))
				.andReturn().getResponse().getContentAsString());
	}

	/** 付费活动 1002 买 2 张成人票，返回报名ID */
	private long paidEnrolment(MockHttpSession session) throws Exception {
		String data = enrol(session, 1002, "[{\"costId\":1001,\"number\":2,\"price\":10}]", "[]", 2).getString("data");
		// On success, data holds a link ending in enrollId=<id>, and the text after the first '='
		// is parsed as the id.
		return Long.parseLong(data.substring(data.indexOf('=') + 1));
	}

	private JSONObject prePay(MockHttpSession session, long enrollId) throws Exception {
		return JSON.parseObject(mvc.perform(post("/activityPay/prePay").session(session).param("enrollId", "" + enrollId))
				.andReturn().getResponse().getContentAsString());
	}

	private int enrolled(long activityId) {
		// coalesce gives 0 while the activity has no record row yet.
		Integer n = jdbcTemplate.queryForObject("select coalesce(max(ENROLL_NUMBER),0) from activity_record where ACTIVITY_ID=?", Integer.class, activityId);
		return n;
	}

	@Test
	public void signUpPageShowsKindCostsAndForm() throws Exception {
		// The sign-up page reads seed data only: the kind flags of 1002, its first cost 成人票, and
		// 1001's form, whose second field's second option is 女.
		mvc.perform(get("/activitySign/getBaseInfo").param("activityId", "1002"))
				.andExpect(jsonPath("$.data.isFree").value(true)).andExpect(jsonPath("$.data.isCollect").value(false));
		mvc.perform(get("/activitySign/getCostList").param("activityId", "1002")).andExpect(jsonPath("$[0].costName").value("成人票"));
		mvc.perform(get("/activitySign/getFormVOList").param("activityId", "1001"))
				.andExpect(jsonPath("$[0].name").value("姓名")).andExpect(jsonPath("$[1].optionList[1].optContent").value("女"));
	}

	@Test
	public void freeEnrolmentIsEnrolledAtOnce() throws Exception {
		MockHttpSession session = login("pay_free", null);
		int before = enrolled(1001);
		JSONObject r = enrol(session, 1001, "[]", NAME_FORM, 1);
		assertEquals(200, r.getIntValue("status"));
		// Stripping the order-page path leaves the enrolment id. A free enrolment goes straight to
		// state S0A, stores each form answer, and raises the counter by one.
		String enrollId = r.getString("data").replace("/activity/orderActivityView?enrollId=", "");
		assertEquals("S0A", jdbcTemplate.queryForObject("select ENROLL_STATE from activity_enroll where ENROLL_ID=?", String.class, Long.valueOf(enrollId)));
		assertEquals("张三", jdbcTemplate.queryForObject("select ENROLL_VALUE from activity_enroll_detail where ENROLL_ID=? and ENROLL_CODE='name'",
				String.class, Long.valueOf(enrollId)));
		assertEquals(before + 1, enrolled(1001));
		// $['true'] reads the JSON key named true, which is expected to be true once this member
		// has enrolled.
		mvc.perform(get("/activityDetail/getActivityEnroll").session(session).param("activityId", "1001")).andExpect(jsonPath("$['true']").value(true));
	}

	@Test
	public void paidEnrolmentAwaitsPayment() throws Exception {
		MockHttpSession session = login("pay_paid", null);
		int before = enrolled(1002);
		long enrollId = paidEnrolment(session);
		// A paid enrolment waits in state S0D. Its cost of 2000 is 2 tickets × 10 × 100, each pay
		// detail keeps the unit price 1000, and the counter stays unchanged until payment.
		assertEquals("S0D", jdbcTemplate.queryForObject("select ENROLL_STATE from activity_enroll where ENROLL_ID=?", String.class, enrollId));
		assertEquals(2000, jdbcTemplate.queryForObject("select ENROLL_COST from activity_enroll where ENROLL_ID=?", Integer.class, enrollId).intValue());
		assertEquals(1000, jdbcTemplate.queryForObject("select PRICE from activity_pay_detail where ENROLL_ID=?", Integer.class, enrollId).intValue());
		assertEquals(before, enrolled(1002));
	}

	@Test
	public void ticketsLeftOrThe300Answer() throws Exception {
		mvc.perform(get("/activitySign/getHaveTicket").param("activityId", "1001").param("number", "1")).andExpect(jsonPath("$.status").value(200));
		// Asking for 101 tickets gets status 300 with the remaining count in data, computed here
		// as 100 minus the counter; for example, 7 enrolled gives 93.
		mvc.perform(get("/activitySign/getHaveTicket").param("activityId", "1001").param("number", "101"))
				.andExpect(jsonPath("$.status").value(300)).andExpect(jsonPath("$.msg").value("余票不足"))
				.andExpect(jsonPath("$.data").value(100 - enrolled(1001)));
	}

	@Test
	public void enrolmentRefusals() throws Exception {
		MockHttpSession session = login("pay_refused", null);
		// Each refusal comes back as message text in data. The cases are an empty form value, a
		// price of 0.01 instead of the ticket's 10, and ticket lines of 3 and -1 that sum to the
		// requested 2 yet are rejected.
		assertEquals("报名表单填写不完整", enrol(session, 1001, "[]", "[{\"fromlId\":1001,\"enrollValue\":\"\"}]", 1).getString("data"));
		assertEquals("活动费用非法！", enrol(session, 1002, "[{\"costId\":1001,\"number\":1,\"price\":0.01}]", "[]", 1).getString("data"));
		assertEquals("购买的票数不合法！", enrol(session, 1002, "[{\"costId\":1001,\"number\":3,\"price\":10},{\"costId\":1001,\"number\":-1,\"price\":10}]", "[]", 2)
				.getString("data"));
		// The first enrolment succeeds, so the identical second one meets the duplicate check.
		enrol(session, 1001, "[]", NAME_FORM, 1);
		assertEquals("您已经报名,不能重复报名！", enrol(session, 1001, "[]", NAME_FORM, 1).getString("data"));
	}

	/** 不带缴费明细（null）的免费报名也能保存 */
	@Test
	public void freeEnrolmentWithoutPayDetails() throws Exception {
		// login is called here only to insert the member row and its session is unused; the
		// service is then called directly with null pay details.
		login("pay_nodetail", null);
		ActivityEnroll enroll = new ActivityEnroll();
		enroll.setActivityId(1001L);
		enroll.setTicketNumber(1);
		HashSet<ActivityEnrollDetailBO> form = new HashSet<ActivityEnrollDetailBO>(JSON.parseArray(NAME_FORM, ActivityEnrollDetailBO.class));
		assertEquals(200, activitySignService.saveEnrollInfo(null, form, enroll, "pay_nodetail").getStatus().intValue());
	}

	@Test
	public void orderPageForTheMembersOwnUnpaidEnrolment() throws Exception {
		MockHttpSession session = login("pay_page", null);
		long enrollId = paidEnrolment(session);
		// Another member opening this enrolment's pay page is redirected to the sign-up form with
		// an empty activityId. The owner gets the order view, which shows the activity name and
		// the 2000 total rendered as 20.00 yuan.
		mvc.perform(get("/activityPay/initPayPage").session(login("pay_page_other", null)).param("enrollId", "" + enrollId))
				.andExpect(redirectedUrl("/activity/add/essential_info.html?activityId="));
		String page = mvc.perform(get("/activityPay/initPayPage").session(session).param("enrollId", "" + enrollId))
				.andExpect(view().name("/activity/activity-signup-pay-order")).andReturn().getResponse().getContentAsString();
		assertTrue(page, page.contains("亲子手工课") && page.contains("合计：20.00 元"));
	}

	@Test
	public void prePayPlacesTheUnifiedOrder() throws Exception {
		MockHttpSession session = login("pay_pre", "openid_pay_pre");
		long enrollId = paidEnrolment(session);
		// Prepay for a bound member answers OK with a package starting with prepay_id=wx and
		// leaves the pay record with STATUS S0G.
		JSONObject r = prePay(session, enrollId);
		assertEquals("OK", r.getString("msg"));
		assertTrue(r.getJSONObject("data").getString("package").startsWith("prepay_id=wx"));
		assertEquals("S0G", jdbcTemplate.queryForObject("select STATUS from pay_record where PAY_ID=?", String.class,
				r.getJSONObject("data").getLong("payId")));

		MockHttpSession unbound = login("pay_unbound", null);
		// A member without a WeChat binding gets status 500 with the bind message in data.
		JSONObject refused = prePay(unbound, paidEnrolment(unbound));
		assertEquals(500, refused.getIntValue("status"));
		assertEquals("请绑定微信账号", refused.getString("data"));
	}

	@Test
	public void payNotificationMarksEnrolmentPaid() throws Exception {
		MockHttpSession session = login("pay_notify", "openid_pay_notify");
		long enrollId = paidEnrolment(session);
		long payId = prePay(session, enrollId).getJSONObject("data").getLong("payId");
		int before = enrolled(1002);
		// The notification carries the pay record's serial as out_trade_no and total_fee 2000,
		// equal to the enrolment cost, and it is posted as XML with no session.
		Map<String, String> notify = new HashMap<String, String>();
		notify.put("return_code", "SUCCESS");
		notify.put("out_trade_no", jdbcTemplate.queryForObject("select SYS_SERIALS from pay_record where PAY_ID=?", String.class, payId));
		notify.put("total_fee", "2000");
		notify.put("transaction_id", "4200000001");
		notify.put("time_end", "20240501120000");
		mvc.perform(post("/activityPay/callBack").content(WXPayUtil.mapToXml(notify)))
				.andExpect(content().string(org.hamcrest.CoreMatchers.containsString("<return_code>SUCCESS</return_code>")));
		// After the callback, the record holds status S0D, the transaction id and the time_end
		// value parsed from yyyyMMddHHmmss. The enrolment moves to S0A, and the counter rises by
		// 2, one per ticket.
		Map<String, Object> record = jdbcTemplate.queryForMap("select STATUS, PAY_SERIALS_NUMBER, PAY_RESLUT_DATE from pay_record where PAY_ID=?", payId);
		assertEquals("S0D", record.get("STATUS"));
		assertEquals("4200000001", record.get("PAY_SERIALS_NUMBER"));
		assertEquals(java.sql.Timestamp.valueOf("2024-05-01 12:00:00"), record.get("PAY_RESLUT_DATE"));
		assertEquals("S0A", jdbcTemplate.queryForObject("select ENROLL_STATE from activity_enroll where ENROLL_ID=?", String.class, enrollId));
		assertEquals(before + 2, enrolled(1002));
	}

	@Test
	public void cancelPayOfOwnPendingPayment() throws Exception {
		MockHttpSession session = login("pay_cancel", "openid_pay_cancel");
		long payId = prePay(session, paidEnrolment(session)).getJSONObject("data").getLong("payId");
		// Cancelling another member's payment answers 500. The owner's cancel answers 200, sets
		// STATUS S0B and writes exactly one CANCEL PAY log row for the pay object.
		mvc.perform(post("/activityPay/cancelPay").session(login("pay_cancel_other", null)).param("payId", "" + payId))
				.andExpect(jsonPath("$.status").value(500));
		mvc.perform(post("/activityPay/cancelPay").session(session).param("payId", "" + payId)).andExpect(jsonPath("$.status").value(200));
		assertEquals("S0B", jdbcTemplate.queryForObject("select STATUS from pay_record where PAY_ID=?", String.class, payId));
		assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from activity_log where OBJ_ID=(select PAY_OBJ_ID from pay_record where PAY_ID=?)"
				+ " and OPRATE_CODE='CANCEL PAY'", Integer.class, payId));
	}
}
