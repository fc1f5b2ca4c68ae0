/*
 * City-level area node: an AreaBean that carries the AreaBean districts beneath it, read and
 * written through getArea and setArea.
 */
package cn.pelvelix.easy.mine.net.bean;

import java.util.ArrayList;

/**
 * Description: 地址数据解析实体描述“市”
 */

public class CityListBean extends AreaBean {
    private ArrayList<AreaBean> areaList;
    protected CityListBean(int id, int level, String name) {
        super(id, level, name);
    }
    public ArrayList<AreaBean> getArea() {
        return areaList;
    }

    public void setArea(ArrayList<AreaBean> info) {
        this.areaList = info;
    }
}
