/*
 * Covers the public news pages. These include the welcome page and its Redis cache, the carousel,
 * area feeds with a pinned article, and article detail with read counting, content rewriting and
 * recommendations. Reporter and tag pages and static page generation are covered too. Most tests
 * rely on seed rows with info_ ids and on the session's PublicAreaBean, built by area, to choose
 * the area. A few tests insert their own cmp_ or ctl_ rows after deleting earlier copies, so they
 * can be rerun. HOME_PAGE:<areaId> keys are deleted from Redis first so the welcome page is read
 * from the database.
 */
package com.mellerex.ehome.front.info;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrlPattern;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.readis.RedisUtil;
import com.mellerex.ehome.util.FileConfigUtils;

/**
 * 资讯：欢迎页、轮播、地区资讯列表、资讯详情、记者、标签、静态页
 */
public class InfoControllerTest extends WebTestBase {

	@Autowired
	JdbcTemplate jdbcTemplate;
	@Autowired
	RedisUtil<Object> redis;

	/** 当前地区为 areaId 的会话 */
	static MockHttpSession area(String areaId, String areaName) {
		// Controllers read the current area from the PublicAreaBean session attribute, so a
		// session built here acts as a visitor who has picked that area.
		PublicAreaBean bean = new PublicAreaBean();
		bean.setAreaId(areaId);
		bean.setAreaName(areaName);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("PublicAreaBean", bean);
		return session;
	}

	@Test
	public void firstVisitGoesThroughTheWelcomePageOfTheArea() throws Exception {
		// Clears the cached welcome page so the first fetch below reads the database.
		redis.del("HOME_PAGE:430100");
		MockHttpSession session = area("430100", "长沙市");
		// The first visit to /index redirects to the welcome page and passes the absolute original
		// URL as oldUrl.
		mvc.perform(get("/index").session(session)).andExpect(redirectedUrlPattern("/homePage/getHomePage?oldUrl=http://*/index"));
		// 库中取：有效欢迎页按排序取第一个；再次取自 Redis
		for (int i = 0; i < 2; i++) {
			mvc.perform(get("/homePage/getHomePage").param("oldUrl", "/index").session(session))
					.andExpect(view().name("welcome")).andExpect(content().string(containsString("欢迎来到长沙")));
		}
		// After the welcome page, /index renders directly on the same session.
		mvc.perform(get("/index").session(session)).andExpect(view().name("index"));
	}

	@Test
	public void welcomePagesOfEqualOrderPutTheOneWithoutModifyTimeLast() throws Exception {
		// Removes this area's rows so a rerun starts from exactly the two pages inserted below.
		jdbcTemplate.update("delete from im_home_page where AREA_ID='cmp_area'");
		jdbcTemplate.update("insert into im_home_page (HOME_ID, AREA_ID, HOME_ORDER, HOME_TITLE, STATE) values ('cmp_home1', 'cmp_area', 1, '无时间欢迎页', '1')");
		// Both pages share HOME_ORDER 1. The one with a MODIFY_TIME must be chosen over the one
		// without.
		jdbcTemplate.update("insert into im_home_page (HOME_ID, AREA_ID, HOME_ORDER, MODIFY_TIME, HOME_TITLE, STATE) values ('cmp_home2', 'cmp_area', 1, '2024-05-01 09:00:00', '有时间欢迎页', '1')");
		redis.del("HOME_PAGE:cmp_area");
		mvc.perform(get("/homePage/getHomePage").param("oldUrl", "/index").session(area("cmp_area", "测试区")))
				.andExpect(view().name("welcome")).andExpect(content().string(containsString("有时间欢迎页")));
	}

	@Test
	public void carouselListsTheLoopsOfTheArea() throws Exception {
		// The carousel page shows the area's loop 长沙轮播 and must not contain 停用轮播.
		mvc.perform(get("/loop/showLoop").session(area("430100", "长沙市"))).andExpect(view().name("index"))
				.andExpect(content().string(containsString("长沙轮播"))).andExpect(content().string(not(containsString("停用轮播"))));
		mvc.perform(get("/info/getLoopList").session(area("430100", "长沙市")))
				.andExpect(jsonPath("$.data[*].loopId", hasItems("info_loop1", "info_loop2")));
	}

