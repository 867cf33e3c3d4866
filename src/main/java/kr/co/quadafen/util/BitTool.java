/*
 * Combines strings of '0' and '1' characters position by position as bits, and masks a bit string
 * past a given index.
 */
package kr.co.quadafen.util;

import kr.co.quadafen.mywork.MyWorkException.LengthDoNotMatchException;

/**
 * BitTool Class
 * 
 *
 */
public class BitTool {


	public static String bitAnd(String str_a, String str_b) throws LengthDoNotMatchException{
		if(str_a.length() != str_b.length()){
			throw new LengthDoNotMatchException("string length do not match.");
		}
		char[] result = str_a.toCharArray();
		for(int i=0; i < str_a.length(); i++){
			// Copying str_a and clearing only where str_b has '0' gives AND: "1100" and "1010"
			// give "1000".
			if(str_a.charAt(i) == '1' &&  str_b.charAt(i) == '0'){
				result[i] = '0';
			}
		}
		return new String(result);
	}
	
	public static String bitOr(String str_a, String str_b) throws LengthDoNotMatchException {
		if(str_a.length() != str_b.length()){
			throw new LengthDoNotMatchException("string length do not match.");
		}
		char[] result = str_a.toCharArray();
		for(int i=0; i < str_a.length(); i++){
			if(str_a.charAt(i) == '0' &&  str_b.charAt(i) == '1'){
				result[i] = '1';
			}
		}
		return new String(result);
	}
	
	public static String bitMask(String str_a, int max_index) throws LengthDoNotMatchException {
		char[] result = str_a.toCharArray();
		// Positions max_index up to 31 are set to '0', so str_a must have at least 32 characters.
		for(int i= max_index; i < 32; i++){
			result[i] = '0';
		}
		return new String(result);
	}
}
