/*
 * Declares live operations keyed by an Integer live id: per-user reminders, paging, a thumb-up
 * increment and review data, plus one method that builds a view from the HTTP request.
 */
package com.mellerex.ehome.ehomefront.live.service;

import com.mellerex.ehome.microwebsite.help.ServerResult;
import com.mellerex.khala.common.model.PageConfig;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.servlet.ModelAndView;

public interface LiveService {

    ServerResult operationRemind(Integer liveId, String operate, String userId);

    ServerResult getLiveList(PageConfig pageConfig);

    ServerResult thumpUpAddOne(Integer liveId);

    ModelAndView showLive(@PathVariable String liveId, HttpServletRequest request);

    ServerResult getReview(Integer liveId);
}
