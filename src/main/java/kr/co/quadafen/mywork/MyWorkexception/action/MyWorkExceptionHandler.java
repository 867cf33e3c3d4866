/*
 * The two overloads serve two web stacks: a Struts action gets an ActionForward and a Spring MVC
 * controller gets a ModelAndView. Both log the exception with its stack trace first.
 */
package kr.co.quadafen.mywork.MyWorkexception.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * Logs an exception, puts it on the request and sends the request to the error page.
 */
public class MyWorkExceptionHandler {

	private Log log = LogFactory.getLog(getClass());

	/**
	 * Looks up a forward named "error" in the given mapping, so each mapping routed here needs
	 * that forward defined.
	 */
	public ActionForward handle(Exception exception, ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		log.error(exception.toString(), exception);
		request.setAttribute("exception", exception);
		return mapping.findForward("error");
	}

	/**
	 * The exception goes both on the request and into the model under "exception", so the "error"
	 * view can read it either way.
	 */
	public ModelAndView handle(Exception exception, HttpServletRequest request, HttpServletResponse response) {
		log.error(exception.toString(), exception);
		request.setAttribute("exception", exception);
		return new ModelAndView("error", "exception", exception);
	}
}
