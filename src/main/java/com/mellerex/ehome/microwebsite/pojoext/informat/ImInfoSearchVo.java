/*
 * Extends an article record with display and count fields for search results and defines both
 * their sort order and their equality. compareTo puts articles with no infoOrd first, then sorts
 * by infoOrd ascending. Within an equal or absent order, newer publishTime comes first and missing
 * times go last. Only the sign of its varied return values matters. equals matches on infoId
 * alone.
 */
package com.mellerex.ehome.microwebsite.pojoext.informat;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;

import java.util.List;

/**
 * 文章资讯搜索
 */
public class ImInfoSearchVo extends ImInfo implements Comparable<ImInfoSearchVo>{
	private static final long serialVersionUID = 1L;
	private String tagNameShow;//文章分类
	private String tagNameId;
	private String publishDateShow;//发布时间用
	private Integer commentNum;   //评论个数
	private Integer thumbsupNum; //点赞个数
	private String reporterId;    //记者ID
	private String content;
	private String resport;
	/**
	 * A primitive int, so it defaults to 0 rather than null, unlike the boxed counts.
	 */
	private int readNumber;
	private List<String> areaIds;
	
	public String getTagNameId() {
		return tagNameId;
	}
	public void setTagNameId(String tagNameId) {
		this.tagNameId = tagNameId;
	}
	public List<String> getAreaIds() {
		return areaIds;
	}
	public void setAreaIds(List<String> areaIds) {
		this.areaIds = areaIds;
	}
	public int getReadNumber() {
		return readNumber;
	}
	public void setReadNumber(int readNumber) {
		this.readNumber = readNumber;
	}
	public Integer getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}
	public Integer getThumbsupNum() {
		return thumbsupNum;
	}
	public void setThumbsupNum(Integer thumbsupNum) {
		this.thumbsupNum = thumbsupNum;
	}
	public String getReporterId() {
		return reporterId;
	}
	public void setReporterId(String reporterId) {
		this.reporterId = reporterId;
	}
	public String getPublishDateShow() {
		return publishDateShow;
	}
	public void setPublishDateShow(String publishDateShow) {
		this.publishDateShow = publishDateShow;
	}
	public String getTagNameShow() {
		return tagNameShow;
	}
	public void setTagNameShow(String tagNameShow) {
		this.tagNameShow = tagNameShow;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
	public String getResport() {
		return resport;
	}
	public void setResport(String resport) {
		this.resport = resport;
	}
	
	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(ImInfoSearchVo o) {
		// This article has an order and o does not, so the positive result places the unordered o
		// ahead.
		if(this.getInfoOrd() != null&& o.getInfoOrd()==null){
			return 3;
		}else if(this.getInfoOrd() == null&& o.getInfoOrd()!=null){
			return -3;
		}else if(this.getInfoOrd() != null && o.getInfoOrd() !=null){
			// Both orders are unboxed and compared; infoOrd 1 against 2 returns -2, so 1 sorts
			// first.
			if (this.getInfoOrd() < o.getInfoOrd()) {
				return -2;
			}else if(this.getInfoOrd() > o.getInfoOrd()){
				return 1;
			} else if(this.getPublishTime() != null && o.getPublishTime() != null){
				if(this.getPublishTime().before(o.getPublishTime())) {
					return 2;
				} else {
					return o.getPublishTime().before(this.getPublishTime()) ? -1 : 0;
				}
			}
		}else if(o.getPublishTime() != null && this.getPublishTime() != null){
			if(o.getPublishTime().before(this.getPublishTime())) {
				return -2;
			} else {
				return this.getPublishTime().before(o.getPublishTime()) ? 1 : 0;
			}
		}
		//无发布时间的排在后面
		return this.getPublishTime() != null ? -2 : (o.getPublishTime() != null ? 2 : 0);
		 
	}
	@Override
	public boolean equals(Object obj) {
		// The argument must be a non-null ImInfoSearchVo with a non-null infoId, since it is cast
		// without a check and its infoId is dereferenced.
		ImInfoSearchVo vo=(ImInfoSearchVo)obj;
		if(vo.getInfoId().equals(this.getInfoId())){
			return true;
		}
		return false;
	}
	@Override
	public int hashCode() {
		
		return super.hashCode();
	}
}
