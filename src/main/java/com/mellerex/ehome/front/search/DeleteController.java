/*
 * Exposes /solr endpoints that remove entries by id through the info and area search services. A
 * single id comes from a request parameter, and a batch comes as a JSON array of ids in the body.
 * Each handler delegates to the matching deleteById overload and returns null, so the response
 * body is empty whatever the outcome.
 */
package com.mellerex.ehome.front.search;

import com.mellerex.search.service.AreaSearchService;
import com.mellerex.search.service.InfoSearchService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/solr")
public class DeleteController {

	@Autowired
	AreaSearchService areaSearchService;
	@Autowired
	private InfoSearchService infoSearchService;
	
	@RequestMapping("/deletInfo")
	@ResponseBody
	public String deletInfo(String id){
		
		infoSearchService.deleteById(id);
		return null;
	}
	
	@RequestMapping("/deletInfoBatch")
	@ResponseBody
	public String  deletInfoBatch(@RequestBody List<String> ids){
		// The whole list goes to the service in a single call rather than one call per id.
		infoSearchService.deleteById(ids);
		return null;
	}
	@RequestMapping("/deletAddr")
	@ResponseBody
		public String deletAddr(String id){
			areaSearchService.deleteById(id);
			return null;
		}
	
	@RequestMapping("/deletAddrBatch")
	@ResponseBody
	public String deletAddrBatch(@RequestBody List<String> ids){
		areaSearchService.deleteById(ids);
		return null;
	}
}
