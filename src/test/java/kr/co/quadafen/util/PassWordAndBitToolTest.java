/*
 * Checks the padding step of password hashing and a bitwise AND on strings of '0' and '1'.
 * Password inputs shorter than 30 characters are padded to 30, while longer ones pass through
 * unchanged. bitAnd combines two strings of equal length position by position and refuses strings
 * whose lengths differ.
 */
package kr.co.quadafen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import kr.co.quadafen.mywork.MyWorkException.LengthDoNotMatchException;

import org.junit.Test;

public class PassWordAndBitToolTest {

	@Test
	public void passwordFormIsMd5OfThePaddedPassword() throws Exception {
		assertEquals("acbcccdccccccccccccccccccccccc", StringTool.mixStringWithPaddingCharacter("abcd", "c", 30));
		assertEquals("kimneABwpassABwdABAB", StringTool.mixStringWithPaddingCharacter("kimnewpasswd", "AB", 20));
		assertEquals("04574f1022a006477f0661691cca82cf", PassWord.makeAndGetPassWord("abcd"));
		// 30 characters and more need no padding: each long password keeps its own form
		String longOne = "abcdefghijabcdefghijabcdefghij1", otherLongOne = "abcdefghijabcdefghijabcdefghij2";
		assertEquals(longOne, StringTool.mixStringWithPaddingCharacter(longOne, "c", 30));
		// Since 31-character inputs skip padding, the two inputs differ only in their last
		// character and must still hash to different forms.
		assertFalse(PassWord.makeAndGetPassWord(longOne).equals(PassWord.makeAndGetPassWord(otherLongOne)));
	}

	@Test
	public void networkMaskKeepsTheNetworkBits() throws Exception {
		String ip = "00001010000000010000001100000100";      // 10.1.3.4
		String mask = "11111111111111110000000000000000";    // /16
		assertEquals("00001010000000010000000000000000", BitTool.bitAnd(ip, mask));
	}

	@Test(expected = LengthDoNotMatchException.class)
	public void unequalLengthsAreRefused() throws Exception {
		// The lengths are 4 and 3, so the call must throw LengthDoNotMatchException before
		// returning any result.
		BitTool.bitAnd("1010", "101");
	}
}
