/*
 * Declares one call that returns live configuration wrapped in a ServerResult.
 */
package com.mellerex.ehome.microwebsite.serviceext.live;

import com.mellerex.ehome.microwebsite.help.ServerResult;

public interface LiveConfigService {

	/**
	 * 获取配置
	 * @return
	 */
	ServerResult getConfig();
}
