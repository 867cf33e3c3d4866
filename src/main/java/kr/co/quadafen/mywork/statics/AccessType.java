/*
 * Access codes "2", "4" and "8" are kept as constants and as name/code rows. The constructor
 * assigns those rows to the inherited types field.
 */
package kr.co.quadafen.mywork.statics;

public class AccessType extends BaseType {

	public static final String browsing = "2";

	public static final String read = "4";

	public static final String write = "8";

    public static final String[][] types = {
        {"browsing", "2"},
        {"read", "4"},
        {"write", "8"}
    };

    public AccessType() {
        super.types = types;
    }
}
