/*
 * Describes one link from a process step to the step that follows it, as a plain bean on
 * BaseObject. Each end carries both a step number and a step name. They are set independently, so
 * nothing here keeps a number and its name consistent.
 */
package kr.co.quadafen.mywork.businessProcess.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

/**
 * 업무프로세스 다음 단계 관련 Model
 */
public class BusinessProcessStepNext extends BaseObject {
    private String no;

    private String fromProcessStepNo;

    private String fromProcessStepName;

    private String toProcessStepNo;

    private String toProcessStepName;

    private String description;
    
    /**
     * The lane code is stored as given, and this class has no label lookup for it like
     * BusinessProcessStep has.
     */
    private String stepLane;
    
    /**
     * All seven fields start as empty strings, so getters return "" rather than null until a
     * setter runs; the setters accept null.
     */
    public BusinessProcessStepNext() {
        this.no = "";
        this.fromProcessStepNo = "";
        this.fromProcessStepName = "";
        this.toProcessStepNo = "";
        this.toProcessStepName = "";

        this.description = "";
        this.stepLane = "";
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getFromProcessStepNo() {
        return fromProcessStepNo;
    }

    public void setFromProcessStepNo(String fromProcessStepNo) {
        this.fromProcessStepNo = fromProcessStepNo;
    }

    public String getToProcessStepNo() {
        return toProcessStepNo;
    }

    public void setToProcessStepNo(String toProcessStepNo) {
        this.toProcessStepNo = toProcessStepNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFromProcessStepName() {
        return fromProcessStepName;
    }

    public void setFromProcessStepName(String fromProcessStepName) {
        this.fromProcessStepName = fromProcessStepName;
    }

    public String getToProcessStepName() {
        return toProcessStepName;
    }

    public void setToProcessStepName(String toProcessStepName) {
        this.toProcessStepName = toProcessStepName;
    }

    public String getStepLane() {
        return stepLane;
    }

    public void setStepLane(String stepLane) {
        this.stepLane = stepLane;
    }
}
