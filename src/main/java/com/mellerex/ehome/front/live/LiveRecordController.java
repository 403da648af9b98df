/*
 * Returns paged live history to the front end: presenter introduce records and approved chat
 * records. For introduce records, the first page gets the pinned "top" records in front of the
 * normal page. Each record's content is passed through htmlUtils.changPic. A record that
 * references a chat message is filled with that message's content, send time and sender nickname.
 * Both handlers return an AjaxResult whose total comes from the paged query.
 */
package com.mellerex.ehome.front.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveChatRecord;
import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveIntroduceRecord;
import com.mellerex.ehome.ehomeserver.module.service.ILiveChatRecordService;
import com.mellerex.ehome.ehomeserver.module.service.ILiveIntroduceRecordService;
import com.mellerex.ehome.ehomeserver.module.service.IWebUserService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.help.htmlUtils;
import com.mellerex.ehome.microwebsite.pojoext.live.LiveIntroduceRecordVo;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveChatRecordExtService;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveIntroduceRecordExtService;
import com.mellerex.khala.common.model.PageConfig;

import java.util.LinkedList;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 聊天记录相关
 * 
 *
 */
@Controller
@RequestMapping(value="/liveRecord")
public class LiveRecordController {
	@Autowired
	LiveIntroduceRecordExtService liveIntroduceRecordExtService;
	@Autowired
	ILiveIntroduceRecordService introduceRecordService;
	@Autowired
	ILiveChatRecordService chatRecordService;
	@Autowired
	IWebUserService webUserService;
	@Autowired
	LiveChatRecordExtService chatRecordExtService;
	
	@RequestMapping(value="/getIntroduceHistory")
	@ResponseBody
	public AjaxResult<LiveIntroduceRecordVo> getIntroduceHistory(LiveIntroduceRecord introduceRecord,Integer pageSize,Integer pageNum ){
		// Only supplied paging values override the PageConfig defaults, so a missing pageNum or
		// pageSize leaves whatever PageConfig starts with.
		PageConfig pageconfig=new PageConfig();
		AjaxResult<LiveIntroduceRecordVo> results=new AjaxResult<LiveIntroduceRecordVo>();
		if(pageNum!=null){
			pageconfig.setPageNum(pageNum);
		}
		if(pageSize!=null){
			pageconfig.setPageSize(pageSize);
		}
		DubboResult<LiveIntroduceRecordVo> list = liveIntroduceRecordExtService.list(introduceRecord, pageconfig);
		DubboResult<LiveIntroduceRecordVo> listTop=null;
		LinkedList<LiveIntroduceRecordVo> result=new LinkedList<LiveIntroduceRecordVo>();
		//未传页码时视为第一页
		if(pageNum==null||pageNum==1){
			 listTop = liveIntroduceRecordExtService.getTop(introduceRecord.getLiveId());
			// Each addFirst pushes to the front, so the top list comes out reversed: top records
			// [a, b, c] become [c, b, a], followed by the normal page rows.
			for(LiveIntroduceRecordVo vo:listTop.getResulstList()){
				result.addFirst(vo);
			}
		}
		
		result.addAll(list.getResulstList());
		// This rewrites content on the returned objects in place, and covers both top and normal
		// rows.
		for(LiveIntroduceRecordVo vo:result){
			String content = vo.getContent();
			String newContent = htmlUtils.changPic(content);
			vo.setContent(newContent);
			String obj= vo.getReferenceObj();
			// A non-empty referenceObj is used as the key of a chat record. That record's content,
			// send time and nickname are copied onto the vo so the reply can show the quoted
			// message.
			if(StringUtils.isNotEmpty(obj)){
				LiveChatRecord chatRecord=chatRecordExtService.get(obj);
				vo.setReferenceConetent(chatRecord.getChatContent());
				vo.setReferenceTime(chatRecord.getSendTime());
				vo.setReferenceUser(chatRecord.getNickName());
			}
		}
		results.setRows(result);
		// Total counts only the paged query, so on page 1 the rows can outnumber pageSize by the
		// number of top records without changing the total.
		results.setTotal(list.getPageConfig().getRowCount());
		results.setResultReason("成功");
		results.setResultCode("Success");
		return results;
	}
	
	@RequestMapping(value="/getChatHistory")
	@ResponseBody
	public AjaxResult<LiveChatRecord> getChatHistory(LiveChatRecord chatRecord,Integer pageSize,Integer pageNum ){
		
		PageConfig pageConfig=new PageConfig();
		AjaxResult<LiveChatRecord> results=new AjaxResult<LiveChatRecord>();
		if(pageNum!=null){
			pageConfig.setPageNum(pageNum);
		}
		if(pageSize!=null){
			pageConfig.setPageSize(pageSize);
		}
		// passOk is forced to "yes" whatever the client sent, so only records marked approved are
		// requested.
		chatRecord.setPassOk("yes");
		DubboResult<LiveChatRecord> resultList = chatRecordExtService.listForFront(chatRecord,pageConfig);
		
		results.setRows(resultList.getResulstList());
		results.setTotal(resultList.getPageConfig().getRowCount());
		results.setResultReason("成功");
		results.setResultCode("Success");
		return results;
	}
}