	@Test
	public void defaultAreaFeedHasEveryArticlePinnedFirst() throws Exception {
		// For area 430100 the feed puts info_top6 first, includes info_wyl4 and info_cs1, omits
		// info_draft7, and fills each row's reporter name and tag name.
		mvc.perform(get("/info/getInfoList").param("pageSize", "20").session(area("430100", "长沙市")))
				.andExpect(jsonPath("$.resultCode").value("Success")).andExpect(jsonPath("$.rows[0].infoId").value("info_top6"))
				.andExpect(jsonPath("$.rows[*].infoId", hasItems("info_wyl4", "info_cs1")))
				.andExpect(jsonPath("$.rows[*].infoId", not(hasItem("info_draft7"))))
				.andExpect(jsonPath("$.rows[?(@.infoId=='info_cs1')].resport").value("张编辑"))
				.andExpect(jsonPath("$.rows[?(@.infoId=='info_cs1')].tagNameShow").value("新闻"));
		mvc.perform(get("/info/getArea").session(area("430100", "长沙市"))).andExpect(jsonPath("$.data.areaId").value("430100"));
	}

	@Test
	public void streetFeedHasItsOwnAndParentAreasArticles() throws Exception {
		// A street session sees articles of the street and its parent areas (info_wlp3, info_cs1
		// and info_hn2) but not info_wyl4.
		MockHttpSession session = area("430102001", "五里牌街道");
		mvc.perform(get("/info/getInfoList").param("pageSize", "20").session(session))
				.andExpect(jsonPath("$.rows[0].infoId").value("info_top6"))
				.andExpect(jsonPath("$.rows[*].infoId", hasItems("info_wlp3", "info_cs1", "info_hn2")))
				.andExpect(jsonPath("$.rows[*].infoId", not(hasItem("info_wyl4"))));
		// 第二页不再放置顶
		mvc.perform(get("/info/getInfoList").param("pageSize", "2").param("pageNum", "2").session(session))
				.andExpect(jsonPath("$.rows[*].infoId", not(hasItem("info_top6"))));
	}

	@Test
	public void showCountsTheReadAndLogsTheVisit() throws Exception {
		String records = "select count(*) from im_record where obj_id='info_cs1'";
		int before = jdbcTemplate.queryForObject(records, Integer.class);
		// The article may have no im_collect row yet, so a missing row counts as 0 reads.
		int read = jdbcTemplate.queryForList("select read_number from im_collect where obj_id='info_cs1'", Integer.class)
				.stream().findFirst().orElse(0);
		String ua = "Mozilla/5.0 (Windows NT 10.0) Chrome/120.0";
		// Each view raises read_number by 1 and adds one im_record row.
		mvc.perform(get("/info/show/info_cs1").header("User-Agent", ua).session(area("430100", "长沙市"))).andExpect(view().name("/news/detail"))
				.andExpect(content().string(containsString("长沙市")));
		assertEquals(read + 1, (int) jdbcTemplate.queryForObject("select read_number from im_collect where obj_id='info_cs1'", Integer.class));
		assertEquals(before + 1, (int) jdbcTemplate.queryForObject(records, Integer.class));
		// A video article renders with the video detail view instead.
		mvc.perform(get("/info/show/info_video5").header("User-Agent", ua).session(area("430100", "长沙市")))
				.andExpect(view().name("/news/shiping-detail"));
	}

	@Test
	public void unpublishedOrUnknownArticleShowsTheErrorView() throws Exception {
		// A draft renders the error view with status 200, and so does an unknown id.
		mvc.perform(get("/info/show/info_draft7").session(area("430100", "长沙市"))).andExpect(view().name("/error/error"))
				.andExpect(status().isOk());
		mvc.perform(get("/info/show/info_none").session(area("430100", "长沙市"))).andExpect(view().name("/error/error"));
	}

	@Test
	public void detailContentAndRecommendations() throws Exception {
		// Detail JSON carries the title, reporter and the comment and like counts.
		mvc.perform(get("/info/getInfoDetail").param("infoId", "info_hn2")).andExpect(jsonPath("$.data.infoTitle").value("湖南新闻二"))
				.andExpect(jsonPath("$.data.resport").value("小张")).andExpect(jsonPath("$.data.commentNum").value(2))
				.andExpect(jsonPath("$.data.thumbsupNum").value(3));
		// Image URLs in the content are routed through /common/file/show, and max-width styles are
		// removed.
		mvc.perform(get("/info/getInfoContent").param("infoId", "info_cs1"))
				.andExpect(jsonPath("$.data.content", containsString("/common/file/show?filePath=http://mmbiz.qpic.cn/pic1.jpg")))
				.andExpect(jsonPath("$.data.content", not(containsString("max-width"))));
		// Exactly one recommendation is returned, with its publish time formatted as MM-dd HH:mm.
		mvc.perform(get("/info/getInfoRecomm").param("infoId", "info_cs1")).andExpect(jsonPath("$.data.length()").value(1))
				.andExpect(jsonPath("$.data[0].infoId").value("info_top6")).andExpect(jsonPath("$.data[0].publishDateShow").value("04-01 09:00"));
	}

