/*
 * Common base for Struts actions, in which execute prepares each request before handing it to the
 * subclass's doExecute. It takes the action name from the servlet path and the method from the
 * mode parameter, and writes the client address as a bit string. It then sets the session language
 * and the Struts locale, and loads the selected, top and left menus into request attributes
 * through MenuService. checkAccessRight asks RightService for the rows that grant this action and
 * method to the user, and tests network-restricted rows against the client's address bits.
 * Refusals, and any exception from doExecute, are turned into forwards by MyWorkExceptionHandler,
 * and the getServiceType overloads pick a service type from configuration keys built from the
 * values execute stores for the current thread.
 */
package kr.co.quadafen.mywork.system.action;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
import kr.co.quadafen.mywork.system.MyWorkConfig;
import kr.co.quadafen.mywork.user.model.UserInfo;
import kr.co.quadafen.mywork.util.ServiceCallUtil;
import kr.co.quadafen.util.BitTool;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public abstract class BaseAction extends Action {

	/**
	 * The logger is named after the concrete subclass, because getClass returns the runtime class.
	 */
	private Log log = LogFactory.getLog(this.getClass());
	
	private String nowActionName = "";
	private String nowMethodName = "";
	// action, method and user of the request this thread handles, for getServiceType
	private final ThreadLocal<String[]> nowRequest = new ThreadLocal<String[]>();
	
	protected String remoteUserIpAddress = "";
	protected String remoteUserIpAddressBin = "";
	
	/**
	 * The session user's number, or the fixed not-logged-in number when the session has no
	 * userInfo.
	 */
	protected String nowUserNo = "";
	
	/**
	 * The session language name, which becomes "korean" when the session had none.
	 */
	protected String userLocale = "";

	/**
	 * Implemented by each action. It runs only after the access check returns "authorized", and
	 * any exception it throws is passed to MyWorkExceptionHandler instead of leaving execute.
	 */
	protected abstract ActionForward doExecute(
			ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception;

	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String action_now = request.getServletPath();

		// strip the slashes and the .do suffix to get the action name
		String actionPathWithoutSlash = action_now.replace("/", "");
		// Example: a servlet path of "/user.do" gives "user". Every "/" and every ".do" is
		// removed, so "/admin/user.do" gives "adminuser".
		String actionName = actionPathWithoutSlash.replace(".do", "");
		nowActionName = actionName;
		
		// When mode is absent this is null, and string concatenation turns it into the text "null"
		// inside the keys that getServiceType builds.
		String methodName = request.getParameter("mode");
		nowMethodName = methodName;
		
		String remoteIpAddress = request.getRemoteAddr();
		
		if (remoteIpAddress.equals("0:0:0:0:0:0:0:1")) {
			remoteIpAddress = "127.0.0.1";
		}
		remoteUserIpAddress = remoteIpAddress;
		
		String remoteIpAddressBin = "";
		
		// each byte of the address (4 for IPv4, 16 for IPv6) as 8 binary digits, used for the netmask checks
		for (byte b : InetAddress.getByName(remoteIpAddress).getAddress()) {
			// b & 0xff turns the signed byte into 0..255 before it is converted, and leftPad fills
			// the result to 8 digits, so byte 5 becomes "00000101".
			remoteIpAddressBin += StringUtils.leftPad(Integer.toBinaryString(b & 0xff), 8, "0");
		}
		remoteUserIpAddressBin = remoteIpAddressBin;
		
		ActionForward actionForward = null;
		
		HttpSession session = request.getSession();

		// The locale Struts keeps in the session; it stays as found when the language name is not
		// one of the six mapped below.
		Locale locale = (Locale)request.getSession().getAttribute("org.apache.struts.action.LOCALE");
		
		userLocale = (String)session.getAttribute("sessionLanguage");		
		
		//set sessionLanguage unless it is set
		if (userLocale == null) {
			userLocale = "korean";
			// On a session's first request, the language name and its language number are stored
			// together.
			session.setAttribute("sessionLanguage", "korean");
			session.setAttribute("sessionLanguageNo", "MLLG201005150703010001");
		}
		
		// Maps the language name to the Struts session locale: korean to ko_KR, english to en_US,
		// japanese to ja_JP, chinese to zh_CN, spanish to es_ES and french to fr_CA.
		if (userLocale != null) {
			if (userLocale.equals("korean")) {
				locale = new Locale("ko", "KR");
				session.setAttribute("org.apache.struts.action.LOCALE", locale);
			} else if (userLocale.equals("english")) {
				locale = new Locale("en", "US");
				session.setAttribute("org.apache.struts.action.LOCALE", locale);
			} else if (userLocale.equals("japanese")) {
				locale = new Locale("ja", "JP");
				session.setAttribute("org.apache.struts.action.LOCALE", locale);
			} else if (userLocale.equals("chinese")) {
				locale = new Locale("zh", "CN");
				session.setAttribute("org.apache.struts.action.LOCALE", locale);
			} else if (userLocale.equals("spanish")) {
				locale = new Locale("es", "ES");
				session.setAttribute("org.apache.struts.action.LOCALE", locale);
			} else if (userLocale.equals("french")) {
				locale = new Locale("fr", "CA");
				session.setAttribute("org.apache.struts.action.LOCALE", locale);
			}
		}
		
		UserInfo userInfo = (UserInfo) session.getAttribute("userInfo");
		String sessionUserId = "";
		String sessionUserNo = "";
		// Without a logged-in user, the rights and menu lookups run for the fixed not-logged-in id
		// and number.
		if (userInfo == null) {
			sessionUserId = "notlogin";
			sessionUserNo = "USERNOTLOGINNOTLOGIN01";
		} else {
			sessionUserId = userInfo.getUser().getUserId();
			sessionUserNo = userInfo.getUser().getNo();
		}
		
		nowUserNo = sessionUserNo;
		// This must be set before the service lookups below, because getServiceType reads this
		// thread's entry to build its keys.
		nowRequest.set(new String[] { actionName, methodName, sessionUserNo });
		
		
		String selectedMenuNo_string = "0";
		
		if(request.getParameter("selected_menu_no") != null)
			selectedMenuNo_string = request.getParameter("selected_menu_no");
		
		// NumberUtils.toInt returns 0 for text that is not a number, so a malformed
		// selected_menu_no is treated the same as a missing one.
		int selectedMenuNo = NumberUtils.toInt(selectedMenuNo_string);
		
		// A logged-in user who sends no menu falls back to the current menu stored in userInfo,
		// and a menu sent by a logged-in user becomes the new current menu. Without a user, the
		// request value (or 0) is used as it is.
		if (userInfo == null && selectedMenuNo == 0) {
			// no user and no selected menu: nothing to remember
		} else if (userInfo != null && selectedMenuNo == 0) {
			selectedMenuNo = userInfo.getCurrentMenu().getNo();
		} else if (userInfo == null && selectedMenuNo != 0) {
		} else if (selectedMenuNo != 0) {
			userInfo.getCurrentMenu().setNo(selectedMenuNo);
		} else {
			selectedMenuNo = userInfo.getCurrentMenu().getNo();
		}
		
		

		// The MenuService type comes from the config keys for this action, mode and user, with
		// ServiceDefault as the last resort.
		MenuService menuService = (MenuService)ServiceCallUtil.call(MenuService.class, this.getServiceType("MenuService"));

		List selectedMenuList = menuService.getSelectedMenuList(selectedMenuNo);		
		
		int selected_top_menu_no = 0;
		
		if (selectedMenuList.size() > 0) {
			Iterator iterator = selectedMenuList.iterator();
			while (iterator.hasNext()){
				Menu menu = (Menu)iterator.next();
			}
			
			if (userInfo != null) {
				userInfo.setSelectedMenuList(selectedMenuList);
			}
			
			request.setAttribute("selectedMenuList", selectedMenuList);
			
			// The last entry of the selected list is taken as the top menu, and its number selects
			// the child groups for the left menu; the number stays 0 when the list is empty.
			Menu selected_top_menu = (Menu) selectedMenuList.get(selectedMenuList.size() - 1);
			
			selected_top_menu_no = selected_top_menu.getNo();
			
		}

		MenuSearchParameter menuSearchParameter = new MenuSearchParameter();
		// Group id 1 yields the list stored as topMenuList, filtered by the user number.
		menuSearchParameter.setGroupId(1);
		menuSearchParameter.setUserNo(sessionUserNo);
		
		List topMenuList = menuService.getAccessibleMenuList(menuSearchParameter);
		request.setAttribute("topMenuList", topMenuList);
		
		List childMenuGroupList = menuService.getChildMenuGroupList(selected_top_menu_no);
		
		Iterator menuGroupIter = childMenuGroupList.iterator();
		int childMenuGroupNo = 0;
		// Only the first child group is used; when there is no group, or its number is 0, no
		// leftMenuList attribute is set.
		if (menuGroupIter.hasNext()) {
			MenuGroup menuGroup = (MenuGroup) menuGroupIter.next();
			childMenuGroupNo = menuGroup.getNo();
		}
		
		if (childMenuGroupNo != 0) {
			menuSearchParameter.setGroupId(childMenuGroupNo);
			List leftMenuList = menuService.getAccessibleMenuList(menuSearchParameter);
			request.setAttribute("leftMenuList", leftMenuList);
		}
		
		// The menu attributes are already on the request at this point, so they are present even
		// when the request is refused below.
		String authCheckResult = this.checkAccessRight(actionName, methodName, sessionUserNo, remoteIpAddressBin);
		
		if (authCheckResult.equals("not authorized")) {
			MyWorkExceptionHandler exceptionHandler = new MyWorkExceptionHandler();
			actionForward = exceptionHandler.handle(new MyWorkNotAuthorizedException(), mapping, form, request, response);
			return actionForward;
		}
		
		if (authCheckResult.equals("not authorized network access")) {
			MyWorkExceptionHandler exceptionHandler = new MyWorkExceptionHandler();
			actionForward = exceptionHandler.handle(new MyWorkNetworkNotAuthorizedException(), mapping, form, request, response);
			return actionForward;
		}

		// Reached only when the check returned "authorized"; an exception from the subclass
		// becomes a handler forward instead of propagating.
		try {
			actionForward = doExecute(mapping, form, request, response);
		} 
		catch (Exception now_exception){
			MyWorkExceptionHandler exceptionHandler = new MyWorkExceptionHandler();
			actionForward = exceptionHandler.handle(now_exception, mapping, form, request, response);
		}
		
		return actionForward;
		
	}

	private String checkAccessRight(String actionName, String methodName, String userNo) throws Exception {
		return checkAccessRight(actionName, methodName, userNo, remoteUserIpAddressBin);
	}

	/**
	 * Returns one of three strings. It gives "authorized" when any granting row passes, "not
	 * authorized network access" when rows exist but none passes, and "not authorized" when
	 * RightService returns no rows for this action, method and user.
	 */
	private String checkAccessRight(String actionName, String methodName, String userNo, String remoteIpAddressBin) throws Exception {
		MyWorkAction myWorkAction = new MyWorkAction();
		myWorkAction.setMethodGroupName(actionName);
		myWorkAction.setMethodName(methodName);
		myWorkAction.setUserNo(userNo);

		RightService rightService = (RightService)ServiceCallUtil.call(RightService.class, this.getServiceType("RightService"));
		List actionList = rightService.getAccessRightOnMethodByUserNo(myWorkAction);

		int authorizedCount = 0;
		int notAuthorizedByNetworkCount = 0;

		Iterator actionItor = actionList.iterator();
		
		while (actionItor.hasNext()) {
			MyWorkAction myWorkActionGet = (MyWorkAction)actionItor.next();
			
			// access group type 2 is restricted to an assigned network
			if (myWorkActionGet.getAccessGroupType() == 2 && myWorkActionGet.getAssignedIp() != null) {
				
				String authorizedNetwork;
				String remoteIpAddressBinMasked;
				try {
					// The assigned address and the client's bits are each combined with the row's
					// netmask through BitTool.bitAnd; equal results count the row as authorized,
					// and different results count it against.
					authorizedNetwork = BitTool.bitAnd(myWorkActionGet.getAssignedIp(), myWorkActionGet.getAssignedNetmask());
					remoteIpAddressBinMasked = BitTool.bitAnd(remoteIpAddressBin, myWorkActionGet.getAssignedNetmask());
				
					if (authorizedNetwork.equals(remoteIpAddressBinMasked)) {
						authorizedCount++;
					} else {
						notAuthorizedByNetworkCount++;
					}

				} catch (LengthDoNotMatchException e) {
					// A length mismatch counts the row neither way. If every row fails like this,
					// the result is still the network refusal, because the row count stays above
					// 0.
					e.printStackTrace();
				}

			} else {
				// Rows of any other access group type, and type 2 rows with no assigned IP,
				// authorize without an address check.
				authorizedCount++;
			}
		}

		int resultNum = actionList.size();
		String result = null;

		// One authorizing row is enough, whatever the other rows return.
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
		
		return result;
	}
	
	/**
	 * Tries serviceTypesConfig.<action>.<mode>.<user>.serviceType first, then
	 * serviceTypesConfig.<action>.<mode>.serviceType. It returns ServiceType.ServiceDefault when
	 * neither key is found or a lookup fails in another way. It needs execute to have set this
	 * thread's entry first.
	 */
	protected int getServiceType() {
		String nowActionName = nowRequest.get()[0], nowMethodName = nowRequest.get()[1], nowUserNo = nowRequest.get()[2];
		try {
			log.debug("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + nowUserNo + " ... ");

			return MyWorkConfig.getInt("serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + nowUserNo + "." + "serviceType");

		} catch (NoSuchElementException e) {

			try {
				log.debug("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + " ... ");

				return MyWorkConfig.getInt("serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + "serviceType");
				
			} catch (NoSuchElementException e2) {
				log.info("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "... resorting to ServiceType.ServiceDefault.");

				return ServiceType.ServiceDefault;
				
			} catch (Exception e2) {
				log.info("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "... resorting to ServiceType.ServiceDefault.");

				return ServiceType.ServiceDefault;
			}
			
		} catch (Exception e) {
			log.info("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "... resorting to ServiceType.ServiceDefault.");

			return ServiceType.ServiceDefault;
		}
		
	}
	
	
	
	/**
	 * Keys are tried from the most specific to the least specific, all under serviceTypesConfig
	 * and ending in .serviceType: action.mode.service.user, action.mode.service, action.service,
	 * service.user, then service. After those it falls back to the action-level getServiceType().
	 * Example: for action user, mode list, user U1 and MenuService, the first key is
	 * serviceTypesConfig.user.list.MenuService.U1.serviceType.
	 */
	protected int getServiceType(String serviceName) {
		String nowActionName = nowRequest.get()[0], nowMethodName = nowRequest.get()[1], nowUserNo = nowRequest.get()[2];
		try {
			log.debug("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + serviceName + "." + nowUserNo + " ... ");

			return MyWorkConfig.getInt("serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + serviceName + "." + nowUserNo + "." + "serviceType");

		} catch (NoSuchElementException e) {

			try {
				log.debug("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + serviceName + " ... ");

				return MyWorkConfig.getInt("serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + serviceName + "." + "serviceType");

			} catch (NoSuchElementException e2) {


				try {
					log.debug("serviceType " + "for serviceTypesConfig." + nowActionName + "." + serviceName + " ... ");

					return MyWorkConfig.getInt("serviceTypesConfig." + nowActionName + "." + serviceName + "." + "serviceType");
					
				} catch (NoSuchElementException e3) {
					
					try {
						log.debug("serviceType " + "for serviceTypesConfig." + serviceName + "." + nowUserNo + " ... ");

						return MyWorkConfig.getInt("serviceTypesConfig." + serviceName + "." + nowUserNo + "." + "serviceType");
						
					} catch (NoSuchElementException e4) {
						
						try {
							log.debug("serviceType " + "for serviceTypesConfig." + serviceName + " ... ");

							return MyWorkConfig.getInt("serviceTypesConfig." + serviceName + "." + "serviceType");
							
						} catch (NoSuchElementException e6) {
							
							try {
								
								// getServiceType() catches its own exceptions and returns
								// ServiceDefault at worst, so this returns either a configured
								// number or the default.
								return getServiceType();
								
							} catch (NoSuchElementException e8) {
								
								log.info("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + serviceName + "... resorting to ServiceType.ServiceDefault.");

								return ServiceType.ServiceDefault;
							}							
						}
					}
				}

			} catch (Exception e2) {
				// Any other failure of the action.mode.service lookup also ends in ServiceDefault.
				log.info("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + serviceName + "... resorting to ServiceType.ServiceDefault.");

				return ServiceType.ServiceDefault;
			}
			
		} catch (Exception e) {
			log.info("serviceType " + "for serviceTypesConfig." + nowActionName + "." + nowMethodName + "." + serviceName + "... resorting to ServiceType.ServiceDefault.");

			return ServiceType.ServiceDefault;
		}
	}
	
}
