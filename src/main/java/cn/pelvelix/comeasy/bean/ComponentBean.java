/*
 * Holds every setting that any control kind may need in one flat class, so an instance uses only
 * the fields its componentName calls for and leaves the others null, 0 or false; nothing here
 * checks that a control's fields fit its kind. Detail tables nest further ComponentBean objects,
 * so a page's controls form a tree that readers walk through subcomponent.
 */
package cn.pelvelix.comeasy.bean;

import java.util.List;

/**
 * One control of a low-code form page, read from the page's JSON. componentName names the kind of
 * control (see ComponentEnum); elementId and field identify it in results and formulas. Flags such
 * as isShow and isRequired are 1 for yes; padding and margin are "left,top,right,bottom" texts.
 * A detail table keeps its own controls in subcomponent; a formula keeps its terms in equation.
 */
public class ComponentBean {
    /**
     * Neither elementId nor field is checked here for null or uniqueness; two controls of one page
     * that share a value cannot be told apart by anything matching on it.
     */
    private String elementId;
    private String componentName;
    private String field;
    /**
     * label, title, titleText and buttonText are separate texts kept as sent; which of them a
     * control kind shows is decided outside this class.
     */
    private String label;
    private String title;
    private String type;
    private String placeholder;
    /**
     * defaultValue is a string even for number or date controls, so whoever applies it must parse
     * it; it is null when the JSON has no default.
     */
    private String defaultValue;
    private String suffix;
    private String format;
    /**
     * Following the documented order, a padding of "8,4,8,4" splits on its commas into left 8, top
     * 4, right 8 and bottom 4; nothing here checks that the text has four parts.
     */
    private String padding;
    private String margin;
    /**
     * The int flags fall back to 0 when their key is missing, so an omitted isShow or isRequired
     * reads as the not-yes value rather than as unknown.
     */
    private int isShow;
    private int isRequired;
    private int borderBottom;
    /**
     * decimals, freedom, totalStatus and fileLimit are ints with no range set here; a missing key
     * leaves each at 0, so a fileLimit of 0 cannot tell an unsent limit from a limit of zero.
     */
    private int decimals;
    private int freedom;
    private int totalStatus;
    private int fileLimit;
    private String fileType;
    private String dateType;
    private String buttonText;
    private String titleText;
    private String calculationValue;
    private String memberScope;
    private String associationType;
    /**
     * The list fields stay null, not empty, when their key is absent, so associationIdList,
     * enumValue and multiSelectValue need a null check before they are iterated.
     */
    private List<String> associationIdList;
    private List<String> enumValue;
    private List<String> multiSelectValue;
    /**
     * equation keeps its terms in the order the JSON lists them; this class neither parses nor
     * validates them.
     */
    private List<String> equation;
    /**
     * Entries of a detail table are full ComponentBean objects and may hold subcomponent lists of
     * their own, so code that gathers every control of a page has to recurse into them.
     */
    private List<ComponentBean> subcomponent;
    /**
     * multiple is a boolean, unlike the int flags, so its JSON value has to be true or false; a
     * number such as 1 there makes Gson throw and fail the whole parse.
     */
    private boolean multiple;

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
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

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getPadding() {
        return padding;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getBorderBottom() {
        return borderBottom;
    }

    public void setBorderBottom(int borderBottom) {
        this.borderBottom = borderBottom;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public int getFreedom() {
        return freedom;
    }

    public void setFreedom(int freedom) {
        this.freedom = freedom;
    }

    public int getTotalStatus() {
        return totalStatus;
    }

    public void setTotalStatus(int totalStatus) {
        this.totalStatus = totalStatus;
    }

    public int getFileLimit() {
        return fileLimit;
    }

    public void setFileLimit(int fileLimit) {
        this.fileLimit = fileLimit;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getCalculationValue() {
        return calculationValue;
    }

    public void setCalculationValue(String calculationValue) {
        this.calculationValue = calculationValue;
    }

    public String getMemberScope() {
        return memberScope;
    }

    public void setMemberScope(String memberScope) {
        this.memberScope = memberScope;
    }

    public String getAssociationType() {
        return associationType;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }

    public List<String> getAssociationIdList() {
        return associationIdList;
    }

    public void setAssociationIdList(List<String> associationIdList) {
        this.associationIdList = associationIdList;
    }

    public List<String> getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(List<String> enumValue) {
        this.enumValue = enumValue;
    }

    public List<String> getMultiSelectValue() {
        return multiSelectValue;
    }

    public void setMultiSelectValue(List<String> multiSelectValue) {
        this.multiSelectValue = multiSelectValue;
    }

    public List<String> getEquation() {
        return equation;
    }

    public void setEquation(List<String> equation) {
        this.equation = equation;
    }

    public List<ComponentBean> getSubcomponent() {
        return subcomponent;
    }

    public void setSubcomponent(List<ComponentBean> subcomponent) {
        this.subcomponent = subcomponent;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
