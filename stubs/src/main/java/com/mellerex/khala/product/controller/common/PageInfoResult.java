// 替代件 (stand-in): khala 产品包的 PageInfoResult，同核心包 PageInfoResult
package com.mellerex.khala.product.controller.common;

/**
 * 分页列表结果（产品包），同核心包
 */
public class PageInfoResult extends com.mellerex.khala.core.controller.common.PageInfoResult {

	private static final long serialVersionUID = 1L;
}
