/*
 * Starts the web fixture and an embedded Tomcat once for the class. The test servlet on *.do
 * builds an ActionMapping with "list" and "error" forwards and calls execute on one shared
 * BoardAction. Request parameters steer it: login puts web_user's UserInfo in the session, lang
 * sets the session language, and ip replaces the remote address. After execute, the servlet copies
 * the request and session attributes plus the forward's name into seen, which each test reads once
 * server.get returns. An exception from execute becomes a ServletException and so an error status.
 */
package kr.co.quadafen.mywork.system.action;

import static kr.co.quadafen.mywork.system.WebTestData.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import kr.co.quadafen.mywork.MyWorkException.MyWorkNetworkNotAuthorizedException;
import kr.co.quadafen.mywork.MyWorkException.MyWorkNotAuthorizedException;
import kr.co.quadafen.mywork.system.ConfigManager;
import kr.co.quadafen.mywork.system.WebTestData;
import kr.co.quadafen.mywork.system.WebTestServer;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** BaseAction.execute as Struts calls it, on requests to /board.do inside Tomcat. */
public class BaseActionTest {

	/** Stands for the program's actions. */
	public static class BoardAction extends BaseAction {
		/**
		 * Parameters pick the behaviour: fail throws, and hold blocks until the test releases it.
		 * Otherwise it records the service type for BugService and returns the list forward.
		 */
		@Override
		protected ActionForward doExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
				HttpServletResponse response) throws Exception {
			if (request.getParameter("fail") != null) {
				throw new IllegalStateException("board failed");
			}
			if (request.getParameter("hold") != null) {
				entered.countDown();
				// Waits at most ten seconds, so a test that never releases it does not hang the
				// request.
				release.await(10, TimeUnit.SECONDS);
			}
			serviceType = getServiceType("BugService");
			return mapping.findForward("list");
		}
	}

	static WebTestData data;
	static WebTestServer server;
	/**
	 * One instance serves every request, as Struts does with its actions, and the service-type
	 * test relies on this.
	 */
	static BoardAction action = new BoardAction();
	/**
	 * Written on Tomcat's request threads and read on the test thread, hence volatile.
	 */
	static volatile Map<String, Object> seen;
	static volatile int serviceType;
	/**
	 * Created by the test before each held request: entered tells the test that the request is
	 * inside doExecute, and release lets it go on.
	 */
	static CountDownLatch entered, release;

	@BeforeClass
	public static void start() throws Exception {
		data = new WebTestData();
		server = new WebTestServer(new HttpServlet() {
			@Override
			protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException {
				if (request.getParameter("login") != null) {
					request.getSession().setAttribute("userInfo", data.userInfo());
				}
				if (request.getParameter("lang") != null) {
					request.getSession().setAttribute("sessionLanguage", request.getParameter("lang"));
				}
				ActionMapping mapping = new ActionMapping();
				mapping.addForwardConfig(new ActionForward("list", "/board/list.jsp", false));
				mapping.addForwardConfig(new ActionForward("error", "/error.jsp", false));
				final String ip = request.getParameter("ip");
				try {
					// The wrapper overrides only getRemoteAddr, so the action sees the ip
					// parameter as the client address.
					ActionForward forward = action.execute(mapping, null, ip == null ? request : new HttpServletRequestWrapper(request) {
						public String getRemoteAddr() {
							return ip;
						}
					}, response);
					// Filled before service returns, so it is in place when the client's get()
					// returns.
					seen = WebTestData.attributes(request);
					seen.put("forward", forward.getName());
				} catch (Exception e) {
					throw new ServletException(e);
				}
			}
		}, "*.do");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		data.remove();
	}

	@Test
	public void authorizedUserGetsKoreanTheMenusAndTheActionsForward() throws Exception {
		// With login=1 the session gets Korean, its language number and the ko_KR locale, and the
		// request gets the menus granted to web_staff.
		assertEquals(200, server.get("/board.do?mode=list&login=1"));
		assertEquals("list", seen.get("forward"));
		assertEquals("korean", seen.get("session.sessionLanguage"));
		assertEquals("MLLG201005150703010001", seen.get("session.sessionLanguageNo"));
		assertEquals(new Locale("ko", "KR"), seen.get("session.org.apache.struts.action.LOCALE"));
		assertEquals("[web top]", names(seen.get("topMenuList")));
		assertEquals("[web left, web top]", names(seen.get("selectedMenuList")));
		assertEquals("[web left]", names(seen.get("leftMenuList")));
	}

	@Test
	public void sessionLanguageSetsTheLocale() throws Exception {
		// Each language name set in the session maps to its own Locale.
		server.get("/board.do?mode=list&login=1&lang=chinese");
		assertEquals(new Locale("zh", "CN"), seen.get("session.org.apache.struts.action.LOCALE"));
		server.get("/board.do?mode=list&login=1&lang=spanish");
		assertEquals(new Locale("es", "ES"), seen.get("session.org.apache.struts.action.LOCALE"));
	}

	@Test
	public void withoutTheGrantOrFromAnotherNetworkTheErrorForward() throws Exception {
		// not logged in: no grant on board.list, and no menu granted
		server.get("/board.do?mode=list&selected_menu_no=" + data.left.getNo());
		assertEquals("error", seen.get("forward"));
		assertEquals(MyWorkNotAuthorizedException.class, seen.get("exception").getClass());
		assertEquals("[]", names(seen.get("topMenuList")));
		assertEquals("[web left, web top]", names(seen.get("selectedMenuList")));
		assertEquals("[]", names(seen.get("leftMenuList")));

		// board.write is granted to web_office only, limited to 10.0.0.0/8; the request comes from 127.0.0.1
		server.get("/board.do?mode=write&login=1");
		assertEquals("error", seen.get("forward"));
		assertEquals(MyWorkNetworkNotAuthorizedException.class, seen.get("exception").getClass());
		server.get("/board.do?mode=write&login=1&ip=10.1.2.3");
		assertEquals("list", seen.get("forward"));
		// from an IPv6 address: granted without a network limit, refused where one holds
		server.get("/board.do?mode=list&login=1&ip=2001:db8::5");
		assertEquals("list", seen.get("forward"));
		server.get("/board.do?mode=write&login=1&ip=2001:db8::5");
		assertEquals(MyWorkNetworkNotAuthorizedException.class, seen.get("exception").getClass());
	}

	@Test
	public void exceptionOfDoExecuteGetsTheErrorForward() throws Exception {
		server.get("/board.do?mode=list&login=1&fail=1");
		assertEquals("error", seen.get("forward"));
		assertEquals("board failed", ((Exception) seen.get("exception")).getMessage());
	}

	@Test
	public void serviceTypeReadsTheConfigurationOfItsOwnRequestAndFallsBackTo1() throws Exception {
		CompositeConfiguration config = ConfigManager.getInstance().getConfig();
		// Sets service type 3 for BugService under board.list only; the finally block removes it
		// and puts the original configuration object back.
		config.addProperty("serviceTypesConfig.board.list.BugService.serviceType", 3);
		try {
			// another request to the same action comes in while this one is held in doExecute
			entered = new CountDownLatch(1);
			release = new CountDownLatch(1);
			Thread held = new Thread() {
				public void run() {
					try {
						server.get("/board.do?mode=list&login=1&hold=1");
					} catch (Exception e) {
					}
				}
			};
			held.start();
			assertTrue(entered.await(10, TimeUnit.SECONDS));
			// A request with mode=view passes through the same action while the held one waits,
			// and the held request still reads 3, the value for its own board.list.
			server.get("/board.do?mode=view");
			release.countDown();
			// join makes sure the held request has written serviceType before it is checked.
			held.join();
			assertEquals(3, serviceType);
			// An empty configuration has no entry, so getServiceType falls back to 1.
			ConfigManager.getInstance().setConfig(new CompositeConfiguration());
			server.get("/board.do?mode=list&login=1");
			assertEquals(1, serviceType);
		} finally {
			config.clearProperty("serviceTypesConfig.board.list.BugService.serviceType");
			ConfigManager.getInstance().setConfig(config);
		}
	}
}
