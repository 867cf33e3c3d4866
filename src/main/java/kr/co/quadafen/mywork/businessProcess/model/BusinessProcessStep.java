/*
 * Holds one step of a business process as a plain bean on BaseObject: text identifiers, name, lane
 * code, sequence, description, and two untyped lists for next-step links and extended attributes.
 * Only getStepLaneName does more than get or set; it turns the lane code into a display label.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import java.util.List;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * 업무프로세스 단계 Model
 */
public class BusinessProcessStep extends BaseObject {
    private String no;

    private String processNo;

    private String stepName;

    private String stepLane;

    /**
     * The sequence is kept as text, and nothing here checks that it is numeric.
     */
    private String stepSeq;

    private String description;
    
    /**
     * These raw lists stay null until set, unlike the string fields, and their element types are
     * not checked, so callers must cast what they read.
     */
    private List businessProcessStepNext = null;
    
    private List businessProcessStepExtAttr = null;

    /**
     * Every string field starts empty rather than null, so getStepLaneName works on a fresh object
     * and returns the fallback label.
     */
    public BusinessProcessStep() {
        this.no = "";
        this.processNo = "";
        this.stepName = "";
        this.stepLane = "";
        this.stepSeq = "";
        this.description = "";
    }

    public List getBusinessProcessStepNext() {
        return businessProcessStepNext;
    }

    public void setBusinessProcessStepNext(List businessProcessStepNext) {
        this.businessProcessStepNext = businessProcessStepNext;
    }

    public List getBusinessProcessStepExtAttr() {
        return businessProcessStepExtAttr;
    }

    public void setBusinessProcessStepExtAttr(List businessProcessStepExtAttr) {
        this.businessProcessStepExtAttr = businessProcessStepExtAttr;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getProcessNo() {
        return processNo;
    }

    public void setProcessNo(String processNo) {
        this.processNo = processNo;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getStepLane() {
        return stepLane;
    }

    public void setStepLane(String stepLane) {
        this.stepLane = stepLane;
    }

    public String getStepSeq() {
        return stepSeq;
    }

    public void setStepSeq(String stepSeq) {
        this.stepSeq = stepSeq;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * Maps the lane code case-sensitively: S, P and E give the Korean labels for start, in
     * progress and end, and anything else, such as the empty default or lowercase "s", gives "no
     * or invalid data". A lane set to null throws NullPointerException here.
     */
    public String getStepLaneName() {
        String stepLaneName = null;
        
        if (this.stepLane.equals("S")) {
            stepLaneName = "시작";
        } else if (this.stepLane.equals("P")) {
            stepLaneName = "진행중";
        } else if (this.stepLane.equals("E")) {
            stepLaneName = "종료";
        } else {
            stepLaneName = "no or invalid data";
        }
        return stepLaneName;
    }
}
