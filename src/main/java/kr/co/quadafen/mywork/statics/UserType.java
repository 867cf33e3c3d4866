/*
 * User-type codes are USER "3", USERGROUP "1" and ACCESSGROUP "2". The types rows follow that
 * order, not the order of the codes.
 */
package kr.co.quadafen.mywork.statics;

public class UserType extends BaseType {
  
    public static final String USER = "3";
    
    public static final String USERGROUP = "1";

    public static final String ACCESSGROUP = "2";

    public static final String[][] types = {
        {"USER", "3"},
        {"USERGROUP", "1"},
        {"ACCESSGROUP", "2"}
    };
}
