/*
 * Intercepts controller calls that receive a servlet request and response, and prepares and checks
 * each request before the target method runs. It splits the servlet path into an action name and a
 * suffix, converts the caller's IP address to a bit string, and reads the session user, using
 * fixed placeholder values when no one is logged in. With those values it asks the menu service
 * for the selected, top and left menu lists and stores them as request attributes. It then asks
 * the right service whether this user may call the action's "mode" method from this network. A
 * denied request goes to the exception handler and never reaches the target; an allowed one
 * proceeds, and its view is picked from the suffix.
 */
package kr.co.quadafen.mywork.system.advice;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

import kr.co.quadafen.mywork.MyWorkAction.model.MyWorkAction;
import kr.co.quadafen.mywork.MyWorkException.LengthDoNotMatchException;
import kr.co.quadafen.mywork.MyWorkException.MyWorkNetworkNotAuthorizedException;
import kr.co.quadafen.mywork.MyWorkException.MyWorkNotAuthorizedException;
import kr.co.quadafen.mywork.MyWorkexception.action.MyWorkExceptionHandler;
import kr.co.quadafen.mywork.menu.MenuService;
import kr.co.quadafen.mywork.menu.model.Menu;
import kr.co.quadafen.mywork.menu.model.MenuGroup;
import kr.co.quadafen.mywork.menu.model.MenuSearchParameter;
import kr.co.quadafen.mywork.right.RightService;
import kr.co.quadafen.mywork.statics.ServiceType;
import kr.co.quadafen.mywork.user.model.UserInfo;
import kr.co.quadafen.mywork.util.ServiceCallUtil;
import kr.co.quadafen.util.BitTool;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.catalina.connector.RequestFacade;
import org.apache.catalina.connector.ResponseFacade;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.servlet.ModelAndView;

public class BaseAdvice implements MethodInterceptor {
	
	private Log log = LogFactory.getLog(this.getClass());
	
	/**
	 * These fields are overwritten on every call with the values of the most recent request; the
	 * protected ones are visible to subclasses.
	 */
	private String nowActionName = "";
	private String nowSuffixName = "";
	private String nowMethodName = "";
	
