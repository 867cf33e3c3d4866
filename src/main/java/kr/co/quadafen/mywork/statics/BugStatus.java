/*
 * Bug-status codes run from "10" to "90" in steps of ten. They are kept as constants and as
 * name/code rows in types, which the constructor assigns to the inherited BaseType field. The rows
 * are listed in ascending code order.
 */
package kr.co.quadafen.mywork.statics;

public class BugStatus extends BaseType {

	public static final String reported = "10";

	public static final String inspecting = "20";

	public static final String rejected = "30";

	public static final String accepted = "40";

	public static final String assigned = "50";

	public static final String progressing = "60";

	public static final String evaluating = "70";

	public static final String waitingAck = "80";

	public static final String completed = "90";

    public static final String[][] types = {
        {"reported", "10"},
        {"inspecting", "20"},
        {"rejected", "30"},
        {"accepted", "40"},
        {"assigned", "50"},
        {"progressing", "60"},
        {"evaluating", "70"},
        {"waitingAck", "80"},
        {"completed", "90"}
    };

    public BugStatus() {
        super.types = types;
    }
}
