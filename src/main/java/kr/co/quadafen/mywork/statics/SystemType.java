/*
 * System codes BPM, PIM and KMS; each value equals its name, and the codes are listed again as
 * name/code rows.
 */
package kr.co.quadafen.mywork.statics;

public class SystemType extends BaseType {

	public static final String BPM = "BPM";

	public static final String PIM = "PIM";

	public static final String KMS = "KMS";

    public static final String[][] types = {
        {"BPM", "BPM"},
        {"PIM", "PIM"},
        {"KMS", "KMS"},
    };
}
