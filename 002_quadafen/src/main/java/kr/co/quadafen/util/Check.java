package kr.co.quadafen.util;

import java.util.Iterator;
import java.util.List;

import kr.co.quadafen.mywork.menu.model.Menu;

// 메뉴 목록에 주어진 메뉴 번호가 있는지 확인하는 클래스
public class Check {

	/**
	 * Returns true only if some element's getNo() equals me; a null list yields false.
	 */
	public static boolean amIIn(List checkList, String me) {
		if (checkList != null) {
			for (Iterator checkListIter = checkList.iterator(); checkListIter.hasNext();) {
				// Each element must be a Menu, or the cast throws ClassCastException.
				Menu menu = (Menu)checkListIter.next();
				if (menu.getNo().equals(me)) {
					return true;
				}
			}
		}
		return false;
	}

}
