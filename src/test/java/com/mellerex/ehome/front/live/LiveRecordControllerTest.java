/*
 * Checks the two paged history endpoints of a live: host posts and approved chat messages. The
 * @Before method reseeds live 13911 with four chat messages, one of them not approved (PASS_OK
 * 'no'), and four host posts. It also adds one chat message and one post for live 13912, so the
 * tests show that results are filtered by liveId.
 */
package com.mellerex.ehome.front.live;

import static org.hamcrest.CoreMatchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import com.mellerex.ehome.front.WebTestBase;

public class LiveRecordControllerTest extends WebTestBase {

	@Autowired
	JdbcTemplate jdbcTemplate;

	@Before
	public void rows() {
		jdbcTemplate.update("delete from live_chat_record where CHAT_ID like 'live_%'");
		jdbcTemplate.update("delete from live_introduce_record where INTRODUCE_ID like 'live_%'");
		String chat = "insert into live_chat_record (CHAT_ID, LIVE_ID, NICK_NAME, CHAT_CONTENT, SEND_TIME, PASS_OK) values (?, ?, '张三', ?, ?, ?)";
		jdbcTemplate.update(chat, "live_c1", 13911, "第一条", "2099-01-01 10:00:00", "yes");
		jdbcTemplate.update(chat, "live_c2", 13911, "未审核", "2099-01-01 10:01:00", "no");
		jdbcTemplate.update(chat, "live_c3", 13911, "第三条", "2099-01-01 10:02:00", "yes");
		jdbcTemplate.update(chat, "live_c4", 13912, "别的直播", "2099-01-01 10:03:00", "yes");
		String post = "insert into live_introduce_record (INTRODUCE_ID, LIVE_ID, CONTENT, REFERENCE_OBJ, ORDER_BY, PUBLISH_TIME) values (?, ?, ?, ?, ?, ?)";
		// A post with ORDER_BY above 0 counts as pinned. i2 (2) is expected ahead of i1 (1) even
		// though i2 was published earlier, so pinned posts sort by ORDER_BY, not by time.
		jdbcTemplate.update(post, "live_i1", 13911, "置顶低", null, 1, "2099-01-01 10:00:00");
		jdbcTemplate.update(post, "live_i2", 13911, "置顶高", null, 2, "2099-01-01 09:00:00");
		// i3 quotes chat message live_c1 through REFERENCE_OBJ, and the first test expects that
		// message's text and nick name on it.
		jdbcTemplate.update(post, "live_i3", 13911, "引用", "live_c1", 0, "2099-01-01 10:05:00");
		jdbcTemplate.update(post, "live_i4", 13911, "最新", null, 0, "2099-01-01 10:06:00");
		jdbcTemplate.update(post, "live_i5", 13912, "别的直播", null, 0, "2099-01-01 10:07:00");
	}

	@Test
	public void hostPostsPinnedFirstThenNewestWithTheQuotedMessage() throws Exception {
		// total is 2 while rows holds four ids: total counts only the unpinned posts i4 and i3
		// (newest first), and the two pinned posts are placed before them. The field name
		// referenceConetent is used as the endpoint spells it.
		mvc.perform(get("/liveRecord/getIntroduceHistory?liveId=13911"))
				.andExpect(jsonPath("$.resultCode").value("Success"))
				.andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.rows[*].introduceId", is(Arrays.asList("live_i2", "live_i1", "live_i4", "live_i3"))))
				.andExpect(jsonPath("$.rows[3].referenceConetent").value("第一条"))
				.andExpect(jsonPath("$.rows[3].referenceUser").value("张三"));
	}

	@Test
	public void pinnedPostsOnlyOnTheFirstPage() throws Exception {
		// With pageSize 1 the unpinned order i4, i3 puts i3 on page 2, and no pinned post is added
		// to a page after the first.
		mvc.perform(get("/liveRecord/getIntroduceHistory?liveId=13911&pageNum=2&pageSize=1"))
				.andExpect(jsonPath("$.rows.length()").value(1))
				.andExpect(jsonPath("$.rows[0].introduceId").value("live_i3"));
	}

	@Test
	public void chatHistoryIsApprovedMessagesNewestFirstPaged() throws Exception {
		// The approved messages of 13911 are c3 and c1, newest first, and c2 is left out. So total
		// is 2 and page 2 of size 1 holds c1.
		mvc.perform(get("/liveRecord/getChatHistory?liveId=13911&pageNum=2&pageSize=1"))
				.andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.rows.length()").value(1))
				.andExpect(jsonPath("$.rows[0].chatId").value("live_c1"));
	}
}
