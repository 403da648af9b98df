/*
 * Writes and reads activity log rows. Each new row gets an IdMaker id and the current time, and
 * reads pass an example log to list as the filter.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityLog;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityLogExtService;
import com.mellerex.ehome.util.IdMaker;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动日志 服务实现类
 *
 */
@Service
public class ActivityLogExtServiceImpl extends BaseServiceImpl<ActivityLog> implements IActivityLogExtService {

	/** 按参数位置保存：对象ID、对象类型、操作名称、操作编码、操作时状态、操作描述、操作人 */
	@Override
	public void createActivityLog(Long objId, String objType, String operateName, String operateCode, String operateState, String operateDescrip, String staffCreate) {
		// The seven values are stored as given. For example, the cancel flow passes the enrollment
		// id, "ENROLL", the action name, "CANCEL", the new state, the reason and the user.
		ActivityLog log = new ActivityLog();
		log.setActivityLogId(IdMaker.generateIntId());
		log.setObjId(objId);
		log.setObjType(objType);
		log.setOperateName(operateName);
		// operateCode is stored through setOprateCode.
		log.setOprateCode(operateCode);
		log.setOperateState(operateState);
		log.setOperateDescrip(operateDescrip);
		log.setStaffCreate(staffCreate);
		log.setGmtCreate(new Date());
		save(log);
	}

	@Override
	public List<ActivityLog> queryLog(ActivityLog log, PageConfig pageConfig) {
		// Fields set on log act as the filter, and a null pageConfig is passed on to list
		// unchanged.
		return list(log, pageConfig);
	}

}
