/*
 * Checks through the inherited mvc that a GET to /MicroService/toService with type 1 renders the
 * service/service view and that the rendered page contains the text 微服务.
 */
package com.mellerex.ehome.front.microservice;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import org.junit.Test;

import com.mellerex.ehome.front.WebTestBase;

public class MicroServiceControllerTest extends WebTestBase {

	@Test
	public void microServicesPageIsShown() throws Exception {
		mvc.perform(get("/MicroService/toService").param("type", "1"))
				.andExpect(view().name("service/service"))
				.andExpect(content().string(containsString("微服务")));
	}
}
