/*
 * String helpers: joining tokens with a delimiter, making random text of a given length, and
 * padding a string to a length by weaving a padding string between its chunks.
 */
package kr.co.quadafen.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;


/**
 * StringTool Class
 * 
 *
 */
public class StringTool {

	public static String mergeTokens(String[] tokens, String delimiter){
		String resultString = "";
		for(int i=0;i<tokens.length;i++){
			if(i == 0){
				resultString = tokens[i];
			}else{
				resultString = resultString + delimiter + tokens[i];
			}
		}
		return resultString;
	}
	
	public static String generate( int cch ) {
		// Rounding cch up to a multiple of 4 and taking 3 bytes per 4 characters gives Base64 text
		// with no '=' padding and at least cch characters: cch 10 gives 9 bytes and 12 characters.
		int cb = (cch + 3) / 4 * 3;
		byte[] ab = new byte[cb];
		SecureRandom rand = new SecureRandom();
		rand.nextBytes(ab);
		String outString = java.util.Base64.getEncoder().encodeToString(ab);
		
		// +문자를 제거한다.
		outString = outString.replaceAll("\\+", "");
		// Removing '+' may leave fewer than cch characters, so the text is topped up with 'b';
		// both paths turn '/' into '$'.
		if(outString.length() < cch) {
			outString += generateCertainLengthStringWithChracter('b', (cch - outString.length()));
			return outString.replace('/', '$');
		}
		
		outString = outString.substring(0, cch);
		return outString.replace('/', '$');
	}
	
	/**
	 * 지정한 길이의 문자를 만들어서 보내준다.
	 * @param ch	문자
	 * @param length	길이
	 * @return
	 */
	public static String generateCertainLengthStringWithChracter(char ch, int length) {
		char[] seed_string = new char[length];
		for( int i=0; i<length; i++ ) {
			seed_string[i] = ch;
		}
		
		return new String(seed_string, 0, length);
	}
	
	/**
	 * toBeStringLength를 만들고 패딩 문자를 채워서 반환한다. 
	 * @param toMixedString	대상 문자열
	 * @param paddingString	채움 문자열
	 * @param toBeStringLength	최종 문자열의 길이 
	 * @return
	 */
	public static String mixStringWithPaddingCharacter(String toMixedString, String paddingString, int toBeStringLength) {
		
		int diff = toBeStringLength - toMixedString.length();
		// 이미 길이가 충분하면 패딩 없이 그대로 반환한다.
		if (diff <= 0) {
			return toMixedString;
		}
		
		BigDecimal diffBig = new BigDecimal(Integer.toString(diff));
		BigDecimal toMixedStringLengthBig = new BigDecimal(Integer.toString(toMixedString.length()));
		BigDecimal paddingStringLengthBig = new BigDecimal(Integer.toString(paddingString.length()));
		BigDecimal toBeStringLengthBig = new BigDecimal(Integer.toString(toBeStringLength));
		
		// 필요한 패딩 문자열의 수
		BigDecimal count = new BigDecimal("0");
		try {
			// An empty padding string makes this division throw, leaving count at 0, so no chunks
			// are built and the empty string is returned.
			count = diffBig.divide(paddingStringLengthBig, 0, RoundingMode.CEILING);
		} catch (Exception e) {}
		
		// 사용할 문자열의 간격
		BigDecimal interval = new BigDecimal("0");
		try {
			interval = toBeStringLengthBig.divide(count, 0, RoundingMode.FLOOR);
		} catch (Exception e) {}
		
		StringBuffer stringBuffer = new StringBuffer();
		int offset = 0;
		// Each pass appends one interval-long chunk of the source, or its remaining tail, then the
		// padding if still short: "abcd" with padding "c" to length 10 gives count 6, interval 1
		// and "acbcccdccc".
		for (int i=0; i < count.intValue(); i++) {
			offset = i * interval.intValue();
			if(offset < toMixedString.length()) {
				try {
					stringBuffer.append(toMixedString.substring(offset, offset + interval.intValue()));
				} catch(Exception e) {
					stringBuffer.append(toMixedString.substring(offset, toMixedString.length()));
				}
			}
			if(stringBuffer.length() < toBeStringLength) {
				stringBuffer.append(paddingString);
			}
		}
		try {
			return stringBuffer.substring(0, toBeStringLength);
		} catch(Exception e) {
			return stringBuffer.toString();
		}
	}
}
