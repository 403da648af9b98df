package com.mellerex.ehome.microwebsite.serviceext.live;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveReview;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.khala.common.model.PageConfig;

/**
 * Highlight clips of a live. A single clip is found by live id plus file name.
 */
public interface LiveReviewExtService{

	/***
	 * 通过直播标识获取精彩看点信息
	 * @param liveId
	 * @param page 
	 * @return
	 */
	public DubboResult<LiveReview> getByLiveId(Integer liveId, PageConfig page);

	/**
	 * 删除精彩片段信息
	 * @param id
	 * @return
	 */
	public Boolean removeReview(String id);
	
	/**
	 * Sets a status by a String live id, where the rest of this interface uses an Integer id. The
	 * other overload updates one clip.
	 */
	public Boolean updateReview(String liveId,Integer status);

	/**
	 * 更新精彩文件信息-上下架
	 * @param liveReview
	 * @return
	 */
	public Boolean updateReview(LiveReview liveReview);

	/***
	 * 新增精彩片段
	 * @param liveReview
	 * @return
	 */
	public Boolean addReview(LiveReview liveReview);

	/***
	 * 根据直播标识和视频文件名称获取精彩片段
	 * @param liveId
	 * @param fileName
	 * @return
	 */
	public LiveReview getReview(Integer liveId,String fileName);

	/**
	 * 批量删除精彩片段
	 * @param infoId
	 * @param reviewIds
	 * @return
	 */
	public Boolean deleReviewBatch(Integer infoId, String []reviewIds);

	/**
	 * 直播信息删除 其相应的精彩片段
	 * @param infoId
	 * @return
	 */
	public Boolean deleReviewByLiveId(Integer infoId);
}
