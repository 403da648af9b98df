/*
 * Declares HTML page generation for one info item, keyed by its id string.
 */
package com.mellerex.ehome.ehomefront.info.service;

import com.mellerex.ehome.front.common.AjaxResult;

public interface StaticPageService {

    AjaxResult genItemHtml(String infoId) throws Exception;

}
