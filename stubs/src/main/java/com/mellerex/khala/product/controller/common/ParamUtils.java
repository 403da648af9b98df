// 替代件 (stand-in): khala 产品包的 ParamUtils，同核心包 ParamUtils
package com.mellerex.khala.product.controller.common;

/**
 * 从请求参数取分页参数（产品包），同核心包
 */
public class ParamUtils extends com.mellerex.khala.core.controller.common.ParamUtils {
}
