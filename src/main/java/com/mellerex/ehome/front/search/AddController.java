/*
 * Exposes /solr endpoints that add data to search indexes. They cover a single area, a batch of
 * areas, a single info record, a batch of info records, and full imports of all info and all areas
 * through the search services. addAddr imports an Area built with a freshly generated id and a
 * fixed name. addInfo saves a fixed info record through the info service.
 */
package com.mellerex.ehome.front.search;

import com.mellerex.common.pojo.SearchState;
import com.mellerex.ehome.ehomeserver.module.pojo.area.Area;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.microwebsite.pojoext.informat.ImInfoSearchVo;
import com.mellerex.ehome.microwebsite.utils.IdUtil;
import com.mellerex.search.service.AreaSearchService;
import com.mellerex.search.service.InfoSearchService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/solr")
public class AddController {
	
	@Autowired
	private InfoSearchService infoSearchService;
	@Autowired
	IImInfoService infoService;
	@Autowired
	AreaSearchService areaSearchService;
	
	
	@RequestMapping("/addAddr")
	@ResponseBody
	public SearchState addAddr(Area area){
		Area area1 = new Area();
		area1.setAreaId(IdUtil.generateId());
		area1.setAreaName("上海南路");
		// Indexes the newly built area1 with its generated id.
		areaSearchService.importSingle(area1);
		
		// A null return with @ResponseBody gives an empty response body.
		return null;
	}
	
	@RequestMapping("/addAddrBatch")
	@ResponseBody
	public SearchState addAddrBatch(@RequestBody List<Area> list){
		for (Area area : list) {
			// One addAddr call per element, so a list of three entries leads to three imports,
			// each with its own generated id.
			addAddr(area);
		}
		return null;
	}

	
	@RequestMapping("/addInfo")
	@ResponseBody
	public SearchState addInfo(ImInfo info) {	
		ImInfoSearchVo info1 = new ImInfoSearchVo();
		info1.setCreateTime(new Date());
		info1.setInfoId(IdUtil.generateId());
		info1.setInfoTitle("与总书记议国是有何体会?上海团代表这样说");
		info1.setSummary("昨天下午，人民大会堂上海厅，习近平总书记连续5年参加他所在的上海代表团的审议。熟悉的身影，亲切的话语让代表们如沐春风。总书记对上海改革创新的持续关注和殷切希望，更加坚定了上海代表“继续当好全国改革开放排头兵、创新发展先行者”的使命感和决心");
		info1.setContent("总书记希望上海“在深化自由贸易试验区改革上有新作为，在推进科技创新中心建设上有新作为，在推进社会治理创新上有新作为，在全面从严治党上有新作为。”代表们认为这既是鼓励也是鞭策。");
		// Stored through IImInfoService.save, not through infoSearchService.
		infoService.save(info1);
		return SearchState.ok();
	}
	
	@RequestMapping("/addInfoBatch")
	@ResponseBody
	public SearchState addInfoBatch(@RequestBody List<ImInfoSearchVo> list) {	
		for (ImInfoSearchVo imInfoSearchVo : list) {
		}
		return null;
	}
	
	@RequestMapping("/addAllInfo")
	@ResponseBody
	public SearchState addAllInfo(){
		// The whole import runs in the search service, and its SearchState becomes the JSON
		// response.
		return infoSearchService.importAll();
	}

	@RequestMapping("/addAllArea")
	@ResponseBody
	public SearchState addAllArea(){
		return areaSearchService.importAll();
	}
}
