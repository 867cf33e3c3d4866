package kr.co.quadafen.util;

import java.security.NoSuchAlgorithmException;

/**
 * PassWord Class
 * 
 *
 */
public class PassWord {
	
	/**
	 * 패스워드를 만들고 리턴한다.
	 * @param previousPassWord 기존 패스워드
	 * @return	신규 패스워드
	 */
	public static String makeAndGetPassWord(String previousPassWord) 
	throws NoSuchAlgorithmException {
		// The middle character becomes the padding: "abcd" gives "c"; the input is then padded to
		// 30 characters before hashing.
		String paddingString = previousPassWord.substring(previousPassWord.length() / 2, Math.min(previousPassWord.length(), (previousPassWord.length() / 2) + 1));
		String toBeHashedStringPadded = StringTool.mixStringWithPaddingCharacter(previousPassWord, paddingString, 30);
		return Hash.getMd5HashedString(toBeHashedStringPadded);
	}
	
}
