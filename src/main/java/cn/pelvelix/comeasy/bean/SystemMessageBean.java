/*
 * Gathers, in one flat class, the fields that different notice kinds put in extraContent. A notice
 * fills only the fields of its own kind and leaves the rest null or 0, and nothing here records
 * which kind an instance came from, so readers choose fields by the notice's action.
 */
package cn.pelvelix.comeasy.bean;

import com.google.gson.JsonObject;
import java.util.List;

/**
 * The extraContent of a system notice, read per action: friend and company requests (applySource,
 * comment, company, user, additionText/additionUrl), approvals (flowPathId, flwoPathStatus as the
 * server spells it, tempShowData, stepInfoList, flowPathExtraContent) and schedules (title, times,
 * memberNames, scheduleId).
 */
public class SystemMessageBean {
    /**
     * These strings stay null when a notice's kind does not send them, so reading one outside its
     * own kind needs a null check.
     */
    private String applySource;
    private String comment;
    private String companyId;
    private String companyName;
    private String userId;
    private String realName;
    private String additionText;
    private String additionUrl;
    /**
     * flowPathId is an int, so a notice without it reads 0 rather than null; only scheduleId, an
     * Integer, can show that its key was absent.
     */
    private int flowPathId;
    /**
     * Gson matches fields to keys by name, so renaming this field to the correct spelling would
     * leave it at 0 on every parse.
     */
    private int flwoPathStatus;
    /**
     * tempShowData and stepInfoList are typed lists that Gson builds entry by entry; an entry
     * whose shape does not match makes the whole parse throw rather than skipping that entry.
     */
    private List<ComponentResult> tempShowData;
    private List<ObjectStepInfo> stepInfoList;
    /**
     * Kept as an untyped JSON tree, read by key by whoever needs it.
     */
    private JsonObject flowPathExtraContent;
    private String title;
    /**
     * The schedule times stay unparsed text; comparing them as strings orders them correctly only
     * when both share one fixed-width format.
     */
    private String startTime;
    private String endTime;
    /**
     * memberNames holds names only, with no ids, so a member cannot be looked up from this list.
     */
    private List<String> memberNames;
    /**
     * Integer rather than int, so a notice with no schedule leaves it null, and unboxing it into
     * an int without a check throws NullPointerException.
     */
    private Integer scheduleId;

    public String getApplySource() {
        return applySource;
    }

    public void setApplySource(String applySource) {
        this.applySource = applySource;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAdditionText() {
        return additionText;
    }

    public void setAdditionText(String additionText) {
        this.additionText = additionText;
    }

    public String getAdditionUrl() {
        return additionUrl;
    }

    public void setAdditionUrl(String additionUrl) {
        this.additionUrl = additionUrl;
    }

    public int getFlowPathId() {
        return flowPathId;
    }

    public void setFlowPathId(int flowPathId) {
        this.flowPathId = flowPathId;
    }

    public int getFlwoPathStatus() {
        return flwoPathStatus;
    }

    public void setFlwoPathStatus(int flwoPathStatus) {
        this.flwoPathStatus = flwoPathStatus;
    }

    public List<ComponentResult> getTempShowData() {
        return tempShowData;
    }

    public void setTempShowData(List<ComponentResult> tempShowData) {
        this.tempShowData = tempShowData;
    }

    public List<ObjectStepInfo> getStepInfoList() {
        return stepInfoList;
    }

    public void setStepInfoList(List<ObjectStepInfo> stepInfoList) {
        this.stepInfoList = stepInfoList;
    }

    public JsonObject getFlowPathExtraContent() {
        return flowPathExtraContent;
    }

    public void setFlowPathExtraContent(JsonObject flowPathExtraContent) {
        this.flowPathExtraContent = flowPathExtraContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getMemberNames() {
        return memberNames;
    }

    public void setMemberNames(List<String> memberNames) {
        this.memberNames = memberNames;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }
}
