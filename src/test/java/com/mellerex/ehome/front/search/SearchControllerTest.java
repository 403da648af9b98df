/*
 * Drives the search, hot-word and /solr index endpoints through the inherited mvc, then checks
 * their JSON, views, model and the qHistory cookie. The area helper builds a fresh mock session
 * holding a PublicAreaBean with the given area id, and every queryInfo call sends such a session.
 * Some tests change shared state: one deletes a redis key first, and the index tests add and
 * delete documents through /solr, so later searches within the same test depend on the order of
 * those calls.
 */
package com.mellerex.ehome.front.search;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

import com.alibaba.fastjson.JSON;
import com.jayway.jsonpath.JsonPath;
import com.mellerex.ehome.front.WebTestBase;
import com.mellerex.ehome.front.common.PublicAreaBean;
import com.mellerex.ehome.front.readis.RedisUtil;

/**
 * 搜索：资讯与地址搜索、热词、搜索历史、索引维护
 */
public class SearchControllerTest extends WebTestBase {

	/**
	 * Redis helper from the Spring context, used here only to delete one key before a search.
	 */
	@Autowired
	RedisUtil<Object> redis;

	/**
	 * Each call builds a new session, so no attribute carries over between requests.
	 */
	static MockHttpSession area(String areaId) {
		PublicAreaBean bean = new PublicAreaBean();
		bean.setAreaId(areaId);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("PublicAreaBean", bean);
		return session;
	}

	@Test
	public void resultPageShowsTheQuery() throws Exception {
		mvc.perform(get("/search/queryStr/{q}", "长沙")).andExpect(view().name("news/search-result"))
				.andExpect(content().string(containsString("长沙")));
	}