	protected String remoteUserIpAddress = "";
	protected String remoteUserIpAddressBin = "";
	protected String nowUserNo = "";
	protected String userLocale = "";

	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {

		log.debug("method.getName():" + invocation.getMethod().getName());
		log.debug("args.length:" + invocation.getArguments().length);

		Method method = invocation.getMethod();
		Object args[] = invocation.getArguments();
		
		// Every argument must be non-null, because the first two are used below as the request and
		// response without further checks.
		for (int i = 0; i < args.length; i++) {
			
			System.out.println("args[i]:" + args[i]);
			
			Object arg = args[i];
			
			if (arg == null) {
				throw new IllegalArgumentException("Value for argument ["
						+ i
						+ "] is required but not present "
						+ "for method [" + method + "]!");
			}
		}
		
		// The first argument must be Tomcat's request facade and the second its response facade,
		// or the cast throws ClassCastException.
		RequestFacade requestFacade = (RequestFacade) args[0];
		ResponseFacade responseFacade = (ResponseFacade) args[1];
		
		log.debug("requestFacade.getServletPath():" + requestFacade.getServletPath());
		log.debug("responseFacade.getContentType():" + responseFacade.getContentType());
		
		String actionNow = requestFacade.getServletPath();
		String actionPathWithoutSlash = actionNow.replace("/", "");
		// All slashes are removed before splitting on dots, so "/board.html" becomes "board.html"
		// and then ["board", "html"]. The path must contain a dot, because index 1 is read next.
		String actionPathParts[] = actionPathWithoutSlash.split("\\.");
		
		log.debug("modified_action_string1:" + actionPathWithoutSlash);
		log.debug("modified_action_strings[0]:" + actionPathParts[0]);
		log.debug("modified_action_strings[1]:" + actionPathParts[1]);
		
		String actionName = actionPathParts[0];
		String suffixName = actionPathParts[1];
		nowActionName = actionName;
		nowSuffixName = suffixName;
		
		log.debug("nowActionName:" + actionName);
		
		String methodName = requestFacade.getParameter("mode");
		nowMethodName = methodName;
		
		/* 접속자 IP 기록 */
		/*
		 * IPv6 루프백 주소는 IPv4 형태로 바꾼다.
		 */
		String ipAddress = requestFacade.getRemoteAddr();
		// The IPv6 loopback address is mapped to the IPv4 one, so a local caller gets a 32-bit
		// string like other IPv4 clients.
		if (ipAddress.equals("0:0:0:0:0:0:0:1")) {
			ipAddress = "127.0.0.1";
		}
		
		String ipAddressBin = "";
		// 주소의 각 바이트(IPv4 4개, IPv6 16개)를 8자리 2진수로
		for (byte b : InetAddress.getByName(ipAddress).getAddress()) {
			ipAddressBin += StringUtils.leftPad(Integer.toBinaryString(b & 0xff),8,"0");
		}
		remoteUserIpAddress = ipAddress;
		remoteUserIpAddressBin = ipAddressBin;
		
		HttpSession session = requestFacade.getSession();
		/*로그인 하지 않은 경우에도 동작할 수 있게 처리해야한다. -S-*/
		UserInfo userInfo = (UserInfo) session.getAttribute("userInfo");
		String sessionUserId = "";
		String sessionUserNo = "";
		// An anonymous visitor gets a fixed id and number, so the menu and right lookups below
		// still run for them.
		if (userInfo == null) {
			sessionUserId = "notlogin";
			sessionUserNo = "USERNOTLOGINNOTLOGIN01";
		} else {
			sessionUserId = userInfo.getUser().getUserId();
			sessionUserNo = userInfo.getUser().getNo();
		}
		/*로그인 하지 않은 경우에도 동작할 수 있게 처리해야한다. -E-*/
		nowUserNo = sessionUserNo;
		
		log.debug("sessionUserNo:" + sessionUserNo);
		
		String selectedMenuNoString = requestFacade.getParameter("selected_menu_no") != null ? 
				requestFacade.getParameter("selected_menu_no") : "0";
		
		// NumberUtils.toInt returns 0 for a non-numeric value, so "abc" is treated the same as a
		// missing parameter.
		int selectedMenuNo = NumberUtils.toInt(selectedMenuNoString);
		
		// A logged-in user with no menu parameter falls back to the session's current menu. A
		// logged-in user with a parameter has it written into the session's current menu. An
		// anonymous visitor with a parameter keeps it as is, and one without a parameter stays at
		// 0.
		if (userInfo != null || selectedMenuNo != 0) {
			
			if (userInfo != null && selectedMenuNo == 0) {
				selectedMenuNo = userInfo.getCurrentMenu().getNo();
			} else if (userInfo == null && selectedMenuNo != 0) { //비공개
				/* 별도의 처리 없음 */
			} else if (selectedMenuNo != 0) {
				userInfo.getCurrentMenu().setNo(selectedMenuNo);
			} else {
				selectedMenuNo = userInfo.getCurrentMenu().getNo();
			}
		}
		
		MenuService menuService = (MenuService) ServiceCallUtil.call(MenuService.class, ServiceType.ServiceLocal);
		List<Menu> selectedMenuList = menuService.getSelectedMenuList(selectedMenuNo);
		int selectedTopMenuNo = 0;
		
		if (selectedMenuList.size() > 0) {
			for (Menu menu : selectedMenuList) {
		    }
			
			if (userInfo != null) {
				userInfo.setSelectedMenuList(selectedMenuList);
			}
			
			requestFacade.setAttribute("selectedMenuList", selectedMenuList);
			
		    // The last element of the selected list is taken as the top-level menu, and its number
		    // drives the child group lookup. If the list is empty, the top menu number stays 0.
		    Menu selectedTopMenu = selectedMenuList.get(selectedMenuList.size() -1);
		    selectedTopMenuNo = selectedTopMenu.getNo();
		}
		
		MenuSearchParameter menuSearchParameter = new MenuSearchParameter();
		// Group 1 is the group used for the top menu list, filtered by the session user number.
		menuSearchParameter.setGroupId(1);
		menuSearchParameter.setUserNo(sessionUserNo);
		
		List <Menu> topMenuList = menuService.getAccessibleMenuList(menuSearchParameter);
		requestFacade.setAttribute("topMenuList", topMenuList);
		
		int childMenuGroupNo = 0;
		
		/* 하위 메뉴 그룹 목록 가지고 오기
		 * 한 서브 메뉴에 대해서는 하나의 하위 메뉴 그룹만 리턴.
		 */
		List<MenuGroup> childMenuGroupList = menuService.getChildMenuGroupList(selectedTopMenuNo);
		
		// Only the first child menu group returned is used. If there is none, the number stays 0
		// and no "leftMenuList" attribute is set.
		Iterator<MenuGroup> menuGroupIter = childMenuGroupList.iterator();
		if (menuGroupIter.hasNext()) {
			
			MenuGroup menuGroup = menuGroupIter.next();
			childMenuGroupNo = menuGroup.getNo();
		}
		
		if (childMenuGroupNo != 0) {
			// The same search parameter object is reused, so only the group changes and the user
			// number stays as set above.
			menuSearchParameter.setGroupId(childMenuGroupNo);
			
			List <Menu> leftMenuList = menuService.getAccessibleMenuList(menuSearchParameter);
			requestFacade.setAttribute("leftMenuList", leftMenuList);
		}
		
		/* 화면 표시용 정보 처리 로직 - 끝 -*/	
		
		log.debug("nowActionName:" + actionName);
		log.debug("nowMethodName:" + methodName);
		
		
		// The address passed here is the bit string computed for this request, not read back from
		// the field.
		String authCheckResult = checkAccessRight(actionName, methodName, sessionUserNo, ipAddressBin);
		
		log.debug("authCheckResult:" + authCheckResult);
		
		// On either denial, the handler's result is returned in place of the target's, and the
		// target method is not invoked.
		if (authCheckResult.equals("not authorized")) {
			
			MyWorkExceptionHandler exceptionHandler = new MyWorkExceptionHandler();
			return exceptionHandler.handle(new MyWorkNotAuthorizedException(), requestFacade, responseFacade);
			
		} else if (authCheckResult.equals("not authorized network access")) {
			
			MyWorkExceptionHandler exceptionHandler = new MyWorkExceptionHandler();
			return exceptionHandler.handle(new MyWorkNetworkNotAuthorizedException(), requestFacade, responseFacade);
			
		} else {
			
			//target method 를 호출함
			ModelAndView target = (ModelAndView)invocation.proceed();
			
			// For "html" the view name is action plus mode, so "board.html" with mode=list gives
			// "board.list". For "xml" and "json", fixed view names are used, and the xml case also
			// removes "contentTitle" from the model. Any other suffix keeps the view the target
			// set.
			if (suffixName.equals("html")) {
				
				target.setViewName(actionName + "." + methodName);
				
			} else if (suffixName.equals("xml")) {
				
				target.setViewName("xmlView");
				
				if (target.getModelMap().containsAttribute("contentTitle")) {
					target.getModelMap().remove("contentTitle");
				}
				
			} else if (suffixName.equals("json")) {
				target.setViewName("jsonView");
			}

			return target;
		}
	}

