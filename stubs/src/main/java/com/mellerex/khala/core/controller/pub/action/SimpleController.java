// 替代件 (stand-in): khala 框架的 SimpleController，仅含本项目调用的成员
package com.mellerex.khala.core.controller.pub.action;

import com.mellerex.khala.core.controller.utils.ActionUtils;

/**
 * 控制器基类
 */
public abstract class SimpleController {

	/** 请求/响应工具 */
	protected ActionUtils utils = new ActionUtils();
}