	@Test
	public void httpsBackgroundImagesAreRewrittenToo() throws Exception {
		jdbcTemplate.update("delete from im_info_content where INFO_ID='ctl_info_bg'");
		// An https background-image URL is rewritten to the proxy path with http, keeping the
		// closing parenthesis of url(...).
		jdbcTemplate.update("insert into im_info_content (INFO_ID, INFO_CONTENT) values ('ctl_info_bg', '<section style=\"background-image: url(https://mmbiz.qpic.cn/bg1.jpg);\">x</section>')");
		mvc.perform(get("/info/getInfoContent").param("infoId", "ctl_info_bg"))
				.andExpect(jsonPath("$.data.content", containsString("/common/file/show?filePath=http://mmbiz.qpic.cn/bg1.jpg)")));
	}

	@Test
	public void reporterPageCountsPublishedArticles() throws Exception {
		// The reporter page reports 2 published articles, 7 followers and the name.
		mvc.perform(get("/reporter/getReporterInfo").param("reporterId", "info_rep1")).andExpect(jsonPath("$.data.articleNumber").value(2))
				.andExpect(jsonPath("$.data.followerNumber").value(7)).andExpect(jsonPath("$.data.name").value("张记者"));
		mvc.perform(get("/reporter/getInfoList").param("reporterId", "info_rep1")).andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.rows[0].infoId").value("info_hn2"));
	}

	@Test
	public void tagsListAndOneTag() throws Exception {
		// info_tag_local is absent from the tag list yet can still be fetched by id.
		mvc.perform(get("/tag/getTagList")).andExpect(jsonPath("$.data[*].tagId", hasItems("info_tag_news", "info_tag_video")))
				.andExpect(jsonPath("$.data[*].tagId", not(hasItem("info_tag_local"))));
		mvc.perform(get("/tag/getTag").param("tagId", "info_tag_local")).andExpect(jsonPath("$.data.tagName").value("本地"));
	}

	@Test
	public void tagArticlesIncludeEveryDescendantTag() throws Exception {
		// info_tag_news and its descendant tags hold 4 articles in total. Page 2 of size 2 returns
		// the last two.
		mvc.perform(get("/tag/getByTagId").param("tagId", "info_tag_news").param("pageSize", "2").param("pageNum", "2"))
				.andExpect(jsonPath("$.total").value(4)).andExpect(jsonPath("$.rows.length()").value(2));
		// info_tag_local matches 2 articles, with the reporter name filled in.
		mvc.perform(get("/tag/getByTagId").param("tagId", "info_tag_local").param("pageSize", "20"))
				.andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].infoId", hasItems("info_hn2", "info_wlp3")))
				.andExpect(jsonPath("$.rows[?(@.infoId=='info_hn2')].resport").value("张记者"));
	}

	@Test
	public void tagArticleWithoutPublishTimeComesLast() throws Exception {
		jdbcTemplate.update("delete from im_info where INFO_ID like 'cmp_info%'");
		jdbcTemplate.update("delete from rela_info_tag where TAG_ID='cmp_tag'");
		jdbcTemplate.update("insert into im_info (INFO_ID, INFO_TITLE, STATE, LIB_TYPE, PUBLISH_TIME) values ('cmp_info1', '排序样例一', 'B9', 'B', '2024-05-01 09:00:00')");
		// cmp_info2 has no PUBLISH_TIME, so it must come after the dated cmp_info1.
		jdbcTemplate.update("insert into im_info (INFO_ID, INFO_TITLE, STATE, LIB_TYPE) values ('cmp_info2', '排序样例二', 'B9', 'B')");
		jdbcTemplate.update("insert into rela_info_tag (RELA_ID, INFO_ID, TAG_ID) values ('cmp_rela1', 'cmp_info1', 'cmp_tag'), ('cmp_rela2', 'cmp_info2', 'cmp_tag')");
		mvc.perform(get("/tag/getByTagId").param("tagId", "cmp_tag")).andExpect(jsonPath("$.rows[0].infoId").value("cmp_info1"))
				.andExpect(jsonPath("$.rows[1].infoId").value("cmp_info2"));
	}

	@Test
	public void makePageWritesTheStaticArticle() throws Exception {
		// The output directory comes from staticpage.properties. The old file is deleted so the
		// read below proves makePage wrote it.
		File page = new File(FileConfigUtils.getProperties("staticpage.properties", "static.page.dir"), "info_cs1.html");
		page.delete();
		mvc.perform(get("/makePage/info_cs1")).andExpect(status().isOk());
		assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("长沙新闻一"));
		// showPage then answers 200 for the generated article.
		mvc.perform(get("/showPage/info_cs1")).andExpect(status().isOk());
	}
}
