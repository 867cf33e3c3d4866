package kr.co.quadafen.mywork.statics;

/**
 * Base of the code tables: a subclass sets types to its name/code pairs.
 */
public class BaseType {

    /**
     * Empty by default, so a subclass that never sets it has no entries.
     */
    protected String[][] types = {};
}
