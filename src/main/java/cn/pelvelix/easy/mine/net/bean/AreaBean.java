package cn.pelvelix.easy.mine.net.bean;

/**
 * Description: 地址数据解析实体描述“区/县”，也是省、市节点的共同部分
 * One node of the bundled area data: id is the region code, level 1 for a province, 2 for a city
 * and 3 for a district.
 */
public class AreaBean {
    /**
     * No setters, so a node is fixed once built.
     */
    private int id;
    private int level;
    private String name;

    public AreaBean(int id, int level, String name) {
        this.id = id;
        this.level = level;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
