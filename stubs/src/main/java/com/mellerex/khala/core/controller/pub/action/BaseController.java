// 替代件 (stand-in): khala 框架的 BaseController，仅含本项目调用的成员
package com.mellerex.khala.core.controller.pub.action;

/**
 * 实体控制器基类
 */
public abstract class BaseController<T> extends SimpleController {
}
