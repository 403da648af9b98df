/*
 * Saves an enrollment together with its form answers and payment lines, and reads enrollments
 * back. saveActivityEnroll writes the enrollment first, then each detail row and each payment row
 * with explicit inserts that use the ids already set on those objects. Only an enrollment in state
 * "S0A" raises the activity's enroll count through the record service. No ids are generated in
 * this class.
 */
package com.mellerex.ehome.microwebsite.serviceext.activity.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnroll;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityEnrollDetail;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityPayDetail;
import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityEnrollExtService;
import com.mellerex.ehome.microwebsite.serviceext.activity.IActivityRecordExtService;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 活动报名 服务实现类
 *
 */
@Service
public class ActivityEnrollExtServiceImpl extends BaseServiceImpl<ActivityEnroll> implements IActivityEnrollExtService {

	/**
	 * This is the counter service. It is used only after an enrollment in state S0A has been
	 * saved.
	 */
	@Autowired
	private IActivityRecordExtService activityRecordExtServiceImpl;

	@Override
	public ServerResult saveActivityEnroll(List<ActivityEnrollDetail> enrollDetail, ActivityEnroll enroll, List<ActivityPayDetail> payDetail) {
		save(enroll);
		// A null list is skipped, and an empty list inserts nothing.
		if (enrollDetail != null) {
			for (ActivityEnrollDetail d : enrollDetail) {
				// Every column, ENROLL_ID included, is taken from the detail exactly as given. The
				// enrollment's id is not copied onto the details here.
				jdbcTemplate.update("insert into activity_enroll_detail (ACTIVITY_ENROLL_DETAIL_ID, ENROLL_ID, FROML_ID, ENROLL_NAME, ENROLL_VALUE, ENROLL_CODE,"
						+ " SEQUENCE, OPT_ID, STAFF_CREATE, GMT_CREATE, STAFF_MODIFIED, GMT_MODIFIED) values (?,?,?,?,?,?,?,?,?,?,?,?)",
						d.getActivityEnrollDetailId(), d.getEnrollId(), d.getFromlId(), d.getEnrollName(), d.getEnrollValue(), d.getEnrollCode(),
						d.getSequence(), d.getOptId(), d.getStaffCreate(), d.getGmtCreate(), d.getStaffModified(), d.getGmtModified());
			}
		}
		if (payDetail != null) {
			for (ActivityPayDetail p : payDetail) {
				jdbcTemplate.update("insert into activity_pay_detail (ACTIVITY_PAY_ID, ENROLL_ID, COST_ID, NUMBER, NAME, PRICE, STAFF_CREATE, GMT_CREATE)"
						+ " values (?,?,?,?,?,?,?,?)", p.getActivityPayId(), p.getEnrollId(), p.getCostId(), p.getNumber(), p.getName(), p.getPrice(),
						p.getStaffCreate(), p.getGmtCreate());
			}
		}
		//免费活动直接报名成功，计入报名人数（付费的在支付成功时计入）
		if ("S0A".equals(enroll.getEnrollState())) {
			// The ticket number is the amount added. A null ticket number adds 0 in the record
			// service.
			activityRecordExtServiceImpl.enrollNumberAddN(enroll.getActivityId(), enroll.getWebUserId(), enroll.getTicketNumber());
		}
		// The result carries code 200, the text "OK" and the id of the saved enrollment.
		return ServerResult.build(200, "OK", enroll.getEnrollId());
	}

	@Override
	public ActivityEnroll getEnrollById(Long enrollId) {
		return get(enrollId);
	}

	@Override
	public Boolean isHavedEnroll(String webUserId, Long activityId) {
		ActivityEnroll example = new ActivityEnroll();
		example.setWebUserId(webUserId);
		example.setActivityId(activityId);
		// Returns true when any row for this user and activity is in a state other than S0F.
		example.setExtraCondition("ENROLL_STATE <> 'S0F'");
		return !list(example, null).isEmpty();
	}

	@Override
	public void updateEnroll(ActivityEnroll enroll) throws Exception {
		update(enroll);
	}

}
