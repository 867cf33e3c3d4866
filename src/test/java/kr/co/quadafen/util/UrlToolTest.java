/*
 * Checks how UrlTool rewrites a query argument and how it rebuilds the current URL. The request is
 * a dynamic proxy that answers each method by its name from a map, and it returns null for any
 * name not in the map. Adding entries to the map between calls turns a plain request into a
 * forwarded one.
 */
package kr.co.quadafen.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class UrlToolTest {

	@Test
	public void changesOrAddsAnArgument() {
		assertEquals("/board.do?mode=list&page=2", UrlTool.changeUrlArgument("/board.do?mode=list&page=1", "page", "2"));
		// An argument that is missing is appended with "&" when a query string already exists, and
		// with "?" when there is none.
		assertEquals("/board.do?mode=list&page=2", UrlTool.changeUrlArgument("/board.do?mode=list", "page", "2"));
		assertEquals("/board.do?page=2", UrlTool.changeUrlArgument("/board.do", "page", "2"));
	}

	@Test
	public void currentUrlOfAForwardedOrAPlainRequest() {
		final Map<String, Object> values = new HashMap<String, Object>();
		values.put("getServerPort", 8080);
		values.put("isSecure", false);
		values.put("getServerName", "localhost");
		values.put("getRequestURI", "/mywork/board/list.jsp");
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletRequest.class }, (proxy, method, args) -> values.get(method.getName()));
		// isSecure is false, so the expected scheme is http, and port 8080 is written out in the
		// URL.
		assertEquals("http://localhost:8080/mywork/board/list.jsp", UrlTool.getCurrentURL(request));
		// getAttribute now returns this path for any attribute name. The expected URL then uses
		// this path and the query string instead of getRequestURI.
		values.put("getAttribute", "/mywork/board.do");
		values.put("getQueryString", "mode=list");
		assertEquals("http://localhost:8080/mywork/board.do?mode=list", UrlTool.getCurrentURL(request));
	}
}
