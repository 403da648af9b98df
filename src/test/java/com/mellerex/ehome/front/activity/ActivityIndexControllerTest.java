/*
 * Checks the activity home, browse-by-type and search endpoints against the seed data named in the
 * class comment, mostly by asserting which activity ids a JSON list holds or lacks. STREET scopes
 * the area-based lists, while the search endpoints ignore area and follow the seeded type tree
 * down to sub-types. One test writes a Redis key through the injected pool and removes it again;
 * another adds a cost row once, guarded by an existence check.
 */
package com.mellerex.ehome.front.activity;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.mellerex.ehome.front.WebTestBase;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/** 活动首页、按类型浏览、按名称搜索（种子：类型 901>903>904、902；活动 9001-9004；9003 在长沙市置顶） */
public class ActivityIndexControllerTest extends WebTestBase {

	/** 五里牌街道：本街道及上级（长沙市、湖南省）的活动，不含文艺路街道的 9004 */
	private static final String STREET = "430102001";

	@Autowired
	JdbcTemplate jdbcTemplate;
	@Autowired
	ShardedJedisPool jedisPool;

	@Test
	public void homeAnswersCarouselTypeBarAndTypes() throws Exception {
		// With no cached value, the type-bar flag is expected to be false with status 200, and all
		// four seeded types must be listed.
		mvc.perform(get("/activityIndex/getActivityLoop").param("areaId", STREET)).andExpect(jsonPath("$.resultCode").value("200"));
		mvc.perform(get("/activityIndex/getActivityTypeShow")).andExpect(jsonPath("$.status").value(200))
				.andExpect(jsonPath("$.data").value(false));
		mvc.perform(get("/activityIndex/getActivityType")).andExpect(jsonPath("$.rows[*].typeId", hasItems(901, 902, 903, 904)));
	}

	/** 缓存里存着开关时按它答 */
	@Test
	public void typeBarFlagFromTheCache() throws Exception {
		// try-with-resources returns the ShardedJedis to the pool, and the key is deleted in
		// finally so later tests see no cached flag even if the assertion fails.
		try (ShardedJedis jedis = jedisPool.getResource()) {
			jedis.set("activity_type_show", "false");
			try {
				mvc.perform(get("/activityIndex/getActivityTypeShow")).andExpect(jsonPath("$.status").value(200)).andExpect(jsonPath("$.data").value(false));
			} finally {
				jedis.del("activity_type_show");
			}
		}
	}

	/** 免费活动（9003）若有费用项，列表里的价格也以元计 */
	@Test
	public void freeActivityCostIsInYuan() throws Exception {
		// The stored cost is 500 and the list must show 5.0, so list prices are the stored number
		// divided by 100. The insert is skipped when row 90031 already exists.
		if (jdbcTemplate.queryForObject("select count(*) from activity_cost where ACTIVITY_COST_ID=90031", Integer.class) == 0) {
			jdbcTemplate.update("insert into activity_cost (ACTIVITY_COST_ID, ACTIVITY_ID, COST_NAME, COST_NUMBER) values (90031, 9003, '材料费', 500)");
		}
		mvc.perform(get("/activityIndex/getActivityList").param("areaId", STREET).param("pageSize", "10"))
				.andExpect(jsonPath("$.rows[?(@.activityId==9003)].costNumber", hasItem(5.0)));
	}

	@Test
	public void listHasTheAreaAndParentsActivitiesWithCostSightsAndAreaName() throws Exception {
		// The street's list holds its own and its parents' activities but not 9004 from another
		// street. areaShow names the level an activity is attached to, such as the city for 9001
		// and the province for 9002.
		mvc.perform(get("/activityIndex/getActivityList").param("areaId", STREET).param("pageSize", "10"))
				.andExpect(jsonPath("$.resultCode").value("Success"))
				.andExpect(jsonPath("$.rows[*].activityId", hasItems(9001, 9002, 9003)))
				.andExpect(jsonPath("$.rows[*].activityId", not(hasItem(9004))))
				.andExpect(jsonPath("$.rows[?(@.activityId==9002)].costNumber", hasItem(10.0)))
				.andExpect(jsonPath("$.rows[?(@.activityId==9002)].areaShow", hasItem("湖南省")))
				.andExpect(jsonPath("$.rows[?(@.activityId==9001)].areaShow", hasItem("长沙市")));
	}

