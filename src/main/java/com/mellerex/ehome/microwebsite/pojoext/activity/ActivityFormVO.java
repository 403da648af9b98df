/*
 * Extends an activity form item with the list of options that belong to it, so one object carries
 * a form field together with its choices.
 */
package com.mellerex.ehome.microwebsite.pojoext.activity;

import java.util.List;

import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityForm;
import com.mellerex.ehome.ehomeserver.module.pojo.activity.ActivityFormOption;

/**
 * 活动自定义表单项（含选项）
 */
public class ActivityFormVO extends ActivityForm {

	private static final long serialVersionUID = 1L;

	/** 表单项的选项 */
	private List<ActivityFormOption> optionList;

	public List<ActivityFormOption> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<ActivityFormOption> optionList) {
		this.optionList = optionList;
	}

}
