/*
 * Carries the data of one approval: identifiers, channel ids, action URLs, int flags, timestamps
 * as text, history, template, step information, and free-form Gson trees for form and extra data.
 * It holds no logic; every getter returns the stored reference and every setter replaces it, so a
 * caller that changes a returned list or Gson tree changes this bean too.
 */
package cn.pelvelix.comeasy.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class ApprovalDetailsBean {
    /**
     * title and flowTitle are separate fields, and nothing here ties one to the other.
     */
    private String title;
    private String flowId;
    private String uuid;
    private String userId;
    private String appChannelId;
    private String dataChannelId;
    /**
     * refuseUrl, passUrl and approverUrl are kept exactly as set; nothing here joins them to a
     * base address.
     */
    private String refuseUrl;
    private String passUrl;
    private String approverUrl;
    /**
     * The flags from here to rejectMustAlert are plain ints with a default of 0. Callers compare
     * numbers; nothing here turns them into booleans.
     */
    private int isApproval;
    private int isThisApproval;
    private int isCc;
    private int isConditionApprove;
    private int isInterrupt;
    private int withdraw;
    private int withdrawPathId;
    private int rejectMustAlert;
    /**
     * Starts at -1 rather than 0, so an instance where this was never set still reads -1, which
     * stays distinct from a real 0.
     */
    private int isResubmit = -1;
    private int flowPathId;
    /**
     * createTime and updateTime are held as unparsed text.
     */
    private String createTime;
    private String updateTime;
    private int status;
    /**
     * Null until set; the getter hands out this same list.
     */
    private List<ApprovalHistoryBean> history;
    private PageBean template;
    /**
     * customize, tempInfo and tempShowData stay raw Gson arrays, not typed beans, so callers must
     * read their elements by key.
     */
    private JsonArray customize;
    private JsonArray tempInfo;
    /**
     * Like isResubmit, this starts at -1, so the unset state differs from 0.
     */
    private int freedom = -1;
    /**
     * stepInfoList and stepInfoByInfo are independent. Nothing here checks that their sizes or
     * contents match.
     */
    private List<ObjectStepInfo> stepInfoList;
    private String avatar;
    private String showName;
    private JsonArray tempShowData;
    /**
     * A list of lists, each held as given. Either level may be null or empty.
     */
    private List<List<ApprovalUserBean>> stepInfoByInfo;
    /**
     * Raw Gson object; any key lookup is left to the caller.
     */
    private JsonObject extraContent;
    /**
     * Set and read independently of pdfPath; nothing here requires both to be present.
     */
    private String pdfTitle;
    private String pdfPath; //页面文件
    private String flowTitle;

    public String getPdfTitle() {
        return pdfTitle;
    }

    public void setPdfTitle(String pdfTitle) {
        this.pdfTitle = pdfTitle;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public JsonObject getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(JsonObject extraContent) {
        this.extraContent = extraContent;
    }

    /**
     * Returns -1 if neither the setter nor any other code has changed the field.
     */
    public int getIsResubmit() {
        return isResubmit;
    }

    public void setIsResubmit(int isResubmit) {
        this.isResubmit = isResubmit;
    }

    public int getFlowPathId() {
        return flowPathId;
    }

    public void setFlowPathId(int flowPathId) {
        this.flowPathId = flowPathId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppChannelId() {
        return appChannelId;
    }

    public void setAppChannelId(String appChannelId) {
        this.appChannelId = appChannelId;
    }

    public String getDataChannelId() {
        return dataChannelId;
    }

    public void setDataChannelId(String dataChannelId) {
        this.dataChannelId = dataChannelId;
    }

    public String getRefuseUrl() {
        return refuseUrl;
    }

    public void setRefuseUrl(String refuseUrl) {
        this.refuseUrl = refuseUrl;
    }

    public String getPassUrl() {
        return passUrl;
    }

    public void setPassUrl(String passUrl) {
        this.passUrl = passUrl;
    }

    public String getApproverUrl() {
        return approverUrl;
    }

    public void setApproverUrl(String approverUrl) {
        this.approverUrl = approverUrl;
    }

    public int getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }

    public int getRejectMustAlert() {
        return rejectMustAlert;
    }

    public void setRejectMustAlert(int rejectMustAlert) {
        this.rejectMustAlert = rejectMustAlert;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ApprovalHistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<ApprovalHistoryBean> history) {
        this.history = history;
    }

    public PageBean getTemplate() {
        return template;
    }

    public void setTemplate(PageBean template) {
        this.template = template;
    }

    public JsonArray getCustomize() {
        return customize;
    }

    public void setCustomize(JsonArray customize) {
        this.customize = customize;
    }

    public JsonArray getTempInfo() {
        return tempInfo;
    }

    public void setTempInfo(JsonArray tempInfo) {
        this.tempInfo = tempInfo;
    }

    public int getFreedom() {
        return freedom;
    }

    public void setFreedom(int freedom) {
        this.freedom = freedom;
    }

    public List<ObjectStepInfo> getStepInfoList() {
        return stepInfoList;
    }

    public void setStepInfoList(List<ObjectStepInfo> stepInfoList) {
        this.stepInfoList = stepInfoList;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public JsonArray getTempShowData() {
        return tempShowData;
    }

    public void setTempShowData(JsonArray tempShowData) {
        this.tempShowData = tempShowData;
    }

    public List<List<ApprovalUserBean>> getStepInfoByInfo() {
        return stepInfoByInfo;
    }

    public void setStepInfoByInfo(List<List<ApprovalUserBean>> stepInfoByInfo) {
        this.stepInfoByInfo = stepInfoByInfo;
    }

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    public int getIsThisApproval() {
        return isThisApproval;
    }

    public void setIsThisApproval(int isThisApproval) {
        this.isThisApproval = isThisApproval;
    }

    public int getIsCc() {
        return isCc;
    }

    public void setIsCc(int isCc) {
        this.isCc = isCc;
    }

    public int getIsConditionApprove() {
        return isConditionApprove;
    }

    public void setIsConditionApprove(int isConditionApprove) {
        this.isConditionApprove = isConditionApprove;
    }

    public int getIsInterrupt() {
        return isInterrupt;
    }

    public void setIsInterrupt(int isInterrupt) {
        this.isInterrupt = isInterrupt;
    }

    public int getWithdrawPathId() {
        return withdrawPathId;
    }

    public void setWithdrawPathId(int withdrawPathId) {
        this.withdrawPathId = withdrawPathId;
    }

    public String getFlowTitle() {
        return flowTitle;
    }

    public void setFlowTitle(String flowTitle) {
        this.flowTitle = flowTitle;
    }
}
