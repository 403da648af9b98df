/*
 * Awards points to a logged-in user by rule code and sums today's points per rule. Awarding looks
 * up the rule and, for DAY rules, enforces the daily cap by counting today's records. It then
 * reads the account balance, writes a record holding the before, change and after values, and
 * updates the account total. The daily summary joins records with rules over the span from today's
 * midnight to the next, both taken from the private today helper.
 */
package com.mellerex.ehome.microwebsite.serviceext.integral.impl;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserIntegralRule;
import com.mellerex.ehome.ehomeserver.module.pojo.member.WebAccount;
import com.mellerex.ehome.ehomeserver.module.service.IUserIntegralRuleService;
import com.mellerex.ehome.ehomeserver.module.service.IWebAccountService;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.behavior.UserIntegralExt;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.integral.IUserIntegralExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 用户积分 服务实现类
 *
 */
@Service
public class UserIntegralExtServiceImpl extends BaseServiceImpl<UserIntegralExt> implements IUserIntegralExtService {

	@Autowired
	IUserIntegralRuleService userIntegralRuleService;
	@Autowired
	IWebAccountService webAccountService;

	public DubboResult<UserIntegralExt> addIntegralRecord(String infoType, WebUserExt userExt) {
		DubboResult<UserIntegralExt> result = new DubboResult<UserIntegralExt>();
		// A null user stops before any query.
		if (userExt == null) {
			result.setFailResult("请先登录");
			return result;
		}
		UserIntegralRule param = new UserIntegralRule();
		param.setIntegralRuleCode(infoType);
		// When several rules share the code, the first one returned is used.
		List<UserIntegralRule> rules = userIntegralRuleService.list(param, null);
		if (rules.isEmpty()) {
			result.setFailResult("没有该积分规则");
			return result;
		}
		UserIntegralRule rule = rules.get(0);
		// 每天的积分次数限制
		if ("DAY".equals(rule.getIntegralType()) && rule.getIntegralFrequency() != null) {
			// Counts this user's records for the rule since midnight; e.g. with frequency 3 and
			// three records today, the fourth call is refused.
			Integer times = jdbcTemplate.queryForObject("select count(*) from " + tableName
					+ " where WEB_USER_ID=? and INTEGRAL_RULE_UID=? and CREATE_TIME>=?", Integer.class,
					userExt.getWebUserId(), rule.getIntegralRuleUid(), new Timestamp(today().getTime()));
			// A rule that is not DAY, or has no frequency, skips the cap entirely.
			if (times >= rule.getIntegralFrequency()) {
				result.setFailResult("今日该项积分已达上限");
				return result;
			}
		}
		WebAccount account = new WebAccount();
		account.setWebUserId(userExt.getWebUserId());
		List<WebAccount> accounts = webAccountService.list(account, null);
		if (accounts.isEmpty()) {
			result.setFailResult("查询不到账户信息");
			return result;
		}
		account = accounts.get(0);
		// Null balance or rule value counts as 0; a balance of 120 with value 5 gives before 120
		// and after 125.
		int before = account.getIntegralCumulative() == null ? 0 : account.getIntegralCumulative();
		int value = rule.getIntegralValue() == null ? 0 : rule.getIntegralValue();
		UserIntegralExt bean = new UserIntegralExt();
		bean.setIntegralUid(UUID.randomUUID().toString());
		bean.setWebUserId(userExt.getWebUserId());
		bean.setIntegralBefore(before);
		bean.setIntegralAddReduce(value);
		bean.setIntegralAfter(before + value);
		bean.setIntegralRuleUid(rule.getIntegralRuleUid());
		bean.setIntegralDesc(rule.getIntegralRuleDesc());
		bean.setCreateTime(new Date());
		// The record is saved before the account update, and both use the balance read above.
		save(bean);
		WebAccount update = new WebAccount();
		update.setAccountId(account.getAccountId());
		update.setIntegralCumulative(before + value);
		// The update bean carries only the account id and the new total.
		webAccountService.update(update);
		result.setT(bean);
		result.setSucResult();
		return result;
	}

	public DubboResult<UserIntegralExt> getPersonIntegralDay(WebUserExt userExt) {
		DubboResult<UserIntegralExt> result = new DubboResult<UserIntegralExt>();
		Date start = today();
		Calendar c = Calendar.getInstance();
		c.setTime(start);
		// end is the next midnight, so the query span is [start, end) and covers exactly today.
		c.add(Calendar.DAY_OF_MONTH, 1);
		Date end = c.getTime();
		// 今日积分按规则汇总
		List<UserIntegralExt> list = query("select r.INTEGRAL_RULE_CODE, r.INTEGRAL_RULE_DESC,"
				+ " sum(i.INTEGRAL_ADD_REDUCE) as DAY_INTEGRAL from " + tableName + " i"
				+ " join user_integral_rule r on r.INTEGRAL_RULE_UID=i.INTEGRAL_RULE_UID"
				+ " where i.WEB_USER_ID=? and i.CREATE_TIME>=? and i.CREATE_TIME<?"
				+ " group by r.INTEGRAL_RULE_CODE, r.INTEGRAL_RULE_DESC", userExt.getWebUserId(), start, end);
		// Only rules with at least one record today appear; a null sum is turned into 0, and each
		// row is stamped with the user and the span.
		for (UserIntegralExt bean : list) {
			if (bean.getDayIntegral() == null) {
				bean.setDayIntegral(0);
			}
			bean.setWebUserId(userExt.getWebUserId());
			bean.setStartDate(start);
			bean.setEndDate(end);
		}
		PageConfig pageConfig = new PageConfig();
		// The row count is the list size, as this query is not paged.
		pageConfig.setRowCount(list.size());
		result.setResulstList(list);
		result.setPageConfig(pageConfig);
		result.setSucResult();
		return result;
	}

	/** 今天零点 */
	private static Date today() {
		// Midnight is taken in the JVM's default time zone.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
}
