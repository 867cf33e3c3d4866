/*
 * Wraps an anonymous BoardController in a Spring ProxyFactory proxy with BaseAdvice, then calls
 * the proxy from a test servlet in the embedded Tomcat for *.html, *.xml and *.json. Each request
 * clears ran, and only the target sets it, so a false value afterwards means the advice answered
 * without calling the target. The servlet stores the request and session attributes and the
 * returned ModelAndView in seen for the tests.
 */
package kr.co.quadafen.mywork.system.advice;

import static kr.co.quadafen.mywork.system.WebTestData.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kr.co.quadafen.mywork.MyWorkException.MyWorkNotAuthorizedException;
import kr.co.quadafen.mywork.system.WebTestData;
import kr.co.quadafen.mywork.system.WebTestServer;

import org.apache.catalina.connector.Request;
import org.apache.catalina.connector.RequestFacade;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.web.servlet.ModelAndView;

/** BaseAdvice around a controller proxied by Spring, on requests to /board.* inside Tomcat. */
public class BaseAdviceTest {

	/** Stands for the program's controllers. */
	public interface BoardController {
		/**
		 * Because the target implements this interface, the proxy does too, so the proxy can be
		 * cast to BoardController.
		 */
		ModelAndView handle(HttpServletRequest request, HttpServletResponse response);
	}

	static WebTestData data;
	static WebTestServer server;
	static BoardController controller;
	static volatile boolean ran;
	static volatile Map<String, Object> seen;

	@BeforeClass
	public static void start() throws Exception {
		data = new WebTestData();
		ProxyFactory factory = new ProxyFactory(new BoardController() {
			public ModelAndView handle(HttpServletRequest request, HttpServletResponse response) {
				ran = true;
				// Returns view "board" with contentTitle. The assertions show BaseAdvice replacing
				// the name with board.list, xmlView or jsonView according to mode and extension.
				return new ModelAndView("board", "contentTitle", "Board");
			}
		});
		factory.addAdvice(new BaseAdvice());
		controller = (BoardController) factory.getProxy();
		server = new WebTestServer(new HttpServlet() {
			@Override
			protected void service(HttpServletRequest request, HttpServletResponse response) {
				if (request.getParameter("login") != null) {
					request.getSession().setAttribute("userInfo", data.userInfo());
				}
				ran = false;
				final String ip = request.getParameter("ip");
				// Builds a new RequestFacade around the connector's request, so the argument keeps
				// Tomcat's facade type while getRemoteAddr returns the ip parameter.
				ModelAndView view = controller.handle(ip == null ? request : new RequestFacade(inner(request)) {
					public String getRemoteAddr() {
						return ip;
					}
				}, response);
				seen = WebTestData.attributes(request);
				seen.put("view", view);
			}
		}, "*.html", "*.xml", "*.json");
	}

	/** The connector's request behind Tomcat's facade. */
	static Request inner(HttpServletRequest facade) {
		try {
			// Reads RequestFacade's private field "request" by reflection; any failure becomes an
			// unchecked IllegalStateException.
			Field request = RequestFacade.class.getDeclaredField("request");
			request.setAccessible(true);
			return (Request) request.get(facade);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		data.remove();
	}

	private ModelAndView view(String pathAndQuery) throws Exception {
		// Fails unless the request was answered with status 200.
		assertEquals(200, server.get(pathAndQuery));
		return (ModelAndView) seen.get("view");
	}

	@Test
	public void authorizedCallGetsTheViewOfActionAndModeAndTheMenus() throws Exception {
		ModelAndView view = view("/board.html?mode=list&login=1");
		assertTrue(ran);
		assertEquals("board.list", view.getViewName());
		assertEquals("Board", view.getModel().get("contentTitle"));
		assertEquals("[web top]", names(seen.get("topMenuList")));
		assertEquals("[web left, web top]", names(seen.get("selectedMenuList")));
		assertEquals("[web left]", names(seen.get("leftMenuList")));
		// From an IPv6 address the list mode is still granted, because board.list has no network
		// limit.
		assertEquals("board.list", view("/board.html?mode=list&login=1&ip=2001:db8::5").getViewName());
	}

	@Test
	public void xmlGetsXmlViewWithoutContentTitleAndJsonGetsJsonView() throws Exception {
		ModelAndView view = view("/board.xml?mode=list&login=1");
		assertEquals("xmlView", view.getViewName());
		// The XML view drops contentTitle from the model, while the JSON view keeps it.
		assertFalse(view.getModel().containsKey("contentTitle"));
		view = view("/board.json?mode=list&login=1");
		assertEquals("jsonView", view.getViewName());
		assertEquals("Board", view.getModel().get("contentTitle"));
	}

	@Test
	public void nullArgumentIsRefusedNamingIt() {
		try {
			// Called directly on the proxy with null arguments, the call is refused with an
			// IllegalArgumentException that names the first argument by index.
			controller.handle(null, null);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().startsWith("Value for argument [0] is required"));
		}
	}

	@Test
	public void unauthorizedCallGetsTheErrorViewAndTheControllerDoesNotRun() throws Exception {
		// Without login=1 there is no user in the session, so the advice returns the error view
		// with the exception in its model and never calls the target.
		ModelAndView view = view("/board.html?mode=list");
		assertFalse(ran);
		assertEquals("error", view.getViewName());
		assertEquals(MyWorkNotAuthorizedException.class, view.getModel().get("exception").getClass());
	}
}
