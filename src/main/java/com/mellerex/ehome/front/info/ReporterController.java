/*
 * Serves the front-end reporter endpoints under /reporter as JSON. Both handlers first resolve the
 * reporter record by id and stop early if it is absent. The record's staff id then keys the
 * article lookups and the staff-name lookup, while the follower count is keyed by the reporter id
 * itself. The article list is paged, and each entry gets a read number and a display tag before it
 * is returned.
 */
package com.mellerex.ehome.front.info;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImCollect;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImReporter;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;
import com.mellerex.ehome.ehomeserver.module.pojo.staff.SysAppStaff;
import com.mellerex.ehome.ehomeserver.module.service.IImReporterService;
import com.mellerex.ehome.ehomeserver.module.service.ISysAppStaffService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.ehome.microwebsite.pojoext.informat.ReporterVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImTagExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ReporterExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 记者
 *
 */
@Controller
@RequestMapping("/reporter")
public class ReporterController{


	
	@Autowired
	ReporterExtService reporterExtService;
	
	/**
	 * Loads reporter records by id. Both handlers need this record to obtain the staffId that the
	 * other services are queried with.
	 */
	@Autowired
	IImReporterService reporterService;

	@Autowired
	ImInfoExtService infoExtService;
	
	@Autowired
	private ISysAppStaffService sysAppStaffService;
	
	@Autowired
	private ImCollectExtService collectServiceExt;
	
	@Autowired
	ImTagExtService tagExtService;


	/**
	 * 获取记者信息：文章数量、关注度、姓名
	 * @param reporterId
	 * @return
	 */
	@RequestMapping(value = "/getReporterInfo")
	@ResponseBody
	public ServerResult getReporterInfo(String reporterId) {
		
		ReporterVo reporterVo=new ReporterVo();
		ImReporter reporter = reporterService.get(reporterId);
		// An unknown reporterId yields status 500 with "ERROR" rather than an empty object, so
		// callers must check the status before reading data.
		if(reporter==null) {
			return ServerResult.build(500, "ERROR");
		}
		
		//文章数量
		reporterVo.setArticleNumber(reporterExtService.getArticleNumber(reporter.getStaffId()));
		//关注度
		reporterVo.setFollowerNumber(reporterExtService.getFollowerNumber(reporterId));
		
		//记者姓名
		SysAppStaff sysAppStaff = new SysAppStaff();
		// Staff are matched by login name equal to the reporter's staffId, and no page config is
		// passed.
		sysAppStaff.setLoginName(reporter.getStaffId());
		List<SysAppStaff> staffList = sysAppStaffService.list(sysAppStaff, null);
		StringBuilder reporterSb = new StringBuilder("");
		// Only the first matching staff record supplies the name. With no match the name stays an
		// empty string.
		if(staffList!=null&&staffList.size()>0) {
			SysAppStaff staff =staffList.get(0);
			if("".equals(reporterSb.toString())) {
				reporterSb.append(staff.getSStaffCnName());
			}else {
				reporterSb.append(",");
				reporterSb.append(staff.getSStaffCnName());
			}
		}
		reporterVo.setName(reporterSb.toString());
		
		return ServerResult.ok(reporterVo);

	}


	/**
	 *  根据记者id获取该记者的文章
	 * @param reporterId
	 * @param pageNum
	 * @param pageSize
	 * @return
	 * @throws Exception 
	 */
	@RequestMapping("/getInfoList")
    @ResponseBody
	public AjaxResult<ImInfoSearchVo> getInfoList(String reporterId,@RequestParam(defaultValue = "1") Integer pageNum,@RequestParam(defaultValue = "5") Integer pageSize) throws Exception
	{
		AjaxResult<ImInfoSearchVo> results=new AjaxResult<ImInfoSearchVo>();
		
		ImReporter reporter = reporterService.get(reporterId);
		// An unknown reporter returns code "-2" with reason 失败, and neither rows nor total are
		// set.
		if(reporter==null) {
			results.setResultReason("失败");
			results.setResultCode("-2");
			return results;
		}
		
		// pageNum and pageSize come from the request and default to 1 and 5 through the request
		// mapping.
		PageConfig pageConfig=new PageConfig();
		pageConfig.setPageSize(pageSize);
		pageConfig.setPageNum(pageNum);
		
		//根据reporter表的staffId获取文章列表
		DubboResult<ImInfoSearchVo> list=infoExtService.selectImInfoByReposterId(reporter.getStaffId(),pageConfig);
		
		List<ImInfoSearchVo> resultInfo=new ArrayList<ImInfoSearchVo>();
		// Each returned article triggers two further lookups, one for its read count and one for
		// its tags.
		for (ImInfoSearchVo infoVo : list.getResulstList()) {
			
			ImCollect collect=collectServiceExt.getByObjId(infoVo.getInfoId());
			// Articles without a collect record report a read number of 0 instead of leaving it
			// unset.
			if(collect!=null) {
				infoVo.setReadNumber(collect.getReadNumber());
			}else {
				infoVo.setReadNumber(0);
			}
			
			List<ImTag> tagList = tagExtService.getByObjId(infoVo.getInfoId());
			// The first tag whose rank is "1" becomes the display tag. If no tag has that rank,
			// tagNameShow is left unset.
			for(ImTag tag:tagList) {
				if("1".equals(tag.getTagRank())) {
					infoVo.setTagNameShow(tag.getTagName());
					break;
				}
				
			}
			resultInfo.add(infoVo);
		}
		
		
		results.setRows(list.getResulstList());
		// Total is the overall row count reported by the paged query, not the size of this page.
		results.setTotal(list.getPageConfig().getRowCount());
		results.setResultReason("成功");
		results.setResultCode("Success");
		
		return results;
	}
	
}
