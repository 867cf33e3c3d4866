/*
 * Builds URLs: one rewrites or appends a single query parameter in a URL string, the other
 * rebuilds the full address of the current servlet request.
 */
package kr.co.quadafen.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * UrlTool Class
 * 
 *
 */
public class UrlTool {
	private static Log log = LogFactory.getLog(UrlTool.class);
	
	
	/**
	 * URL의 파라미터 값을 바꾼다.
	 * @param argument
	 * @param value
	 */
	public static String changeUrlArgument(String targetUrl, String argument, String value) {
		
		String[] urlParts = targetUrl.split("\\?");
		// With no query part, or only a trailing '?' that split drops, the parameter starts a new
		// query: "a.do?" gives "a.do?page=5".
		if (urlParts.length < 2) {
			return urlParts[0] + "?" + argument + "=" + value;
		}
		String[] parameters = urlParts[1].split("&");
		int matchedParameterIndex = 0;
		boolean matchFound = false;
		// 바꿀 uri인자 추출
		for(int i=0; i<parameters.length; i++) {
			String[] nameAndValue = parameters[i].split("=");
			// Only the first parameter whose name matches is replaced, e.g. "a.do?page=2&sort=x"
			// with page 5 gives "a.do?page=5&sort=x".
			if(nameAndValue[0].equals(argument)) {
				matchedParameterIndex = i;
				matchFound = true;
				break;
			}
		}

		String newParameter = "";
		if(matchFound) {
			// 값을 바꿈
			parameters[matchedParameterIndex] = argument + "=" + value;
			newParameter = StringTool.mergeTokens(parameters, "&");
		} else {
			// 추가
			newParameter = StringTool.mergeTokens(parameters, "&") + "&" + argument + "=" + value;
		}
		return urlParts[0] + "?" + newParameter;
	}
	
	
	/**
	 * 현재 페이지의 Url을 가져온다.
	 * @param request
	 * @return
	 */
	public static String getCurrentURL(HttpServletRequest request) {
        String serverPort = "";
        String currentHost = "";
        // Only port 80 is left out; any other port, 443 included, is written after the host.
        if (request.getServerPort() != 80) {
            serverPort = ":" + Integer.toString(request.getServerPort());
        }
        
        if(request.isSecure()) {
        	currentHost = "https://" + request.getServerName() + serverPort;
        } else {
        	currentHost = "http://" + request.getServerName() + serverPort;
        }
        // After a forward the container's forward request_uri attribute holds the originally
        // requested path, so it is preferred over the request URI.
        String currentURL = currentHost + 
        					StringUtils.defaultString((String)request.getAttribute("javax.servlet.forward.request_uri"), request.getRequestURI()) +
        					(request.getQueryString() == null ? "" : "?" + request.getQueryString());	
        return currentURL;
    }
}
