package kr.co.quadafen.mywork.category;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 문의 유형 조작 메소드 모음.
 */
public class CategoryUtil {
    /**
     * Created per instance and never written below; the class keeps it only for logging.
     */
    private Log log = LogFactory.getLog(this.getClass());
    private int max_depth;
    private int max_no;
    private int num_no;
    /**
     * Both seed arrays are filled only by init(), so every method that pads or builds seeds needs
     * init() called first.
     */
    private char[] seed_string_off;
    private char[] seed_string_on;

    /**
     * Returns a new object on every call, not a shared one, so each caller must call init() on
     * what it gets.
     */
    public static CategoryUtil instance() {
        return new CategoryUtil();
    }

    /**
     * 초기화. depth 는 64단계로 가정.
     * 
     */
    public void init() {
        // 64 characters is the longest run of padding or seed any method can take; a larger depth
        // makes the String constructor throw.
        seed_string_off = new char[64];
        seed_string_on = new char[64];
        for (int i = 0; i < 64; i++) {
            seed_string_off[i] = '0';
            seed_string_on[i] = '1';
        }
    }
    
    /**
     * 유형 최대 단계를 설정.
     *
     * @param max_depth_get 유형 최대 단계값.
     */
    public void set_max_depth(int max_depth_get){
        max_depth = max_depth_get;
    }
    
    /**
     * 유형 최대 번호를 설정.
     *
     * @param max_no_get 유형 최대 번호값.
     */
    public void set_max_no(int max_no_get){
        max_no = max_no_get;
    }
    
    /**
     * off 된 seed 를 리턴.
     *
     * @param seed_num 단계수.
     * 
     * @return off 된 seed.
     */
    public String get_seed_off(int seed_num){
        // Builds seed_num zeros and converts them, so the result is "0" for any seed_num from 1 to
        // 64, and "" for 0.
        String seed_result = new String(seed_string_off,0,seed_num);
        return bin_to_hex(seed_result);
    }
    
    /**
     * on 된 seed 를 리턴.
     *
     * @param seed_num 단계수.
     * 
     * @return on 된 seed.
     */
    public String get_seed_on(int seed_num){
        // For example, seed_num 4 gives "1111", which becomes "f". More than 31 ones overflow int
        // in bin_to_hex and throw.
        String seed_result = new String(seed_string_on,0,seed_num);
        return bin_to_hex(seed_result);
    }
    
    /**
     * 유형 최대 단계를 리턴.
     *
     * @return 유형 최대 단계.
     */
    public int get_max_depth(){
        return max_depth;
    }
    
    /**
     * 유형 최대 번호를 리턴.
     *
     * @return 유형 최대 번호.
     */
    public int get_max_no(){
        return max_no;
    }
    
    /**
     * 유형 번호를 리턴.
     *
     * @return 유형 번호값.
     */
    public int get_num_no(){
        // Nothing in this class assigns num_no, so this returns 0.
        return num_no;
    }
    
    /**
     * 16 진수 문자열을 2진수 문자열로 변환.
     * @param hex_in 16진수 문자열
     * @return 2진수 문자열
     */
    public String hex_to_bin(String hex_in) {
        String bin_out="";
        for (int i = 0; i<hex_in.length(); i++) {
            String temp_string;
            // A character that is not a hex digit gives -1 here, which prints as 32 bits. The
            // substring below then gets a negative end and throws.
            temp_string = Integer.toBinaryString(Character.digit(hex_in.charAt(i), 16));
            String seed = "0000";
            final int length_diff = 4-temp_string.length();
            temp_string = seed.substring(0,length_diff) + temp_string;
            bin_out = bin_out + temp_string;
        }
        return bin_out;
    }
    
    /**
     * 2진수 문자열을 16 진수 문자열로 변환
     * @param bin_in 2진수 문자열
     * @return 16진수 문자열
     */
    private String bin_to_hex (String bin_in) {
        String hex_out = null;
        if (bin_in.length() < 1) {
            return "";
        }
        // Integer.parseInt allows at most 31 significant bits. Higher category numbers throw
        // NumberFormatException.
        int x = Integer.parseInt(bin_in,2);
        hex_out =  Integer.toHexString(x);
        return hex_out;
    }
    