	@Test
	public void pinnedActivityComesFirstOnPageOneOnly() throws Exception {
		// With page size 10, the pinned 9003 leads page 1. With page size 1, page 2 must not show
		// 9003 again, so the pin is added to the first page only.
		mvc.perform(get("/activityIndex/getActivityList").param("areaId", STREET).param("pageSize", "10"))
				.andExpect(jsonPath("$.rows[0].activityId").value(9003))
				.andExpect(jsonPath("$.rows[?(@.activityId==9003)].activityId").value(9003));
		mvc.perform(get("/activityIndex/getActivityList").param("areaId", STREET).param("pageSize", "1").param("pageNum", "2"))
				.andExpect(jsonPath("$.rows[*].activityId", not(hasItem(9003))));
	}

	@Test
	public void browseByTypeAndTypeInfo() throws Exception {
		// Browsing type 901 keeps the STREET filter, so 9004 is absent here although the type
		// search below returns it.
		mvc.perform(get("/activityType/getActivityTypeList").param("areaId", STREET).param("typeId", "901"))
				.andExpect(jsonPath("$.rows[*].activityId", hasItem(9002)))
				.andExpect(jsonPath("$.rows[*].activityId", not(hasItem(9004))));
		mvc.perform(get("/activityType/getActivityTypeInfo").param("typeId", "903")).andExpect(jsonPath("$.data.typeName").value("球类运动"));
		// Without a typeId, the type-info endpoint answers with status 500 instead of data.
		mvc.perform(get("/activityType/getActivityTypeInfo")).andExpect(jsonPath("$.status").value(500));
	}

	@Test
	public void searchTypesAreTopLevelAndOneType() throws Exception {
		// Search types are top level only: 901 and 902 appear, but the sub-type 903 does not.
		mvc.perform(get("/activitySearch/getTypeList")).andExpect(jsonPath("$.status").value(200))
				.andExpect(jsonPath("$.data[*].typeId", hasItems(901, 902)))
				.andExpect(jsonPath("$.data[*].typeId", not(hasItem(903))));
		mvc.perform(get("/activitySearch/getType").param("typeId", "904")).andExpect(jsonPath("$.data.typeName").value("篮球"));
	}

	@Test
	public void searchByTypeTakesAllSubTypesAndTheName() throws Exception {
		// Search by type ignores area, so 9004 appears, while 9003 sits outside type 901's tree
		// and is excluded. Adding activityName narrows the result to the one matching activity,
		// 9001.
		mvc.perform(get("/activitySearch/getByTypeId").param("typeId", "901").param("pageSize", "10"))
				.andExpect(jsonPath("$.rows[*].activityId", hasItems(9001, 9002, 9004)))
				.andExpect(jsonPath("$.rows[*].activityId", not(hasItem(9003))))
				.andExpect(jsonPath("$.rows[?(@.activityId==9002)].costNumber", hasItem(10.0)));
		mvc.perform(get("/activitySearch/getByTypeId").param("typeId", "901").param("activityName", "篮球"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].activityId").value(9001));
	}

	@Test
	public void subTypesAreFoundWhateverTheActivityPage() throws Exception {
		// pageSize limits only the activities returned, not the sub-types searched, so 903 still
		// finds 9001 with a total of 1.
		mvc.perform(get("/activitySearch/getByTypeId").param("typeId", "903").param("pageSize", "1"))
				.andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].activityId").value(9001));
	}
}
