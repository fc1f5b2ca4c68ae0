/*
 * Holds one approval list row, including a selection flag, and supports Java serialization. Plain
 * fields go through default serialization. The three Gson trees and the step list are taken out
 * before defaultWriteObject and written after it as JSON strings. readObject reads the default
 * fields first, then the four strings in the same order, and parses each one back, so the two
 * methods fix a stream layout that must change together.
 */
package cn.pelvelix.comeasy.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class ApprovalListResult implements Serializable{

    private int id;
    private String title;
    /**
     * Stored as an int id, with no lookup here.
     */
    private int flowPathId;//审批流程模板
    private int type;//审批流程类型
    private String uuid;
    private String appChannelId;
    private String dataChannelId;
    private String createTime;
    /**
     * JsonArray and JsonObject from Gson are not Serializable, so this field, tempShowData and
     * extraContent are written as JSON text by writeObject and parsed back by readObject.
     */
    private JsonArray tempInfo;
    private int status;
    private JsonArray tempShowData;
    private String createAvatar;
    /**
     * Included in default serialization, so a deserialized copy keeps its selection state.
     */
    private boolean isSelected;
    private JsonObject extraContent;
    /**
     * Its steps hold Gson trees and approver beans too, so writeObject writes it as JSON text.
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

    /**
     * Copies the four fields to locals, then nulls them so defaultWriteObject never touches them.
     * The finally block restores them, so the live object stays intact even if writing throws.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonArray info = tempInfo;
        JsonArray showData = tempShowData;
        JsonObject extra = extraContent;
        List<ObjectStepInfo> steps = stepInfoList;
        tempInfo = null;
        tempShowData = null;
        extraContent = null;
        stepInfoList = null;
        try {
            out.defaultWriteObject();
        } finally {
            tempInfo = info;
            tempShowData = showData;
            extraContent = extra;
            stepInfoList = steps;
        }
        // A null field is written as a null string instead of text, so readObject can tell it
        // apart from an empty "[]" or "{}".
        out.writeObject(info == null ? null : info.toString());
        out.writeObject(showData == null ? null : showData.toString());
        out.writeObject(extra == null ? null : extra.toString());
        // The list goes through Gson because its steps contain Gson trees. For example, an empty
        // list becomes "[]".
        out.writeObject(steps == null ? null : new Gson().toJson(steps));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The four reads after this must keep the write order: tempInfo, tempShowData,
        // extraContent, stepInfoList. Swapping any two would parse one field's JSON into another.
        in.defaultReadObject();
        String info = (String) in.readObject();
        String showData = (String) in.readObject();
        String extra = (String) in.readObject();
        String steps = (String) in.readObject();
        // getAsJsonArray and getAsJsonObject throw if the stored text parses to a different JSON
        // kind. For example, "{}" read as an array fails.
        tempInfo = info == null ? null : new JsonParser().parse(info).getAsJsonArray();
        tempShowData = showData == null ? null : new JsonParser().parse(showData).getAsJsonArray();
        extraContent = extra == null ? null : new JsonParser().parse(extra).getAsJsonObject();
        // The TypeToken keeps the element type, so Gson builds ObjectStepInfo instances. A null
        // string gives null, and "[]" gives an empty list.
        stepInfoList = steps == null ? null : new Gson().fromJson(steps, new TypeToken<List<ObjectStepInfo>>() {
        }.getType());
    }
}
