/*
 * Works out, for each request, which area the visitor is in and stores it with
 * RequestUtil.setCurrentArea so later code can read it with getCurrentArea. An areaId parameter
 * takes priority, then a publicId parameter resolved through the public-area relation. Only when
 * neither is given and no area is stored yet does it fall back to the area named by the
 * DefaultArea parameter. Every path returns true, including the exception path, so this
 * interceptor never blocks a request.
 */
package com.mellerex.ehome.front.annotation;

import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.pojo.rela.RelaPublicArea;
import com.mellerex.ehome.ehomeserver.module.service.IAreaService;
import com.mellerex.ehome.ehomeserver.module.service.IRelaPublicAreaService;
import com.mellerex.ehome.front.common.ParamConstantUtil;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.common.RequestUtil;
import com.mellerex.ehome.microwebsite.pojoext.area.AreaExt;
import com.mellerex.ehome.microwebsite.serviceext.area.IAreaExtService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class AreaInterceptorAdapter extends HandlerInterceptorAdapter {

	@Autowired
	IRelaPublicAreaService relaPublicAreaService;

	@Autowired
	ParamConstantUtil paramconstantutil;
	@Autowired
	IAreaExtService areaExtService;

	@Autowired
	IAreaService areaService;

	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler) throws Exception {

		try {
			String publicId = request.getParameter("publicId");

			String areaId = request.getParameter("areaId");

			PublicAreaBean cur = RequestUtil.getCurrentArea(request);

			if (areaId != null && !"".equals(areaId)) {// 如果有街道id

				// Same area already stored: skip the lookups and keep the stored bean.
				if (cur != null && cur.getAreaId().equals(areaId)) {

					return true;
				}
				Area area = areaService.get(areaId);

				PublicAreaBean bean = new PublicAreaBean();

				if (area != null) {

					bean.setAreaId(areaId);

					// The public id is cleared, so a later request carrying a publicId will not
					// match this bean and will be resolved again.
					bean.setPublicId("");

					bean.setAreaName(area.getAreaName());

				} else {// 如果数据库中没有记录 使用默认区域

					// Unknown areaId: the default area is stored instead, with its name read
					// through the extension service.
					String DefaultArea = paramconstantutil
							.getParam("DefaultArea");

					AreaExt beanara = areaExtService.get(DefaultArea);

					bean.setAreaId(DefaultArea);

					bean.setAreaName(beanara.getAreaName());

				}
				RequestUtil.setCurrentArea(request, bean);
				return true;
			} else {// 否则根据publicID 取出街道id

				if (publicId != null && !"".equals(publicId)) {

					if (cur != null && publicId.equals(cur.getPublicId())) {

						return true;
					}

					PublicAreaBean bean = new PublicAreaBean();

					RelaPublicArea relapublicarea = new RelaPublicArea();

					relapublicarea.setPublicId(publicId);

					List<RelaPublicArea> list = relaPublicAreaService.list(relapublicarea,
									null);

					if (list.size() > 0) {

						// If several relations share this publicId, the first row returned decides
						// the street.
						areaId = list.get(0).getStreetId();

						Area area = areaService.get(areaId);

						relapublicarea = list.get(0);

						bean.setAreaId(areaId);

						bean.setPublicId(publicId);

						bean.setAreaName(area.getAreaName());

						RequestUtil.setCurrentArea(request, bean);

						return true;

					}

					// No relation for this publicId: the current area is left as it was, possibly
					// still unset.
					return true;

				} else {// 否则 其他接口 执行两个步骤
					// 一、获取当前区域 如果有 则不做任何动作
					// 二、如果没有 给当前区域赋默认值

					if (cur == null) {

						// Reached only when nothing is stored yet; storing the default makes later
						// requests keep it unchanged.
						PublicAreaBean bean = RequestUtil.getCurrentArea(request);

						if (bean == null) {

							bean = new PublicAreaBean();

							String DefaultArea = paramconstantutil
									.getParam("DefaultArea");

							AreaExt beanara = areaExtService.get(DefaultArea);

							bean.setAreaId(DefaultArea);

							bean.setAreaName(beanara.getAreaName());

							RequestUtil.setCurrentArea(request, bean);
						}
						return true;
					} else {
						return true;
					}

				}

			}

		} catch (Exception e) {

			// Any failure is printed to standard output and the request still proceeds.
			System.out.println(e);

			return true;
		}
	}

}
