/*
 * Serves news items for the visitor's area: a detail page that also counts the read and saves an
 * access record, plus JSON endpoints for paged lists, loop items, item metadata, body HTML and
 * recommendations. The area comes from the session's PublicAreaBean, read directly or through
 * RequestUtil. The JSON endpoints wrap their data in ServerResult with status 200, or 500 after
 * any exception. getInfoContent passes the stored HTML through replaceContent, which sends images
 * from the two listed remote hosts through this application's file-show path.
 */
package com.mellerex.ehome.front.info;

import com.mellerex.ehome.ehomefront.info.service.InfoLocService;
import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImCollect;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfoContent;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImRecord;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImReporter;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoContentService;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.ehomeserver.module.service.IImRecordService;
import com.mellerex.ehome.ehomeserver.module.service.IImReporterService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.front.common.ServerResult;
import com.mellerex.ehome.front.common.WebUtil;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.UserAgentUtil;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.ehome.microwebsite.pojoext.login.WebUserExt;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserCommentExtService;
import com.mellerex.ehome.microwebsite.serviceext.behavior.IUserThumbsUpExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImCollectExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImInfoExtService;
import com.mellerex.ehome.microwebsite.serviceext.infomat.ImTagExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/info")
public class InfoController {
	private Logger log = Logger.getLogger(InfoController.class);
	@Autowired
	InfoLocService infoLocService;
	@Autowired
	private ImCollectExtService collectServiceExt;
	@Autowired
	ImTagExtService tagExtService;
	@Autowired
	ParamConstantUtil paramConstantUtil;
	@Autowired
	private IImInfoService infoService;
	@Autowired
	private IImInfoContentService infoContentService;
	@Autowired
	private IImReporterService imReporterService;
	@Autowired
	IUserCommentExtService userCommentExtService;
	@Autowired
	IUserThumbsUpExtService userThumbsUpExtService;
	@Autowired
	ImCollectExtService imCollectExtService;
	@Autowired
	private ImInfoExtService infoExtService;
	List<Area> areaList = new ArrayList<Area>();
	@Autowired
	IImRecordService imRecordService;
	/**
	 * 资讯详情页面，同时记录阅览量和访问记录
	 */
	@RequestMapping("/show/{infoId}")
	public ModelAndView getInfo(@PathVariable String infoId,
			HttpServletRequest request, String type) {
		ModelAndView mav = new ModelAndView();
		try {
			// 加载信息整个页面
			mav.addObject("type", type);
			ImInfo inInfo = infoService.get(infoId);
			if (inInfo != null) {
				// Only items in state "B9" or "B6" are shown and counted; any other state gets the
				// error view and no read is recorded.
				if("B9".equals(inInfo.getState()) || "B6".equals(inInfo.getState())){
					mav.addObject("infoId", infoId);
					// 判断信息的来源，如果是视频类型就跳转到视频界面
					if ("VIDEO".equals(inInfo.getInfoOrigin())) {
						mav.setViewName("/news/shiping-detail");
					} else {
						mav.setViewName("/news/detail");
					}
					// 记录阅览量
					imCollectExtService.addReadNumber(infoId);
					// The login parameter map supplies the user agent, area and IP for the access
					// record; the user agent is parsed three times, for browser, device type and
					// operating system.
					Map<String, String> map = RequestUtil
							.getloginParam(request);
					String userAgent = map.get("user_agent");
					ImRecord imrecord = new ImRecord();
					imrecord.setBrowser(UserAgentUtil.getBrowser(userAgent));
					imrecord.setTerminalEquipment(UserAgentUtil
							.getTerminalType(userAgent));
					imrecord.setAreaId(map.get("areaId"));
					imrecord.setObjId(infoId);
					imrecord.setObjType(inInfo.getInfoOrigin());
					// Each view gets a fresh random id, so repeated reads of one item produce
					// separate records.
					imrecord.setRecordId(UUID.randomUUID().toString());
					imrecord.setRecordIp(map.get("identifyingIp"));
					imrecord.setRecordTime(new Date());
					imrecord.setTerminalSystem(UserAgentUtil
							.getOperatingSystem(userAgent));
					WebUserExt user = RequestUtil.getCurrentUser(request);
					// 判断是否是登陆状态：登陆状态记录用户Id
					if (user != null) {
						imrecord.setWebUserId(user.getWebUserId());
					}
					imRecordService.save(imrecord);
				}else{
					mav.setViewName("/error/error");
				}
				// Runs for shown and refused items alike, so areaName is set even on the error
				// view; a missing session bean throws and lands in the catch.
				PublicAreaBean areaBean = (PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
				mav.addObject("areaName", areaBean.getAreaName());
			}else{
				mav.setViewName("/error/error");
			}
				
		} catch (Exception e) {
			// An exception from any step, including the record save, switches to the
			// "/errors/error" view with code 500; every other path gets "200", even when the error
			// view was chosen above.
			mav.addObject("resultCode", "500");
			mav.setViewName("/errors/error");
			return mav;
		}
		mav.addObject("resultCode", "200");
		return mav;
	}

	/**
	 * 当前地区的轮播列表
	 */
	@RequestMapping("/getLoopList")
	@ResponseBody
	public ServerResult getLoopList(HttpServletRequest request, String type) {
		// Delegates to InfoLocService with the area resolved by RequestUtil and the type parameter
		// as received.
		PublicAreaBean areaBean = RequestUtil.getCurrentArea(request);
		String areaId = areaBean.getAreaId();
		return infoLocService.getLoopList(areaId, type);
	}

	@RequestMapping("/getInfoList")
	@ResponseBody
	public AjaxResult<ImInfoSearchVo> getInfoList(HttpServletRequest request,	String type,
			@RequestParam(defaultValue = "1") Integer pageNum,
			@RequestParam(defaultValue = "5") Integer pageSize) {
		PublicAreaBean areaBean = (PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
		String areaId = areaBean.getAreaId();
		PageConfig pageConfig = new PageConfig();
		pageConfig.setPageSize(pageSize);
		pageConfig.setPageNum(pageNum);
		return infoLocService.getInfoList(pageConfig, areaId, type);
	}
	
	@RequestMapping("/getInfoDetail")
	@ResponseBody
	public ServerResult getInfoDetail(HttpServletRequest request, String infoId) {
		ServerResult result = new ServerResult();
		try {
			ImInfoSearchVo imInfoSearchVo = new ImInfoSearchVo();
			ImInfo inInfo = infoService.get(infoId);
			// Apache BeanUtils takes the destination first, so matching properties flow from the
			// ImInfo into the view object; if no item is found this throws and the response gets
			// status 500.
			BeanUtils.copyProperties(imInfoSearchVo, inInfo);
			ImReporter imReporter = new ImReporter();
			imReporter.setObjId(infoId);
			imReporter.setReportTypr("1");
			imReporter.setOrderCondition(" order by cretae_date desc");
			// Type "1" reporters of the item, ordered by creation date, newest first, queried with
			// no page config.
			List<ImReporter> imReporterList = imReporterService.list(imReporter, null);
			StringBuilder reporterSb = new StringBuilder("");
			// Aliases are joined with commas in query order, e.g. aliases "A" and "B" give "A,B";
			// with no reporters the field is "".
			for (ImReporter reporter : imReporterList) {
				if("".equals(reporterSb.toString())){
					reporterSb.append(reporter.getReportAlias());
				}else{
					reporterSb.append(",");
					reporterSb.append(reporter.getReportAlias());
				}
			}
			imInfoSearchVo.setResport(reporterSb.toString());
			// Comment, thumbs-up and read counts come from the item's collect record; if
			// getByObjId returns null, the dereference fails and the status is 500.
			ImCollect collect = collectServiceExt.getByObjId(infoId);
			imInfoSearchVo.setCommentNum(collect.getCommentNumber());
			imInfoSearchVo.setThumbsupNum(collect.getThumbsUpNumber());
			imInfoSearchVo.setReadNumber(collect.getReadNumber());
			result.setData(imInfoSearchVo);
			result.setStatus(200);
		} catch (Exception e) {
			log.error("获取资讯内容失败",e);
			result.setStatus(500);
		}
		return result;
	}
	@RequestMapping("/getArea")
	@ResponseBody
	public ServerResult getArea(HttpServletRequest request) {
		PublicAreaBean areaBean = (PublicAreaBean) request.getSession().getAttribute("PublicAreaBean");
		return ServerResult.ok(areaBean);
	}
	@RequestMapping("/getInfoContent")
	@ResponseBody
	public ServerResult getInfoContent(HttpServletRequest request, String infoId) {
		ServerResult result = new ServerResult();
		try {
			ImInfoSearchVo imInfoSearchVo = new ImInfoSearchVo();
			ImInfoContent imInfoContent = new ImInfoContent();
			imInfoContent.setInfoId(infoId);
			List<ImInfoContent> imInfoContentList = infoContentService.list(imInfoContent, null);
			// Only the first stored content row is used; with none, the response still has status
			// 200 and a view object without content.
			if(imInfoContentList != null && imInfoContentList.size() >0){
				String content = imInfoContentList.get(0).getInfoContent();
				// The rewrite depends only on the request's context path and the HTML itself;
				// attrId is passed as "".
				content = replaceContent(request, content,"");
				imInfoSearchVo.setContent(content);
			}
			result.setData(imInfoSearchVo);
			result.setStatus(200);
		} catch (Exception e) {
			log.error("获取资讯内容失败",e);
			result.setStatus(500);
		}
		return result;
	}
	
	@RequestMapping("/getInfoRecomm")
	@ResponseBody
	public ServerResult getInfoRecomm(HttpServletRequest request, String infoId) {
		ServerResult result = new ServerResult();
		try {
			DubboResult<ImInfo> recommImInfoList = infoExtService.selectRecommsByInfoId(infoId);
			// A null service result leaves data unset but still reports status 200.
			if(recommImInfoList != null){
				List<ImInfoSearchVo> resultInfo = new  ArrayList<ImInfoSearchVo>(); 
				PageConfig pageConfig = new PageConfig();
				// This page size is passed to every reporter query in the loop below.
				pageConfig.setPageSize(99999);
				for (ImInfo imInfo : recommImInfoList.getResulstList()) {
					ImInfoSearchVo infoVo = new ImInfoSearchVo();
					BeanUtils.copyProperties(infoVo, imInfo);
					
					ImReporter imReporter = new ImReporter();
					imReporter.setObjId(infoVo.getInfoId());
					imReporter.setReportTypr("1");
					imReporter.setOrderCondition(" order by cretae_date desc");
					List<ImReporter> imReporterList = imReporterService.list(imReporter, pageConfig);
					StringBuilder reporterSb = new StringBuilder("");
					String reporterId = null;
					// 只取第一个报道者
					for (ImReporter reporter : imReporterList) {
						if("".equals(reporterSb.toString())){
							reporterSb.append(reporter.getReportAlias());
						}else{
							reporterSb.append(",");
							reporterSb.append(reporter.getReportAlias());
						}
						reporterId = reporter.getReporId();
						break;
					}
					infoVo.setReporterId(reporterId);
					infoVo.setResport(reporterSb.toString());
					
					// The shown date is month-day plus 24-hour time, without a year; a null
					// publish time makes format throw, and the whole response gets status 500.
					SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
					String publishDate = sdf.format(infoVo.getPublishTime());
					infoVo.setPublishDateShow(publishDate);

					// Recommendations carry only the read count from the collect record, not the
					// comment or thumbs-up counts.
					ImCollect collect = collectServiceExt.getByObjId(infoVo.getInfoId());
					infoVo.setReadNumber(collect.getReadNumber());

					resultInfo.add(infoVo);
				}
				result.setData(resultInfo);
			}
			result.setStatus(200);
		} catch (Exception e) {
			log.error("获取资讯推荐失败",e);
			result.setStatus(500);
		}
		return result;
	}
	
	/**
	 * Rewrites stored HTML so its images load through this application: it removes max-width
	 * declarations, then rewrites the source of each img tag and each CSS url() holding an
	 * absolute http or https address. Both matchers scan the unmodified content, while
	 * replacements build up in contentNew.
	 */
	public static String replaceContent(HttpServletRequest request,String content,String attrId) {
		//图片本地相对路径
		String localUrl = "";
		String contextPath = WebUtil.getContextPath(request);
		localUrl =contextPath+"/common/file/show?filePath=";
		// The lazy match removes from "max-width" up to the first following semicolon, e.g.
		// "max-width:100%;" disappears entirely.
		String contentNew = content.replaceAll("max-width([\\s\\S]*?);", "");
    	
	    String regeximg = "<img([\\s\\S]*?)>";
	    Pattern pimg = Pattern.compile(regeximg);
	    Matcher mimg = pimg.matcher(content);
	    while(mimg.find()) {
	    	String url_src = "";
	    	// Drops the leading "<img" and the last two characters, e.g. <img src="a.png"/> leaves
	    	// src="a.png".
	    	String img =  mimg.group().substring(4, mimg.group().length()-2);
	    	 String regex = " src=\"([\\s\\S]*?)\"";
		    Pattern p = Pattern.compile(regex);
		    Matcher m = p.matcher(img);
		    while(m.find()) {
		    	 // Keeps the text between the six characters ` src="` and the closing quote; if
		    	 // several src attributes match, the last one wins, and with none url_src stays
		    	 // "".
		    	 url_src =  m.group().substring(6, m.group().length()-1);
		    }
		    String img_new = img;
		    String new_url = url_src;
		    new_url = new_url.replace("tp=webp", "");
		    new_url = new_url.replace("wx_fmt=", "");
		    new_url = new_url.replace("https:", "http:");
		    //判断图片是否为第三方图片，如果是公司当前服务上的图片获取路径就不拼接
		    if(new_url.indexOf("mmbiz.qpic.cn")>=0 || new_url.indexOf("mmbiz.qlogo.cn")>=0){
		    	new_url = localUrl+new_url;
		    }
		    img_new = img.replace(url_src, new_url);
		    
		    // The tag text is replaced wherever it occurs in contentNew, so identical tags
		    // elsewhere are all rewritten on the first match.
		    contentNew = contentNew.replace(img, img_new);
	    }
	    
	    
	    
	    //处理背景图片
	    
	    String regexbackimg = "url\\(([\\s\\S]*?)\\)";
	    Pattern pbackimg = Pattern.compile(regexbackimg);
	    Matcher mbackimg = pbackimg.matcher(content);
	    while(mbackimg.find()) {
	    	String url_src = "";
	    	String url_src_new = "";
	    	String urlstr =  mbackimg.group();
	    	// indexOf("http:") does not match "https:", so secure addresses need the second
	    	// lookup.
	    	int httpIndex = urlstr.indexOf("http:") >= 0 ? urlstr.indexOf("http:") : urlstr.indexOf("https:");
	    	//不含http地址的背景图片不处理
	    	if(httpIndex < 0){
	    		continue;
	    	}
	    	url_src =  urlstr.substring(httpIndex, urlstr.length()-1);
	    	url_src_new = url_src;
	    	url_src_new = url_src_new.replace("&quot;", "");
	    	url_src_new = url_src_new.replace("https:", "http:");
	    	// The same parameter cleanup, scheme change and host check as for img sources.
	    	String new_url = url_src;
	    	new_url = new_url.replace("tp=webp", "");
	    	new_url = new_url.replace("wx_fmt=", "");
	    	new_url = new_url.replace("https:", "http:");
		    //判断图片是否为第三方图片，如果是公司当前服务上的图片获取路径就不拼接
	    	if(new_url.indexOf("mmbiz.qpic.cn")>=0 || new_url.indexOf("mmbiz.qlogo.cn")>=0){
	    		new_url = localUrl+new_url;
	    	}
	    	//替换完整url串中的第三方图片路径
		    url_src_new = urlstr.replace(url_src, new_url);
		    //替换原内容中整个图片url串
		    contentNew = contentNew.replace(urlstr, url_src_new);
	    }
		return contentNew;
	}
	
}