	@Test
	public void queryInfoFindsTheArticlesTheAreaSeesAndKeepsHistory() throws Exception {
		// The key joins areaIds with the same area id passed to area() below, so the first search
		// runs with nothing stored under it.
		redis.del("areaIds430102001");
		// Expects the 新闻 results seen from area 430102001 to include three ids and to exclude
		// info_wyl4 and info_draft7, and the qHistory cookie to hold the query URL-encoded.
		mvc.perform(get("/search/queryInfo").param("q", "新闻").param("pageSize", "20").session(area("430102001")))
				.andExpect(jsonPath("$.rows[*].infoId", hasItems("info_wlp3", "info_cs1", "info_hn2")))
				.andExpect(jsonPath("$.rows[*].infoId", not(hasItem("info_wyl4"))))
				.andExpect(jsonPath("$.rows[*].infoId", not(hasItem("info_draft7"))))
				.andExpect(cookie().value("qHistory", "%E6%96%B0%E9%97%BB"));
		// A narrower term from the same area must match exactly one article, info_wlp3.
		mvc.perform(get("/search/queryInfo").param("q", "五里牌").session(area("430102001")))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].infoId").value("info_wlp3"));
	}

	@Test
	public void historyKeepsTheLastThreeTerms() throws Exception {
		// The old cookie already holds three terms separated by |, the first one URL-encoded.
		Cookie old = new Cookie("qHistory", "%E6%96%B0%E9%97%BB|a|b");
		// Worked case: searching 长沙 with history 新闻|a|b must give 长沙|新闻|a, so the new term goes
		// first and the oldest, b, drops off to keep three.
		mvc.perform(get("/search/queryInfo").param("q", "长沙").cookie(old).session(area("430100")))
				.andExpect(cookie().value("qHistory", "%E9%95%BF%E6%B2%99|%E6%96%B0%E9%97%BB|a"));
		// getHistory must split the cookie on | and return the terms decoded: two entries, the
		// first being 长沙.
		mvc.perform(get("/search/getHistory").cookie(new Cookie("qHistory", "%E9%95%BF%E6%B2%99|a")))
				.andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0]").value("长沙"));
		// setHistory with no cookie in the request must leave the cookie holding just the given
		// term.
		mvc.perform(get("/search/setHistory").param("query", "x")).andExpect(cookie().value("qHistory", "x"));
		// Clearing is checked by a max age of 0 on qHistory, which tells the browser to drop the
		// cookie.
		mvc.perform(get("/search/clearHistory").cookie(old)).andExpect(cookie().maxAge("qHistory", 0));
	}

	@Test
	public void queryAreaAndQueryPage() throws Exception {
		// The area search returns its hits under data.resultList, and the first must be named
		// 五里牌街道.
		mvc.perform(get("/search/queryArea").param("q", "五里牌")).andExpect(jsonPath("$.data.resultList[0].areaName").value("五里牌街道"));
		// The page search renders an HTML view whose content must contain both 长沙新闻一 and 长沙市.
		mvc.perform(get("/search/query").param("q", "长沙")).andExpect(view().name("/microwebsite/html/search-result.html"))
				.andExpect(content().string(containsString("长沙新闻一"))).andExpect(content().string(containsString("长沙市")));
		// A query of a single space must leave infoResultList out of the model.
		mvc.perform(get("/search/query").param("q", " ")).andExpect(model().attributeDoesNotExist("infoResultList"));
	}

	@Test
	public void hotWordsInOrder() throws Exception {
		// Order matters: 新闻 must come before 长沙 in the hot list.
		mvc.perform(get("/hotSearch/getHotList")).andExpect(jsonPath("$.data[0].hotContent").value("新闻"))
				.andExpect(jsonPath("$.data[1].hotContent").value("长沙"));
	}

	@Test
	public void deletedArticleIsNoLongerFoundUntilReindexed() throws Exception {
		String q = "索引删除";
		// Every step changes the shared index, so the order must stay: full index, single delete,
		// full index, batch delete, full index.
		mvc.perform(get("/solr/addAllInfo")).andExpect(jsonPath("$.status").value(200));
		// After a full index the term matches one article from area 430100.
		mvc.perform(get("/search/queryInfo").param("q", q).session(area("430100"))).andExpect(jsonPath("$.total").value(1));
		mvc.perform(get("/solr/deletInfo").param("id", "info_idx8"));
		// After deleting info_idx8 by id the same search finds nothing, which ties the single hit
		// to that id.
		mvc.perform(get("/search/queryInfo").param("q", q).session(area("430100"))).andExpect(jsonPath("$.total").value(0));
		mvc.perform(get("/solr/addAllInfo"));
		// The batch delete takes a JSON array of ids as the request body.
		mvc.perform(post("/solr/deletInfoBatch").contentType(MediaType.APPLICATION_JSON).content("[\"info_idx8\"]"));
		mvc.perform(get("/search/queryInfo").param("q", q).session(area("430100"))).andExpect(jsonPath("$.total").value(0));
		mvc.perform(get("/solr/addAllInfo"));
		// The last full index must bring the count back to 1.
		mvc.perform(get("/search/queryInfo").param("q", q).session(area("430100"))).andExpect(jsonPath("$.total").value(1));
		// The single add must answer status 200; the batch add gets one object with infoId x and
		// its result is not checked.
		mvc.perform(get("/solr/addInfo")).andExpect(jsonPath("$.status").value(200));
		mvc.perform(post("/solr/addInfoBatch").contentType(MediaType.APPLICATION_JSON).content("[{\"infoId\":\"x\"}]"));
	}

	@Test
	public void addedPlacesAreFoundAndDeleted() throws Exception {
		mvc.perform(get("/solr/addAllArea")).andExpect(jsonPath("$.status").value(200));
		mvc.perform(get("/solr/addAddr"));
		mvc.perform(post("/solr/addAddrBatch").contentType(MediaType.APPLICATION_JSON).content("[{\"areaName\":\"x\"}]"));
		// Expects two places to match 上海南路 after the full area index; their ids are then read from
		// this response with JsonPath.
		String found = mvc.perform(get("/search/queryArea").param("q", "上海南路")).andExpect(jsonPath("$.data.resultList.length()").value(2))
				.andReturn().getResponse().getContentAsString();
		List<String> ids = JsonPath.read(found, "$.data.resultList[*].areaId");
		// The first id goes through both the single delete and the batch delete that follows,
		// which takes all ids as a JSON array.
		mvc.perform(get("/solr/deletAddr").param("id", ids.get(0)));
		mvc.perform(post("/solr/deletAddrBatch").contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(ids)));
		// After both deletes the same search must return an empty list.
		mvc.perform(get("/search/queryArea").param("q", "上海南路")).andExpect(jsonPath("$.data.resultList.length()").value(0));
	}
}