	/**
	 * This overload uses the bit-string address stored in the field by the most recent invoke.
	 */
	private String checkAccessRight(String actionName, String methodName,
			String userNo) throws Exception {
		return checkAccessRight(actionName, methodName, userNo, remoteUserIpAddressBin);
	}

	/**
	 * Returns one of three strings, "authorized", "not authorized network access" or "not
	 * authorized", which invoke compares literally.
	 */
	private String checkAccessRight(String actionName, String methodName,
			String userNo, String ipAddressBin) throws Exception {
		
		//권한 여부 및 허용 IP 여부 확인 - S
		MyWorkAction myWorkAction = new MyWorkAction();
		myWorkAction.setMethodGroupName(actionName);
		myWorkAction.setMethodName(methodName);
		myWorkAction.setUserNo(userNo);
		
		RightService rightService = (RightService) ServiceCallUtil.call(RightService.class, ServiceType.ServiceLocal);
		List<MyWorkAction> actionList = rightService.getAccessRightOnMethodByUserNo(myWorkAction);
		
		int authorizedCount = 0;
		int notAuthorizedByNetworkCount = 0;
		
		for (Iterator<MyWorkAction> actionItor = actionList.iterator();
				actionItor.hasNext();) {
			
			MyWorkAction myWorkActionGet = actionItor.next();
			
			// Rows of access group type 2 that have an assigned IP are network-restricted. The
			// row's IP and the caller's bit string are each passed with the row's netmask to
			// BitTool.bitAnd, and the row authorizes only when the two results are equal.
			if (myWorkActionGet.getAccessGroupType() == 2 && myWorkActionGet.getAssignedIp() != null) {
				
				try {
					
					String authorizedNetwork = BitTool.bitAnd(myWorkActionGet.getAssignedIp(), myWorkActionGet.getAssignedNetmask());
					String remoteIpAddressBinMasked = BitTool.bitAnd(ipAddressBin, myWorkActionGet.getAssignedNetmask());
					
					if (authorizedNetwork.equals(remoteIpAddressBinMasked)) {
						authorizedCount++;
					} else {
						notAuthorizedByNetworkCount++;
					}
				} catch (LengthDoNotMatchException e) {
					e.printStackTrace();
				}
				
			} else { /* 전체 권한 */
				// Every other row grants access from any address.
				authorizedCount++;
			}
		}
		
		int resultNum  = actionList.size();
		String result = null;
		
		// One authorizing row is enough, even if other rows fail the network check. If rows exist
		// but none authorizes, the result is a network denial. If there are no rows at all, the
		// result is a plain denial.
		if (authorizedCount > 0) {
			
			log.debug("======================================");
			log.debug("authorized");
			log.debug("======================================");
				
			result = "authorized";
				
		} else if (resultNum > 0) {
				
			log.debug("======================================");
			log.debug("not authorized network access");
			log.debug("======================================");
				
			result = "not authorized network access";
				
		} else {		
			
			log.debug("======================================");
			log.debug("not authorized");
			log.debug("======================================");
				
			result = "not authorized";
		}
		//권한 여부 및 허용 IP 여부 확인 - E
		
		return result;

	}

}
