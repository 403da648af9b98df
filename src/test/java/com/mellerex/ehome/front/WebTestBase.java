/*
 * Base class for web tests. It starts the real Spring contexts, with applicationContext.xml as the
 * parent and spring-mvc.xml as the child, over the src/main/webapp resources. Each test gets a
 * MockMvc built on them, and subclasses inject beans from the child context, which also sees the
 * parent's beans.
 */
package com.mellerex.ehome.front;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;

/**
 * 测试基类：按 web.xml 的两层 Spring 配置启动整个程序，经 MockMvc 发请求
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({ @ContextConfiguration("classpath:applicationContext.xml"),
		@ContextConfiguration("classpath:spring-mvc.xml") })
public abstract class WebTestBase {

	@Autowired
	protected WebApplicationContext wac;

	protected MockMvc mvc;

	// JUnit runs this superclass @Before ahead of a subclass's, so mvc is rebuilt for every test.
	// Forcing UTF-8 on both request and response keeps Chinese parameters and JSON text intact.
	@Before
	public void setUpMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(wac).addFilter(new CharacterEncodingFilter("UTF-8", true)).build();
	}
}
