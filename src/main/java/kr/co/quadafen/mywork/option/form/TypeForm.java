/*
 * Struts form bean for an option type with a number, a name and a description. reset clears only
 * the number and the name, so the description keeps its last value (initially the empty string).
 * validate returns null, which Struts treats as no errors.
 */
package kr.co.quadafen.mywork.option.form;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class TypeForm extends ActionForm {
	private static final long serialVersionUID = -8189909992946963310L;
	
	private String no = null;
	private String name = null;
	private String description = "";
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public ActionErrors validate(
		ActionMapping mapping, HttpServletRequest request) {
		return null;
	}
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		no = null;
		name = null;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
}
