/*
 * Reports whether a list of Menu objects holds one whose number equals me; a null list returns
 * false and every element must be a Menu.
 */
package kr.co.quadafen.util;

import java.util.Iterator;
import java.util.List;

import kr.co.quadafen.mywork.menu.model.Menu;

/**
 * Check Class
 * 
 *
 */

public class Check {

	public static boolean amIIn(List checkList, int me){
		if(null != checkList){
			Iterator checkListIter = checkList.iterator();
			while(checkListIter.hasNext()){
				Menu menu = (Menu) checkListIter.next();
				if(menu.getNo() == me) return true;
			}
		}
		return false;
	}
}
