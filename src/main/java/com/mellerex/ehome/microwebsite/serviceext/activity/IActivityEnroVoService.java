/*
 * Declares a user's enrollment operations around ActivityEnrollVo: a paged listing, a lookup by
 * enroll id, cancellation, update, collecting or uncollecting an activity, and checks made before
 * an order goes ahead. Most methods take the acting WebUserExt explicitly.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityCancel;
import com.mellerex.ehome.ehomeserver.module.pojo.behavior.UserCollection;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.activity.ActivityEnrollVo;
import com.mellerex.ehome.microwebsite.pojoext.behavior.AcvityCollection;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.khala.common.model.PageConfig;

public interface IActivityEnroVoService {
	
	
	/**
	 * 分页获取用户的报名列表
	 * 
	 * @param webUser
	 * @param pageConfig
	 * @return
	 */
	DubboResult<ActivityEnrollVo> getEnrolllist(WebUserExt webUser, PageConfig pageConfig);
	
	/**
	 * Looks up by enroll id alone, with no user, unlike getCheckActivityEnrollVo, which is keyed
	 * by activity and user.
	 */
	ActivityEnrollVo getActivityEnrollVo(Long enrollId);
	
	
	/**
	 * 创建取消报名流程
	 * @param enrollVo
	 * @param cancel
	 * @param webUser
	 * @return
	 */
	DubboResult<ActivityCancel> creaCancelFlow(ActivityEnrollVo enrollVo, ActivityCancel cancel, WebUserExt webUser);
	
	/**
	 * 更新报名信息
	 * @param enrollVo
	 */
	void updateActivityEnrollVo(ActivityEnrollVo enrollVo);
	
	/**
	 * 收藏活动（取消收藏活动）
	 * @param collection
	 * @param webUser 
	 * @return
	 */
	DubboResult<AcvityCollection> activityCollection(UserCollection collection, WebUserExt webUser, PageConfig pageConfig);
	/**
	 * 验证是否重复提交订单
	 * @param activityId
	 * @return
	 */
	ActivityEnrollVo getCheckActivityEnrollVo(Long activityId, WebUserExt webUser);
	
	/**
	 * Returns nothing and declares no checked exception, so a failed check can only surface as an
	 * unchecked exception or as a change to enrollVo.
	 */
	void activityOrderCheck(ActivityEnrollVo enrollVo, WebUserExt webUser);
	
}