    /**
     * 현 유형의 선택 현황을 검사.
     *
     * @param category_selected 유형 번호
     * @param category_no 단계
     * @param children 하위 유형의 번호 배열
     *
     * @return 0 -- 자신과 하위유형 모두 미선택,
     *         1 -- 자신은 미선택되었으나 하위유형 일부 선택,
     *         2 -- 자신만 선택,
     *         3 -- 자신과 하위유형 일부 선택,
     *         4 -- 자신과 하위유형 전체 선택됨.
     */
    public int am_i_on(String category_selected, int category_no, String children) {
        // Trim first so that an empty or blank children list splits to a single "" entry and is
        // treated as no children.
        children = children.trim();
        String[] childrens = children.split(" ");
        String category_selected_bin = hex_to_bin(category_selected);
        int num_children = childrens.length;
        int return_val = 0;
        int all_on = 0;
        int sub_on = 0;
        if(!childrens[0].equals("")) { /*자식 카테고리가 있는 경우*/
            // all_on starts at 1 and is cleared by any child that is off, so it means every listed
            // child is on.
            all_on = 1;
            sub_on = 0;
            all_on = 1;
            sub_on = 0;
            for (int i = 0; i<num_children; i++) {
                int target = Integer.parseInt(childrens[i].trim());
                // The hex form drops leading zeros, so a child number beyond the current length is
                // padded with off bits rather than indexed out of range.
                int length_diff = target - category_selected_bin.length(); /* 선택된 카테고리의 범위를 넘는 경우 범위를 확장*/
                if(length_diff > 0) {
                    String diff_pad = new String(seed_string_off,0,length_diff);
                    category_selected_bin = diff_pad + category_selected_bin;
                }

                // Counts from the right: the index is length minus the number, so number 1 is the
                // last character.
                int index_start = category_selected_bin.length() - Integer.parseInt(childrens[i]);
                int index_end = index_start+1;
                if(category_selected_bin.substring(index_start,index_end).equals("1")) {
                    sub_on = 1;
                }
                else {
                    all_on = 0;
                }
            }
        }
        // The category's own bit is padded the same way, because its number can exceed the bits in
        // the stored value.
        int length_diff = category_no - category_selected_bin.length();
        if(length_diff > 0) { /* 선택된 카테고리의 범위를 넘는 경우 범위를 확장*/
            String diff_pad = new String(seed_string_off,0,length_diff);
            category_selected_bin = diff_pad + category_selected_bin;
        }
        int index_start = category_selected_bin.length() - category_no;
        int index_end = index_start+1;
        if(category_selected_bin.substring(index_start,index_end).equals("1")) { /*자기 자신이 선택된 경우*/
            if (all_on == 1) { /*자신과 모든 하위 카테고리 선택 */
                return_val = 4;
            }
            else if(sub_on == 1) { /* 자신과 어느 정도의 하위 카테고리 선택 */
                return_val = 3;
            }
            else { /* 자신만 선택된 경우 */
                return_val = 2;
            }
        }
        else { /*자기 자신이 선택되지 않은 경우*/
            if (sub_on == 1) { /* 어느 정도의 하위 카테고리 선택 */
                return_val = 1;
            }
            else { /*자신과 어느 하위 카테고리도 선택되지 않음*/
                return_val = 0;
            }
        }
        return return_val;
    }
    
    /**
     * 현 유형만을 선택.
     *
     * @param category_selected 기선택된 유형 번호
     * @param category_no 선택할 유형의 단계
     * @return 선택처리된 유형번호 문자열
     */
    public String on_me (String category_selected, int category_no) {
        String category_selected_bin = hex_to_bin(category_selected);
        int length_diff = category_no - category_selected_bin.length();
        if(length_diff > 0) { /* 선택된 카테고리의 범위를 넘는 경우 범위를 확장*/
            String diff_pad = new String(seed_string_off,0,length_diff);
            category_selected_bin = diff_pad + category_selected_bin;
        }
        StringBuffer temp_string = new StringBuffer(category_selected_bin);
        int mark_start = temp_string.length() - category_no;
        int mark_end = mark_start+1; 
        temp_string = temp_string.replace(mark_start,mark_end,"1");
        String result_bin = temp_string.substring(0);
        String result = bin_to_hex(result_bin);
        return result;
    }
    /**
     * 현 유형만을 선택.
     *
     * @param category_no 선택할 유형의 단계
     * @return 선택처리된 유형번호 문자열
     */
    public String on_only_me(int category_no) {
        String diff_pad = new String(seed_string_off,0,category_no);
        StringBuffer temp_string = new StringBuffer(diff_pad);
        int mark_start = temp_string.length() - category_no;
        int mark_end = mark_start+1; 
        temp_string = temp_string.replace(mark_start,mark_end,"1");
        String result_bin = temp_string.substring(0);
        String result = bin_to_hex(result_bin);
        return result;
    }
    
