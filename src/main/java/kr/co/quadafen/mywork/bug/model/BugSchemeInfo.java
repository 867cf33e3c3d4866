/*
 * Carries one record tying a project number to a scheme number, along with three int settings;
 * each getter and setter reads or writes its private field directly, with no checks.
 */
package kr.co.quadafen.mywork.bug.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class BugSchemeInfo extends BaseObject {
    private static final long serialVersionUID = -1629632661264526721L;
    
    /**
     * String fields start as empty strings and int fields as zero, so a new instance returns no
     * null until a setter is given null.
     */
    private String no = "";
    private String projectNo = "";
    private String schemeNo = "";
    private int idx = 0;
    private int multiSelect = 0;
    private int showLocation = 0;
    
    public String getNo() {
        return no;
    }
    public void setNo(String no) {
        this.no = no;
    }
    public String getProjectNo() {
        return projectNo;
    }
    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }
    public String getSchemeNo() {
        return schemeNo;
    }
    public void setSchemeNo(String schemeNo) {
        this.schemeNo = schemeNo;
    }
    public int getIdx() {
        return idx;
    }
    public void setIdx(int idx) {
        this.idx = idx;
    }
    public int getMultiSelect() {
        return multiSelect;
    }
    public void setMultiSelect(int multiSelect) {
        this.multiSelect = multiSelect;
    }
    public int getShowLocation() {
        return showLocation;
    }
    public void setShowLocation(int showLocation) {
        this.showLocation = showLocation;
    }
}
