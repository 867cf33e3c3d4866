/*
 * Mutable bean extending BaseObject that holds one category record's numbers, texts and tree
 * fields (replyon, replyto, replydepth), plus aggregate values such as maxReplyDepth and maxNo.
 * Every accessor is a plain get or set with no validation, conversion or link between fields. Int
 * fields start at 0 and most String fields start empty, so an unset object still reads as zeros
 * and blanks.
 */
package kr.co.quadafen.mywork.category.model;

import kr.co.quadafen.mywork.common.model.BaseObject;

public class CategoryInfo extends BaseObject{
    private int no = 0;
    private int idx = 0;
    /**
     * idxDiff is stored apart from idx, and neither setter recomputes the other, so whoever
     * changes idx must set idxDiff too.
     */
    private int idxDiff = 0;
    /**
     * categoryName and description start as null, unlike the other String fields, which start as
     * "". Code that reads them before they are set must handle null.
     */
    private String categoryName = null;
    private String description = null;
    private int replyon = 0;
    private int replyto = 0;
    private int replydepth = 0;
    private int status = 0;
    /**
     * statusString is not derived from status. Each has its own setter, so the two can disagree
     * unless the caller sets both.
     */
    private String statusString = "";
    private String categorySchemeNo = "";
    private String children = "";
    /**
     * maxReplyDepth and maxNo are plain holders. No setter checks them against replydepth or no.
     */
    private int maxReplyDepth = 0;
    private int maxNo = 0;

    public int getMaxNo() {
        return maxNo;
    }

    public void setMaxNo(int maxNo) {
        this.maxNo = maxNo;
    }

    public int getMaxReplyDepth() {
        return maxReplyDepth;
    }

    public void setMaxReplyDepth(int maxReplyDepth) {
        this.maxReplyDepth = maxReplyDepth;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getReplyon() {
        return replyon;
    }

    public void setReplyon(int replyon) {
        this.replyon = replyon;
    }

    public int getReplyto() {
        return replyto;
    }

    public void setReplyto(int replyto) {
        this.replyto = replyto;
    }

    public int getReplydepth() {
        return replydepth;
    }

    public void setReplydepth(int replydepth) {
        this.replydepth = replydepth;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return Returns the categorySchemeNo.
     */
    public String getCategorySchemeNo() {
        return categorySchemeNo;
    }

    /**
     * @param categorySchemeNo
     *            The categorySchemeNo to set.
     */
    public void setCategorySchemeNo(String categorySchemeNo) {
        this.categorySchemeNo = categorySchemeNo;
    }

    public int getIdxDiff() {
        return idxDiff;
    }

    public void setIdxDiff(int idxDiff) {
        this.idxDiff = idxDiff;
    }

    /**
     * @return Returns the statusString.
     */
    public String getStatusString() {
        return statusString;
    }

    /**
     * @param statusString
     *            The statusString to set.
     */
    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

}
