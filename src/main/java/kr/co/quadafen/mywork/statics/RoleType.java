/*
 * Role codes are "0" and then powers of two from "2" to "32". They are kept as constants and as
 * name/code rows, and the constructor assigns the rows to the inherited types field.
 */
package kr.co.quadafen.mywork.statics;

public class RoleType extends BaseType {

	/** 롤유형 - 등록권자 */
	public static final String reporter = "0";

	/** 롤유형 - 확인자 */
	public static final String inspector = "2";

	/** 롤유형 - 할당자 */
	public static final String assigner = "4";

	/** 롤유형 - 개발자 */
	public static final String developer = "8";

	/** 롤유형 - 평가자 */
	public static final String evaluator = "16";

	/** 롤유형 - 확인자 */
	public static final String confirmer = "32";
	
    /**
     * Each row is {constant name, code}. Keep the rows in step with the constants above when a
     * role is added or changed.
     */
    public static final String[][] types = {
        {"reporter", "0"},
        {"inspector", "2"},
        {"assigner", "4"},
        {"developer", "8"},
        {"evaluator", "16"},
        {"confirmer", "32"},
    };

    public RoleType() {
        super.types = types;
    }
}
