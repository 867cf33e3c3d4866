/*
 * Walks every element of a list through its iterator, keeping nothing.
 */
package kr.co.quadafen.util;

import java.util.Iterator;
import java.util.List;

/**
 * Display Class
 * 
 *
 */

public class Display {

	public static void listList(List inputList) {		
		Iterator iterator = inputList.iterator();
		while ( iterator.hasNext() ) {
			iterator.next();
		}
	}
	
}
