package cn.pelvelix.comeasy.constant;

/**
 * @Description 占位组件
 */
@Deprecated
public enum EngineComponent {

    //视图
    VIEW("view"),
    //标题
    PAGETITLE("page-title"),
    //图标
    ICON("el-icons"),
    //文本
    TEXT("el-text"),
    //图片数组
    IMAGE("el-images"),
    //标签列表
    TAG("el-tags"),
    //标题
    TITLE("approval-title"),
    //附件列表
    ANNEXLIST("el-annexList"),
    //操作按钮
    DRAWABLETEXT("el-buttons"),
    //审批操作
    CONTROL("approval-contral"),
    //底部版权信息
    FOOTER("footer"),
    //备注
    REMARK("approval-remark"), ;

    private final String type;

    EngineComponent(String tpye) {
        this.type = tpye;
    }

    public String getValue() {
        return type;
    }
}
