/*
 * Lists published highlight reviews of a live broadcast for the front end. Every admin method in
 * this class throws UnsupportedOperationException whenever it is called.
 */
package com.mellerex.ehome.microwebsite.serviceext.live.impl;

import org.springframework.stereotype.Service;

import com.mellerex.ehome.ehomeserver.module.pojo.live.LiveReview;
import com.mellerex.ehome.microwebsite.help.DubboResult;
import com.mellerex.ehome.microwebsite.serviceext.live.LiveReviewExtService;
import com.mellerex.khala.common.model.PageConfig;
import com.mellerex.khala.core.service.impl.BaseServiceImpl;

/**
 * 直播精彩回顾 服务实现类
 *
 */
@Service
public class LiveReviewExtServiceImpl extends BaseServiceImpl<LiveReview> implements LiveReviewExtService {

	/** 上架 */
	public static final Integer STATUS_ON = 1;

	@Override
	public DubboResult<LiveReview> getByLiveId(Integer liveId, PageConfig page) {
		// The example restricts rows to the given live and to STATUS_ON, so reviews in any other
		// status are never returned by this method.
		LiveReview example = new LiveReview();
		example.setLiveId(liveId);
		example.setStatus(STATUS_ON);
		DubboResult<LiveReview> result = new DubboResult<LiveReview>();
		result.setResulstList(list(example, page));
		// The same page object is passed to list and then returned, so whatever list writes into
		// it reaches the caller along with the rows.
		result.setPageConfig(page);
		result.setSucResult();
		return result;
	}

	/** 以下为后台管理所用，前台不调用 */
	@Override
	public Boolean removeReview(String id) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean updateReview(String liveId, Integer status) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean updateReview(LiveReview liveReview) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean addReview(LiveReview liveReview) {
		throw new UnsupportedOperationException();
	}

	@Override
	public LiveReview getReview(Integer liveId, String fileName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean deleReviewBatch(Integer infoId, String[] reviewIds) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Boolean deleReviewByLiveId(Integer infoId) {
		throw new UnsupportedOperationException();
	}
}
