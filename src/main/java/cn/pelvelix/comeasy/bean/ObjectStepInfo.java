/*
 * Describes one step of an approval flow for Java serialization. It holds the step's own, source
 * and destination IDs, branch conditions as Gson JSON objects, type, status and freedom codes, the
 * chosen notification and CC users, an edit flag, a title, a weight, and pass, go-back and
 * withdraw rules. Several fields start at non-zero defaults: stepId and srcId are "", and
 * flowPathId, freedom and weight are -1. This means an unset step reads differently from one set
 * to 0. Every accessor only stores or returns the field, so lists and JSON objects are shared with
 * callers rather than copied.
 */
package cn.pelvelix.comeasy.bean;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObjectStepInfo implements Serializable {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<JsonObject> conditions;
    /**
     * The empty-string default keeps getStepId non-null until a setter runs. setStepId still
     * accepts null.
     */
    private String stepId = "";
    private String srcId = "";
    /*自由节点id，默认是-1，从草稿等地方进来的数据不需要考虑自由节点是否已选择情况*/
    private int flowPathId = -1;
    /**
     * Typed as ArrayList in both the getter and the setter, so callers must pass that class rather
     * than any List. It is null until set.
     */
    private ArrayList<String> desId;
    private int type = 0;  /*自由节点类型，0-自动匹配，1，固定  2 为自由*/
    /**
     * Plain int, separate from stepId. An unset step reads 0.
     */
    private int id;  /*流程id*/
    /*节点状态：0-开始，1-结束，2-审批，3-会签，4-抄送*/
    private int status;
    /**
     * Null until set. Changes made through the returned object affect this step.
     */
    private JsonObject extraContent;
    /*自由节点 0不可选，1选择负责人，2选择审核人*/
    private int freedom = -1;
    /*已选择通知人*/
    private List<ApprovalUserBean> notification;
    /*已选择通知人*/
    private List<ApprovalUserBean> ccNotification;
    /**
     * Boxed Boolean. After setEdit(null), unboxing getEdit() in a condition throws
     * NullPointerException.
     */
    private Boolean isEdit = false;  /*是否处于修改状态下*/
    private String title; //节点名称
    /**
     * Starts at -1, so a step whose weight was never assigned reads -1 rather than 0.
     */
    private int weight = -1;  /*节点的权重，因为我们数据是全量jsonArray,权重比id更加稳定，所以用以替代id*/

    private int passAll;
    /**
     * passCons and pass_cons are two separate fields with their own accessors. Setting one leaves
     * the other unchanged.
     */
    private String passCons;
    private String pass_cons; /*通过条件，1-所有人，2-其中一人，*/
    /**
     * Plain int, so it reads 0 until setGoback is called.
     */
    private int goback; /*是否可以被退回  0不可退回，1等前一个退回，2任意退回，默认2*/
    /**
     * Held as a String while goback is an int, so its codes must be compared as text.
     */
    private String withdraw; /*是否可以被撤回  0不可撤回，1全部退回后，2自己操作后*/

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public List<JsonObject> getConditions() {
        return conditions;
    }

    public void setConditions(List<JsonObject> conditions) {
        this.conditions = conditions;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public ArrayList<String> getDesId() {
        return desId;
    }

    public void setDesId(ArrayList<String> desId) {
        this.desId = desId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JsonObject getExtraContent() {
        return extraContent;
    }

    public void setExtraContent(JsonObject extraContent) {
        this.extraContent = extraContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Boolean getEdit() {
        return isEdit;
    }

    public void setEdit(Boolean edit) {
        isEdit = edit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFlowPathId() {
        return flowPathId;
    }

    public void setFlowPathId(int flowPathId) {
        this.flowPathId = flowPathId;
    }

    public String getPass_cons() {
        return pass_cons;
    }

    public void setPass_cons(String pass_cons) {
        this.pass_cons = pass_cons;
    }

    public List<ApprovalUserBean> getNotification() {
        return notification;
    }

    public void setNotification(List<ApprovalUserBean> notification) {
        this.notification = notification;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public int getGoback() {
        return goback;
    }

    public void setGoback(int goback) {
        this.goback = goback;
    }

    public String getPassCons() {
        return passCons;
    }

    public void setPassCons(String passCons) {
        this.passCons = passCons;
    }

    public List<ApprovalUserBean> getCcNotification() {
        return ccNotification;
    }

    public void setCcNotification(List<ApprovalUserBean> ccNotification) {
        this.ccNotification = ccNotification;
    }

    public int getPassAll() {
        return passAll;
    }

    public void setPassAll(int passAll) {
        this.passAll = passAll;
    }

    public int getFreedom() {
        return freedom;
    }

    public void setFreedom(int freedom) {
        this.freedom = freedom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
