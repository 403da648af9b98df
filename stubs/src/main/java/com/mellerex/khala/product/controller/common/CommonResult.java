// 替代件 (stand-in): khala 产品包的 CommonResult，同核心包 CommonResult
package com.mellerex.khala.product.controller.common;

/**
 * 接口返回结果（产品包），同核心包
 */
public class CommonResult extends com.mellerex.khala.core.controller.common.CommonResult {

	private static final long serialVersionUID = 1L;

	public CommonResult(String resultCode, Object data) {
		super(resultCode, data);
	}

	public CommonResult(String resultCode, String resultMsg, Object data) {
		super(resultCode, resultMsg, data);
	}
}
