/*
 * Treats a hex string as a bit set of selected categories, where category n is bit n counted from
 * the right starting at 1, so "5" (binary 0101) selects categories 1 and 3. Each operation expands
 * the hex to a binary string with hex_to_bin, left-pads it with zeros when a category number
 * exceeds its length, reads or rewrites single characters, and converts back with bin_to_hex. init
 * must run before any padding or seed call, since it fills the shared zero and one arrays, which
 * limit pads and seeds to 64 characters.
 */
package kr.co.quadafen.mywork.category;

import java.math.BigInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CategoryUtil {

	private Log log = LogFactory.getLog(getClass());

	/**
	 * Sixty-four '0' characters filled by init; slices of it serve as left padding and as the
	 * source for get_seed_off, so no pad can exceed 64.
	 */
	private char[] seed_string_off;

	private char[] seed_string_on;

	private int max_depth;

	private int max_no;
	
	private int num_no;

	/**
	 * Creates a new object on every call, whose seed arrays stay null until init is called on it.
	 */
	public static CategoryUtil instance() {
		return new CategoryUtil();
	}

	public void init() {

		seed_string_off = new char[64];
		seed_string_on = new char[64];

		for (int i = 0; i < 64; i++) {
			seed_string_off[i] = '0';
			seed_string_on[i] = '1';
		}
	}

	public void set_max_depth(int max_depth_get) {
		this.max_depth = max_depth_get;
	}

	public void set_max_no(int max_no_get) {
		this.max_no = max_no_get;
	}
	

	/**
	 * Builds seed_num zeros and converts them, so any positive count gives "0" and zero gives the
	 * empty string.
	 */
	public String get_seed_off(int seed_num) {

		String seed_result = new String(seed_string_off, 0, seed_num);
		return this.bin_to_hex(seed_result);
	}

	/**
	 * Hex form of seed_num one bits, e.g. 8 gives "ff"; above 64 throws.
	 */
	public String get_seed_on(int seed_num) {

		String seed_result = new String(seed_string_on, 0, seed_num);
		return this.bin_to_hex(seed_result);
	}

	public int get_max_depth() {
		return this.max_depth;
	}

	public int get_max_no() {
		return this.max_no;
	}
	
	public int get_num_no() {
		return this.num_no;
	}
	

	/**
	 * Expands each hex digit to exactly four bits, keeping leading zeros so bit positions line up
	 * with category numbers; "a3" becomes "10100011".
	 */
	public String hex_to_bin(String hex_in) {

		if (hex_in == null || hex_in.equals("null"))
			return null;

		String bin_out = "";
		String temp_string = null;

		for (int i = 0; i < hex_in.length(); i++) {

			temp_string = Integer.toBinaryString(Character.digit(
					hex_in.charAt(i), 16));

			String seed = "0000";

			// pad each hex digit to four bits
			int length_diff = 4 - temp_string.length();

			temp_string = seed.substring(0, length_diff) + temp_string;

			bin_out = bin_out + temp_string;
		}

		return bin_out;
	}

	private String bin_to_hex(String bin_in) {

		if (bin_in.length() < 1) {
			return "";
		}

		// Parses as base 2 and prints lowercase hex without leading zeros, so "00001010" yields
		// "a"; this is why added padding never changes a result.
		return new BigInteger(bin_in, 2).toString(16);
	}

	// whether category_no is on/off and others
	public int am_i_on(String category_selected, int category_no,
			String children) {
		// 1:- 2:x 3:- 4:o
		children = children.trim();
		// Children are category numbers separated by single spaces; a blank string leaves one
		// empty element, which the check below treats as no children.
		String[] childrens = children.split(" ");

		String category_selected_bin = hex_to_bin(category_selected);
		String diff_pad;

		int num_children = 0;
		int return_val = 0;
		int all_on = 0;
		int sub_on = 0;

		if (!childrens[0].equals("")) {

			num_children = childrens.length;

			// all_on starts at 1 only when children exist, so a selected category with no children
			// returns 2, not 4.
			all_on = 1;
			sub_on = 0;

			for (int i = 0; i < num_children; i++) {

				int target = Integer.parseInt(childrens[i].trim());

				// Left-pads with zeros so the child's position, counted from the right, lies
				// inside the string.
				int length_diff = target - category_selected_bin.length();

				if (length_diff > 0) {
					diff_pad = new String(seed_string_off, 0, length_diff);
					category_selected_bin = diff_pad + category_selected_bin;
				}

				// check whether children's flag off or on.
				int index_start = category_selected_bin.length()
						- Integer.parseInt(childrens[i]);
				int index_end = index_start + 1;

				if (category_selected_bin.substring(index_start, index_end)
						.equals("1")) {
					sub_on = 1;
				} else {
					all_on = 0;
				}
			}
		}

		int length_diff = category_no - category_selected_bin.length();

		if (length_diff > 0) {
			diff_pad = new String(seed_string_off, 0, length_diff);
			category_selected_bin = diff_pad + category_selected_bin;
		}

		// Example: selection "6" (0110), category 3, children "1 2": child 1 reads '0' so all_on
		// becomes 0, child 2 reads '1' so sub_on becomes 1, and bit 3 is '1', giving 3.
		int index_start = category_selected_bin.length() - category_no;
		int index_end = index_start + 1;

		// self calculation
		if (category_selected_bin.substring(index_start, index_end).equals("1")) {
			// on_me
			if (all_on == 1)
				return_val = 4;
			else if (sub_on == 1)
				return_val = 3;
			else
				return_val = 2;

		} else {
			// With this category off, the result is 1 if any child is on and stays 0 otherwise.
			if (sub_on == 1)
				return_val = 1;
		}

		return return_val;
	}

	/**
	 * Sets the bit for category_no and returns the new hex; on_me("1", 3) turns 0001 into 0101 and
	 * returns "5".
	 */
	public String on_me(String category_selected, int category_no) {

		String category_selected_bin = hex_to_bin(category_selected);

		int length_diff = category_no - category_selected_bin.length();

		if (length_diff > 0) {
			String diff_pad = new String(seed_string_off, 0, length_diff);
			category_selected_bin = diff_pad + category_selected_bin;
		}
		StringBuffer temp_string = new StringBuffer(category_selected_bin);

		int mark_start = temp_string.length() - category_no;
		int mark_end = mark_start + 1;

		temp_string = temp_string.replace(mark_start, mark_end, "1");

		String result_bin = temp_string.substring(0);

		String result = this.bin_to_hex(result_bin);

		return result;
	}

	/**
	 * Returns the hex of a value with only bit category_no set, that is 2 to the power category_no
	 * minus one; 5 gives binary 10000 and hex "10".
	 */
	public String on_only_me(int category_no) {

		String diff_pad = new String(seed_string_off, 0, category_no);
		StringBuffer temp_string = new StringBuffer(diff_pad);

		int mark_start = temp_string.length() - category_no;
		int mark_end = mark_start + 1;

		temp_string = temp_string.replace(mark_start, mark_end, "1");

		String result_bin = temp_string.substring(0);
		String result = this.bin_to_hex(result_bin);

		return result;
	}

	/**
	 * Sets the bits of every listed child and of category_no itself, leaving other bits as they
	 * were.
	 */
	public String on_me_all(String category_selected, int category_no,
			String children) {

		int num_children = 0;
		children = children.trim();
		String[] childrens = children.split(" ");

		if (!children.equals(""))
			num_children = childrens.length;

		String category_selected_bin = hex_to_bin(category_selected);
		StringBuffer temp_string = new StringBuffer(category_selected_bin);
		int mark_start = 0;
		int mark_end = 0;

		for (int i = 0; i < num_children; i++) {

			int target = Integer.parseInt(childrens[i].trim());

			// The pad is measured against the unpadded input, so a later child may add more zeros
			// than needed; the extra leading zeros vanish in bin_to_hex, and positions are still
			// taken from the current buffer length.
			int length_diff = target - category_selected_bin.length();

			if (length_diff > 0) {
				String diff_pad = new String(seed_string_off, 0, length_diff);
				temp_string = temp_string.insert(0, diff_pad);
			}

			mark_start = temp_string.length() - target;
			mark_end = mark_start + 1;

			temp_string = temp_string.replace(mark_start, mark_end, "1");
		}
		int length_diff = category_no - temp_string.length();

		if (length_diff > 0) {
			String diff_pad = new String(seed_string_off, 0, length_diff);
			temp_string = temp_string.insert(0, diff_pad);
		}

		mark_start = temp_string.length() - category_no;
		mark_end = mark_start + 1;

		temp_string = temp_string.replace(mark_start, mark_end, "1");

		String result = this.bin_to_hex(temp_string.substring(0));

		return result;
	}

	/**
	 * Clears the bit for category_no; off_me("5", 3) turns 0101 into 0001 and returns "1".
	 */
	public String off_me(String category_selected, int category_no) {

		String category_selected_bin = hex_to_bin(category_selected);

		int length_diff = category_no - category_selected_bin.length();

		if (length_diff > 0) {
			String diff_pad = new String(seed_string_off, 0, length_diff);
			category_selected_bin = diff_pad + category_selected_bin;
		}

		StringBuffer temp_string = new StringBuffer(category_selected_bin);

		int mark_start = temp_string.length() - category_no;
		int mark_end = mark_start + 1;

		temp_string = temp_string.replace(mark_start, mark_end, "0");

		String result_bin = temp_string.substring(0);

		String result = this.bin_to_hex(result_bin);

		return result;
	}

	/**
	 * Works like on_me_all but writes '0' into each child's bit and into category_no's bit.
	 */
	public String off_me_all(String category_selected, int category_no,
			String children) {

		int num_children = 0;
		children = children.trim();
		String[] childrens = children.split(" ");

		if (!children.equals(""))
			num_children = childrens.length;

		String category_selected_bin = hex_to_bin(category_selected);
		StringBuffer temp_string = new StringBuffer(category_selected_bin);
		int mark_start = 0;
		int mark_end = 0;

		for (int i = 0; i < num_children; i++) {

			int target = Integer.parseInt(childrens[i].trim());

			int length_diff = target - category_selected_bin.length();

			if (length_diff > 0) {
				String diff_pad = new String(seed_string_off, 0, length_diff);
				temp_string = temp_string.insert(0, diff_pad);
			}

			mark_start = temp_string.length() - target;
			mark_end = mark_start + 1;

			temp_string = temp_string.replace(mark_start, mark_end, "0");
		}
		int length_diff = category_no - temp_string.length();

		if (length_diff > 0) {

			String diff_pad = new String(seed_string_off, 0, length_diff);
			temp_string = temp_string.insert(0, diff_pad);
		}

		mark_start = temp_string.length() - category_no;
		mark_end = mark_start + 1;

		temp_string = temp_string.replace(mark_start, mark_end, "0");

		String result = this.bin_to_hex(temp_string.substring(0));

		return result;
	}	

	/**
	 * Lists the selected category numbers, highest first, since the scan goes left to right and
	 * position i maps to length minus i. The array is sized to the bit count, so slots past the
	 * last match stay null: "5" gives [3, 1, null, null].
	 */
	public Integer[] list_category(String category) {
		String category_bin = hex_to_bin(category);
		int category_size = category_bin.length();
		int category_no;
		Integer[] category_array = new Integer[category_size];
		int target;
		int offset = 0;
		
		for(int i=0;;i++) {
			category_no = category_bin.indexOf('1', offset);
			if (category_no == -1) {
				break;
			}			
			target = category_size - category_no;
			category_array[i] = target;
			// Resuming one past the match keeps indexOf from finding the same bit again.
			offset = category_no +1;

		}
		return category_array;
	}
}
