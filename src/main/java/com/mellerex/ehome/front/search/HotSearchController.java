/*
 * Serves /hotSearch/getHotList, which returns the hot-search entries ordered by HOT_ORDER inside a
 * ServerResult with status 200.
 */
package com.mellerex.ehome.front.search;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImHot;
import com.mellerex.ehome.ehomeserver.module.service.IImHotService;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.khala.common.model.PageConfig;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/hotSearch")
public class HotSearchController {
	
	@Autowired
	private IImHotService hotService;
	/**
	 * 获取热门搜索列表
	 */
	@RequestMapping("/getHotList")
	@ResponseBody
	public ServerResult getHotList() {
		ServerResult result=new ServerResult();
		ImHot hot=new ImHot();
		// This text is handed to the list service as the ordering clause for the query.
		hot.setOrderCondition(" order by HOT_ORDER ");
		PageConfig pageConfig = new PageConfig();
		// A page size of 99999 makes one page hold every entry, up to 99999 rows.
		pageConfig.setPageSize(99999);
		List<ImHot> list=hotService.list(hot, pageConfig);
		result.setData(list);
		// Status 200 is set even when the list is empty.
		result.setStatus(200);
		return result;
	}
	
}
