package cn.pelvelix.lowcode.bean;

/**
 * One option of a multiple-choice component and whether it is checked.
 */
public class MultiSelect {

    private String value;
    /**
     * Defaults to false, so options start unchecked.
     */
    private boolean selected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
