package cn.pelvelix.comeasy.constant;

/**
 * 描述: 组件渲染引擎示例类型
 */
public enum ComponentEnum {
    //Input 输入框,数字
    INPUT("input"),
    //Select 下拉框
    SELECT("select"),
    //DatePicker 时间选择器
    DATEPICKER("date-picker"),
    //TimePicker 时间段选择器
    TIMEPICKER("time-picker"),
    //Upload 上传组件
    UPLOAD("upload"),
    //Textarea 多行文本
    TEXTAREA("textarea"),
    //Audit 审核人节点
    AUDIT("audit"),
    //Details 明细
    DETAILS("details"),
    //Amount 金额组件
    AMOUNT("amount"),
    //Associated 关联审批
    ASSOCIATED("associated"),
    //Equation 逻辑组件
    EQUATION("equation"),
    //Department 部门组件
    DEPARTMENT("department"),
    //user 选择人员组件
    USER("user"),
    //text 附本文描述
    TEXT("text");

    /**
     * Text matched against the server's component names; changing a value breaks the lookup for
     * that component.
     */
    private final String type;

    ComponentEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
