/*
 * Declares counters kept per information item: each add method takes the item id, raises one count
 * and returns nothing, and getByObjId reads the stored ImCollect record back.
 */
package com.mellerex.ehome.microwebsite.serviceext.infomat;

import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImCollect;

/**
 * 收藏信息表（统计表，方便查询）展示资讯的访问量和关注量
 */
public interface ImCollectExtService {
	void addReadNumber(String infoId); // 增加阅读数
	
	void addThumbsUpNumber(String infoId); // 增加点赞数
	
	void addFollowNumber(String infoId); // 增加关注数
	
	void addShareNumber(String infoId); // 增加分享数
	
	void addCommentNumber(String infoId); // 增加评论数
	
	ImCollect getByObjId(String objId); //根据对象id获取对象实例
}
