package cn.pelvelix.comeasy.bean;

import java.io.Serializable;

/**
 * A friend label; friends keep their labels, so it is Serializable like FriendBean.
 */
public class Label implements Serializable {
    /**
     * This is an Integer, not an int, so a label with no id stays null instead of becoming 0.
     */
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
