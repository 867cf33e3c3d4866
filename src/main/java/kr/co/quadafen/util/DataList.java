/*
 * Keeps a list of strings parsed from one "!@#"-separated string and answers membership by exact
 * string equality.
 */
package kr.co.quadafen.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DataList Class
 * 
 *
 */
public class DataList {
	private static Log log = LogFactory.getLog(DataList.class);
	List dataList = null;

	
	/**
	 * @param list_string ex) "AAA!@#BBB"
	 */
	public DataList(String list_string) {
		dataList = new ArrayList();
		// An empty input still yields one element, the empty string, and trailing empty tokens are
		// dropped by split.
		String[] lists = list_string.split("!@#");
		
		for(int i=0; i<lists.length; i++) {
			dataList.add(lists[i]);
		}
	}
	
	public void addDataList(String value_to_add){
		dataList.add(value_to_add);
	}
	
	public boolean isInDataList(String value_to_check){
		for(int i=0; i<dataList.size(); i++){
			if(dataList.get(i).equals(value_to_check)) return true;
		}
		return false;
	}

	public void printDataList(){
		for(int i=0; i<dataList.size(); i++){
			log.info("dataList["+i+"] : " +dataList.get(i));
		}
	}
	
}
