/*
 * Renders one information item to a static HTML file: it loads the item, processes the FreeMarker
 * template detail.ftl with the item bound as info, and writes the UTF-8 output to the infoId plus
 * .html file under the directory named by static.page.dir in staticpage.properties.
 */
package com.mellerex.ehome.ehomefront.info.service.Impl;

import com.mellerex.ehome.ehomefront.info.service.StaticPageService;
import com.mellerex.ehome.ehomeserver.module.pojo.informat.ImInfo;
import com.mellerex.ehome.ehomeserver.module.service.IImInfoService;
import com.mellerex.ehome.front.common.AjaxResult;
import com.mellerex.ehome.util.FileConfigUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

@Service
public class StaticPageServiceImpl implements StaticPageService {

	@Autowired
	private FreeMarkerConfigurer freeMarkerConfigurer;
	@Autowired
	IImInfoService infoService;
	@Override
	public AjaxResult genItemHtml(String infoId) throws Exception {
		ImInfo info = infoService.get(infoId);
		Configuration configuration = freeMarkerConfigurer.getConfiguration();
		Template template = configuration.getTemplate("detail.ftl");
		Map<String, Object> root =new HashMap<>();
		File baseDir = new File(FileConfigUtils.getProperties("staticpage.properties", "static.page.dir"));
		// mkdirs creates the output directory on first use and leaves an existing one as it is.
		baseDir.mkdirs();
		File target = new File(baseDir, infoId + ".html");
		// Comparing canonical paths rejects an infoId that would resolve outside the base
		// directory, for example one containing ../, before any file is opened.
		if (!target.getCanonicalFile().toPath().startsWith(baseDir.getCanonicalFile().toPath())) {
			throw new IllegalArgumentException("Invalid infoId: " + infoId);
		}
		Writer out = new OutputStreamWriter(new FileOutputStream(target), "UTF-8");
		root.put("info", info);
		template.process(root, out);
		out.flush();
		out.close();
		// Callers always receive null; the written file is the only outcome.
		return null;
	}

}
