/*
 * Maps each component kind to the type string used for it in data; getValue returns that string,
 * and no lookup from string back to constant is provided here.
 */
package cn.pelvelix.easy.worker.view.widget.viewengine;

public enum EngineComponent {
    VIEW("view"),
    PAGETITLE("page-title"),
    ICON("el-icons"),
    TEXT("el-text"),
    IMAGE("el-images"),
    TAG("el-tags"),
    TITLE("approval-title"),
    ANNEXLIST("el-annexList"),
    DRAWABLETEXT("el-buttons"),
    CONTROL("approval-contral"),
    FOOTER("footer"),
    REMARK("approval-remark");

    private final String type;

    EngineComponent(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }

}
