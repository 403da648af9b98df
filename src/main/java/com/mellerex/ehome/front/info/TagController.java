/*
 * Serves tag endpoints under /tag: listing tags of rank "1", fetching one tag by id, and listing
 * articles under a tag. The article listing loads every tag and passes them, with the requested
 * tag id, to GetNode.getTagIds. It pages articles by the returned ids, then gives each article its
 * reporters' names, a read number and a display tag before sorting the page. Failures in the
 * article step are caught and reported through the result code rather than thrown.
 */
package com.mellerex.ehome.front.info;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImCollect;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImReporter;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImTag;
import com.mellerex.ehome.ehomeserver.module.pojo.staff.SysAppStaff;
import com.mellerex.ehome.ehomeserver.module.service.IImReporterService;
import com.mellerex.ehome.ehomeserver.module.service.IImTagService;
import com.mellerex.ehome.ehomeserver.module.service.ISysAppStaffService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.GetNode;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImTagExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/tag")
public class TagController {

	@Autowired
	RedisUtil<Object> redis;

	@Autowired
	private ISysAppStaffService sysAppStaffService;
	
	
	@Autowired
	IImTagService tagService;
	
	@Autowired
	ImTagExtService tagExtService;
	
	@Autowired
	ImInfoExtService infoExtService;
	
	@Autowired
	private ImCollectExtService collectServiceExt;
	
	@Autowired
	private IImReporterService imReporterService;
	
	@RequestMapping("/getTagList")
	@ResponseBody
	public ServerResult getTag() {
		// Returns only tags whose rank is "1". The page config is left as constructed, so paging
		// is whatever a new PageConfig carries.
		ServerResult result = new ServerResult();
		PageConfig pageConfig=new PageConfig();
       
        ImTag tag=new ImTag();
        tag.setTagRank("1");
        List<ImTag> list =tagService.list(tag, pageConfig);
        result.setData(list);
        result.setStatus(200);
        return result;
	}
	
	@RequestMapping("/getTag")
	@ResponseBody
	public ServerResult getTag(String tagId) {
       
        // This overload of getTag is bound to /getTag. The lookup result is wrapped by
        // ServerResult.ok without a null check.
        ImTag tag=tagExtService.getById(tagId);
        
        return ServerResult.ok(tag);
	}
	
	
	@RequestMapping("/getByTagId")
	@ResponseBody
	public AjaxResult<ImInfoSearchVo> getByTagId(HttpServletRequest request,String tagId,@RequestParam(defaultValue = "1") Integer pageNum,@RequestParam(defaultValue = "5") Integer pageSize) {
		
		AjaxResult<ImInfoSearchVo> result=new AjaxResult<ImInfoSearchVo>();
		PageConfig pageConfig=new PageConfig();
		pageConfig.setPageSize(pageSize);
		pageConfig.setPageNum(pageNum);
		
		ImTag tagTmp=new ImTag();
		// An empty probe with no page config fetches every tag, which GetNode.getTagIds takes as
		// input alongside tagId.
		List<ImTag> tagListTmp = tagService.list(tagTmp, null);
		
		//获取子节点多个标签
        List<String> tagIds=GetNode.getTagIds(tagListTmp, tagId);
		
		
		try {
			DubboResult<ImInfoSearchVo> list=infoExtService.selectImInfoByTagIds(tagIds, pageConfig);
			// Total is set before the enrichment loop, so a failure later in the loop still leaves
			// it on the response.
			result.setTotal(list.getPageConfig().getRowCount());
			
			List<ImInfoSearchVo> resultInfo=new ArrayList<ImInfoSearchVo>();
			for (ImInfoSearchVo infoVo : list.getResulstList()) {
				//获取记者
				ImReporter imReporter = new ImReporter();
				// Reporters are matched by article id, and only those with reportTypr "1" are
				// included.
				imReporter.setObjId(infoVo.getInfoId());
				imReporter.setReportTypr("1");	
				List<ImReporter> imReporterList = imReporterService.list(imReporter, null);
				
				StringBuilder reporterSb = new StringBuilder("");
				// Names are joined with commas in the order the reporters are returned. For
				// example, reporters resolving to A and B give "A,B". A reporter with no staff
				// match is skipped, so no empty slot or stray comma appears.
				for(ImReporter reporter:imReporterList) {
					SysAppStaff sysAppStaff = new SysAppStaff();
					sysAppStaff.setLoginName(reporter.getStaffId());
					List<SysAppStaff> staffList = sysAppStaffService.list(sysAppStaff, null);
					
					if(staffList!=null&&staffList.size()>0) {
						SysAppStaff staff =staffList.get(0);
						if("".equals(reporterSb.toString())) {
							reporterSb.append(staff.getSStaffCnName());
						}else {
							reporterSb.append(",");
							reporterSb.append(staff.getSStaffCnName());
						}
					}
				}
				infoVo.setResport(reporterSb.toString());
				
				
				ImCollect collect=collectServiceExt.getByObjId(infoVo.getInfoId());
				// Articles without a collect record report a read number of 0.
				if(collect!=null) {
					infoVo.setReadNumber(collect.getReadNumber());
				}else {
					infoVo.setReadNumber(0);
				}
				
				List<ImTag> tagList = tagExtService.getByObjId(infoVo.getInfoId());
				// The first tag of rank "1" becomes the display tag. Otherwise tagNameShow stays
				// unset.
				for(ImTag tag:tagList) {
					if("1".equals(tag.getTagRank())) {
						infoVo.setTagNameShow(tag.getTagName());
						break;
					}
				}
				
				resultInfo.add(infoVo);
			}
			
			
			// Sorting uses ImInfoSearchVo's natural ordering and reorders only this page, not the
			// whole result set.
			Collections.sort(resultInfo);
			
			result.setRows(resultInfo);
			result.setResultReason("成功");
			result.setResultCode("Success");
		} catch (Exception e) {
			
			// Any exception from the query or enrichment ends with code "-2" and reason 失败, and no
			// rows are set.
			e.printStackTrace();
			result.setResultReason("失败");
			result.setResultCode("-2");
		}
		return result;
		
	}
	
}