    /**
     * 현 유형과 모든 하위 유형을 선택.
     *
     * @param category_selected 기선택된 유형 번호
     * @param category_no 선택할 유형의 단계
     * @param children 처리할 유형의 하위 유형 번호목록
     * 
     * @return 선택처리된 유형번호 문자열
     */
    public String on_me_all (String category_selected, int category_no, String children) {
        final String[] childrens = children.split(" ");
        int num_children = 0;
        if(!children.equals("")) {
            num_children = childrens.length;
        }
        final String category_selected_bin = hex_to_bin(category_selected);
        StringBuffer temp_string = new StringBuffer(category_selected_bin);
        for (int i = 0; i<num_children; i++) {
            int target = Integer.parseInt(childrens[i].trim());
            int length_diff = target - category_selected_bin.length();
            if(length_diff > 0) {
                String diff_pad = new String(seed_string_off,0,length_diff);
                temp_string = temp_string.insert(0,diff_pad);
            }
            // Children are set before the category itself; each bit position is its number counted
            // from the right of the padded buffer.
            int mark_start = temp_string.length() - target;
            int mark_end = mark_start+1; 
            temp_string = temp_string.replace(mark_start,mark_end,"1");
        }
        // Padding compares against the buffer length, so bits already added for children are kept.
        int length_diff = category_no - temp_string.length();
        if(length_diff > 0) {
            String diff_pad = new String(seed_string_off,0,length_diff);
            temp_string = temp_string.insert(0,diff_pad);
        }
        int mark_start = temp_string.length() - category_no;
        int mark_end = mark_start+1; 
        temp_string = temp_string.replace(mark_start,mark_end,"1");
        String result = bin_to_hex(temp_string.substring(0));
        return result;

    }
    
    /**
     * 현 유형만을 선택해제 처리.
     *
     * @param category_selected 기선택된 유형 번호
     * @param category_no 선택해제할 유형의 단계
     * 
     * @return 선택해제처리된 유형번호 문자열
     */
    public String off_me (String category_selected, int category_no) {
        String category_selected_bin = hex_to_bin(category_selected);
        int length_diff = category_no - category_selected_bin.length();
        if(length_diff > 0) { /* 선택된 카테고리의 범위를 넘는 경우 범위를 확장*/
            String diff_pad = new String(seed_string_off,0,length_diff);
            category_selected_bin = diff_pad + category_selected_bin;
        }
        StringBuffer temp_string = new StringBuffer(category_selected_bin);
        int mark_start = temp_string.length() - category_no;
        int mark_end = mark_start+1; 
        temp_string = temp_string.replace(mark_start,mark_end,"0");
        final String result_bin = temp_string.substring(0);
        String result = bin_to_hex(result_bin);
        return result;
    }

    /**
     * 현 유형과 모든 하위 유형을 선택해제 처리.
     *
     * @param category_selected 기선택된 유형 번호
     * @param category_no 선택해제할 유형의 단계
     * @param children 처리할 유형의 하위 유형 번호목록
     * 
     * @return 선택해제처리된 유형번호 문자열
     */
    public String off_me_all (String category_selected, int category_no, String children) {
        final String[] childrens = children.split(" ");
        int num_children = 0;
        if(!children.equals("")) {
            num_children = childrens.length;
        }
        final String category_selected_bin = hex_to_bin(category_selected);
        StringBuffer temp_string = new StringBuffer(category_selected_bin);
        for (int i = 0; i<num_children; i++) {
            int target = Integer.parseInt(childrens[i].trim());
            int length_diff = target - category_selected_bin.length();
            if(length_diff > 0) {
                String diff_pad = new String(seed_string_off,0,length_diff);
                temp_string = temp_string.insert(0,diff_pad);
            }
            int mark_start = temp_string.length() - target;
            int mark_end = mark_start+1; 
            temp_string = temp_string.replace(mark_start,mark_end,"0");
        }
        final int length_diff = category_no - temp_string.length();
        if(length_diff > 0) {
            final String diff_pad = new String(seed_string_off,0,length_diff);
            temp_string = temp_string.insert(0,diff_pad);
        }
        int mark_start = temp_string.length() - category_no;
        int mark_end = mark_start+1; 
        temp_string = temp_string.replace(mark_start,mark_end,"0");
        String result = bin_to_hex(temp_string.substring(0));
        return result;
    }
    
    /**
     * 선택된 카테고리의 순번배열을 생성
     *
     * @param category 선택된 카데고리 문자열
     * 
     * @return 카테고리 순번 배열
     */
    public Integer[] list_category (String category) {
        final String category_bin = hex_to_bin(category);
        final int category_size = category_bin.length();
        final Integer[] category_array = new Integer[category_size];
        int offset = 0;
        for (int i=0;i<category_size;i++) {
            // Searching on from just after the last hit visits each '1' once, from left to right.
            final int category_no = category_bin.indexOf('1',offset);
            if (category_no == -1) {
                break;
            }
            // Turns a left-based index into a right-based category number. For example, index 1 in
            // a length of 4 gives 3.
            final int target = category_size - category_no;
            category_array[i] = Integer.valueOf(target);
            offset = category_no+1;
        }
        return category_array;
    }
}
