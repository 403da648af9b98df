package com.mellerex.ehome.microwebsite.serviceext.infomat;

/**
 * 提供记者相关接口
 */
public interface ReporterExtService {

	/**
	 * 获取记者的粉丝数
	 * @param reporterId
	 * @return
	 */
	public Integer getFollowerNumber(String reporterId);

	/**
	 * 获取记者的文章数
	 * @param reporterId
	 * @return
	 */
	public Integer getArticleNumber(String reporterId);
}
