/*
 * Holds the result of one rendered form component: its IDs and field name, a display label next to
 * the raw value, any calculated value, a multiple-selection flag, the approval card title, and the
 * steps chosen for free nodes. Unlike CommonFriendInfo and ObjectStepInfo, it does not implement
 * Serializable. Its accessors only store and return references.
 */
package cn.pelvelix.comeasy.bean;

import java.util.List;

public class ComponentResult{

    private String elementId;//组件 id
    private String  field;    //字段名称
    private String label;    //字段值
    private String value;    // 字段真实值
    /**
     * The getter returns the stored list itself, so changes a caller makes to it change this
     * result. The list is null until set.
     */
    private List<ObjectStepInfo> freeStepInfo;  /*自由节点已选步骤*/
    private String componentName;


    /**
     * Stored as a String, while ObjectStepInfo stores its flowPathId as an int that defaults to
     * -1. Copying between the two needs an explicit conversion.
     */
    private String flowPathId;

    private String title;//审批卡片的title

    /**
     * Only stored here. Nothing in this class computes it from value or label.
     */
    private String calculationValue;
    /**
     * Defaults to false until setMultiple is called.
     */
    private boolean multiple;

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ObjectStepInfo> getFreeStepInfo() {
        return freeStepInfo;
    }

    public void setFreeStepInfo(List<ObjectStepInfo> freeStepInfo) {
        this.freeStepInfo = freeStepInfo;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getFlowPathId() {
        return flowPathId;
    }

    public void setFlowPathId(String flowPathId) {
        this.flowPathId = flowPathId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCalculationValue() {
        return calculationValue;
    }

    public void setCalculationValue(String calculationValue) {
        this.calculationValue = calculationValue;
    }
}
