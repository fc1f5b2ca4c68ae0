package cn.pelvelix.comeasy.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * One approval row in a list; being Serializable, it can be put into an Intent or Bundle as a
 * whole.
 */
public class ApprovalListResult implements Serializable{

    private int id;
    private String title;
    private int flowPathId;//审批流程模板
    private int type;//审批流程类型
    private String uuid;
    private String appChannelId;
    private String dataChannelId;
    private String createTime;
    /**
     * JsonArray and JsonObject from Gson are not Serializable, so serializing an instance fails if
     * this field or extraContent is set.
     */
    private JsonArray tempInfo;
    private int status;
    private JsonArray tempShowData;
    private String createAvatar;
    /**
     * Selection state is kept on the item itself, so it is lost when the list is rebuilt from
     * fresh data.
     */
    private boolean isSelected;
    private JsonObject extraContent;
    /**
     * Element type must also be Serializable, or serializing a non-null list fails.
     */
    private List<ObjectStepInfo> stepInfoList;
    private int isInterrupt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFlowPathId() {
        return flowPathId;
    }

    public void setFlowPathId(int flowPathId) {
        this.flowPathId = flowPathId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public JsonArray getTempInfo() {
        return tempInfo;
    }

    public void setTempInfo(JsonArray tempInfo) {
        this.tempInfo = tempInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public JsonArray getTempShowData() {
        return tempShowData;
    }

    public void setTempShowData(JsonArray tempShowData) {
        this.tempShowData = tempShowData;
    }

    public String getCreateAvatar() {
        return createAvatar;
    }

    public void setCreateAvatar(String createAvatar) {
        this.createAvatar = createAvatar;
    }

    /**
     * Named isSelected, so bean tools see the property as "selected", not "isSelected".
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public JsonObject getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(JsonObject extraContent) {
        this.extraContent = extraContent;
    }

    public List<ObjectStepInfo> getStepInfoList() {
        return stepInfoList;
    }

    public void setStepInfoList(List<ObjectStepInfo> stepInfoList) {
        this.stepInfoList = stepInfoList;
    }

    public int getIsInterrupt() {
        return isInterrupt;
    }

    public void setIsInterrupt(int isInterrupt) {
        this.isInterrupt = isInterrupt;
    }
}
