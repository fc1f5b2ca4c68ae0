package cn.pelvelix.lowcode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a form-engine layout tree: the component's display data, its trigger and its child
 * nodes. The lowcode and the worker form engines each have their own node class (T) and share this
 * implementation; T is the node type of the children.
 */
public abstract class BaseEngineViewBean<T extends BaseEngineViewBean<T>> {

    /**
     * A trigger and a child's later data are matched to a node by this id.
     */
    private String id;
    private String label;
    private String icon;
    private String iconPosition;
    private String alignContent;
    private String justifyContent;
    private String style;
    private String type;
    private String typeTag;
    private String url;
    private String infoId;
    /**
     * Kept as the raw string; readers parse it themselves.
     */
    private String value;
    /**
     * Null unless set.
     */
    private EngineTriggerBean trigger;
    /**
     * Null on a leaf; the first add creates the list.
     */
    private List<T> childView;

    /**
     * A new, empty node of the concrete type, for children added by id.
     */
    protected abstract T newNode();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconPosition() {
        return iconPosition;
    }

    public void setIconPosition(String iconPosition) {
        this.iconPosition = iconPosition;
    }

    public String getAlignContent() {
        return alignContent;
    }

    public void setAlignContent(String alignContent) {
        this.alignContent = alignContent;
    }

    public String getJustifyContent() {
        return justifyContent;
    }

    public void setJustifyContent(String justifyContent) {
        this.justifyContent = justifyContent;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * The component's data as a string, e.g. a JSON document for approvals and remarks.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public EngineTriggerBean getTrigger() {
        return trigger;
    }

    public void setTrigger(EngineTriggerBean trigger) {
        this.trigger = trigger;
    }

    /**
     * Null until a child is added.
     */
    public List<T> getChildView() {
        // The live list; callers must check for null.
        return childView;
    }

    /**
     * Adds a child node that carries only the given id; its data is filled in later by id.
     */
    public void setChildView(String childId) {
        // The child has only its id until its data is filled in.
        T child = newNode();
        child.setId(childId);
        // Despite the setter name, this appends and never replaces existing children.
        addChildView(child);
    }

    public void addChildView(T child) {
        if (childView == null) {
            childView = new ArrayList<>();
        }
        childView.add(child);
    }
}
