/*
 * Builds small DOM documents for responses and turns them into text. One builder turns Option
 * objects into a response element holding an optionList of option elements, each with a name
 * attribute, an optional selected flag and its value as text; the other lists five fields of an
 * ExtAttr under an elementList. Both builders print the stack trace and return null when no
 * DocumentBuilder can be made, and the serialiser does the same on any error, so callers must
 * check for null.
 */
package kr.co.quadafen.util;

import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import kr.co.quadafen.mywork.extAttr.model.ExtAttr;
import kr.co.quadafen.mywork.option.model.Option;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * XMLtool Class
 * 
 *
 */
public class XMLtool {

	private static Log log = LogFactory.getLog(XMLtool.class);

	
	/**
	 * List를 이용해서 Document를 만들어준다.
	 * @param optionList
	 * @param selected_value
	 * @param select_id
	 * @param except_list
	 * @return Document
	 */
	public static Document makeDocument ( String select_id, List optionList, String add_total, String selected_value, String except_list, String except_type ) {
		try {
			Iterator optionIter = optionList.iterator();            	
	    	/**
	    	 * List를 이용해서 XML 문서 생성한다.
	    	 */
	 		DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
	 		DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
	 		Document doc = docBuilder.newDocument();
	 
	 		Element response;
	        response = doc.createElement("response");
	        response.setAttribute("id", select_id);
	 		doc.appendChild(response);
	 
	         
	        Element options;
	        options = doc.createElement("optionList");
	        response.appendChild(options);
	 
	        Text value = null;
	        
	        /**
	        * 제외할 리스트
	        */
	        DataList exceptList = new DataList(except_list);
	        
	        // "true" adds a leading total option whose value is "0"; putting "0" in the except
	        // list suppresses it in this branch and in the "true_value_null" one, whose value is
	        // empty.
	        if(add_total.equals("true")){
		        if(!exceptList.isInDataList("0")){
		        	Element optionElement = doc.createElement("option");
			        optionElement.setAttribute("name", "-- 전체 --");
			        
			        //add_total true 에 해당 하는 경우
			        //전체에 해당 하는 선언이므로 "", "0" 일 경우 선택되었음을 표기한다.
			        if( ("".equals(selected_value)) || ("0".equals(selected_value)) ) {
			        	optionElement.setAttribute("selected", "true");
			        }
			        options.appendChild(optionElement);
			        
			        value = doc.createTextNode("0");
			        optionElement.appendChild(value);
		        }
	        } else if(add_total.equals("true_value_null")){
		        if(!exceptList.isInDataList("0")){
		        	Element optionElement = doc.createElement("option");
			        optionElement.setAttribute("name", "-- 전체 --");
			        
			        //add_total true_value_null 에 해당 하는 경우
			        //전체에 해당 하는 선언이므로 "" 일 경우 선택되었음을 표기한다.
			        if( "".equals(selected_value) )
			        	optionElement.setAttribute("selected", "true");
			        options.appendChild(optionElement);
			        
			        value = doc.createTextNode("");
			        optionElement.appendChild(value);
		        }
	        }
	       
	        // Options keep list order after any total option; every element must be an Option.
	        while(optionIter.hasNext()){
	        	Option option = (Option)optionIter.next();
	        	// Exclusion and selection both compare option values by exact string equality:
	        	// with except_list "3!@#4", values 1 to 4 and selected_value "2", options 1 and 2
	        	// are written and 2 carries selected="true". An empty except_list still holds the
	        	// empty string, so options with an empty value are skipped.
	        	if (!exceptList.isInDataList(option.getValue())){
	   	         	Element optionElement = doc.createElement("option");
	   	        	optionElement.setAttribute("name", option.getName());
	   	        	if(option.getValue().equals(selected_value)) optionElement.setAttribute("selected", "true");
	   	        	options.appendChild(optionElement);
	   	        	
	   	        	value = doc.createTextNode( option.getValue() );
	   	        	optionElement.appendChild(value);
	   	        }
	        }
		    return doc;
		} catch(ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * ExtAttr을 이용해서 Document를 만들어준다.
	 * @param extAttr
	 * @return
	 */
	public static Document makeDocument(ExtAttr extAttr) throws IllegalArgumentException, IllegalAccessException, SecurityException, NoSuchFieldException  {
		try {
			DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
	 		DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
	 		Document doc = docBuilder.newDocument();
	 
	 		Element response;
	        response = doc.createElement("response");
	        // The root carries the fixed id "noId" here, unlike the option builder, which takes
	        // the id from its caller.
	        response.setAttribute("id", "noId");
	 		doc.appendChild(response);
	 
	        Element elements;
	        elements = doc.createElement("elementList");
	        response.appendChild(elements);
	        
	        // The five elements always appear in this order, each holding one ExtAttr getter value
	        // as text.
	        Element element;
	        element = doc.createElement("no");
	        element.appendChild(doc.createTextNode(extAttr.getNo()));
	        elements.appendChild(element);
	 
	        element = doc.createElement("attrTypeName");
	        element.appendChild(doc.createTextNode(extAttr.getAttrTypeName()));
	        elements.appendChild(element);
	        
	        element = doc.createElement("attrTypeNo");
	        element.appendChild(doc.createTextNode(extAttr.getAttrTypeNo()));
	        elements.appendChild(element);
	        
	        element = doc.createElement("attrDataType");
	        element.appendChild(doc.createTextNode(extAttr.getAttrDataType()));
	        elements.appendChild(element);
	        
	        element = doc.createElement("attrTableName");
	        element.appendChild(doc.createTextNode(extAttr.getAttrTableName()));
	        elements.appendChild(element);
	 
		    return doc;
		} catch(ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		}
	}
	public static String generate_xml_from_document( Document doc){
    	try{
    		TransformerFactory transfac = TransformerFactory.newInstance();
    		// With no stylesheet the transformer copies the tree unchanged; the "indent" property,
    		// the string value of OutputKeys.INDENT, asks for line breaks between elements.
    		Transformer trans = transfac.newTransformer();          
    		trans.setOutputProperty("indent", "yes");
    		// create string from xml tree
    		StringWriter sw = new StringWriter();
    		StreamResult result = new StreamResult(sw);
    		DOMSource source = new DOMSource(doc);
    		// The whole document is written into the in-memory StringWriter, whose text is
    		// returned.
    		trans.transform(source, result);
    		return sw.toString();            
    	}catch(Exception e){
    		e.printStackTrace();
    		return null;
    	}
    }
}
