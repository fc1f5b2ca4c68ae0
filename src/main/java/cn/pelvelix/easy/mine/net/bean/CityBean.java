/*
 * Province-level area node: an AreaBean that adds a list of CityListBean city nodes, each of which
 * holds its own AreaBean districts.
 */
package cn.pelvelix.easy.mine.net.bean;

import java.util.ArrayList;

/**
 * Description: 地址数据解析实体描述“省”
 */

public class CityBean extends AreaBean {
    /**
     * Null until setCityList is called, because the constructor fills only the AreaBean fields.
     */
    private ArrayList<CityListBean> cityList;
    protected CityBean(int id, int level, String name) {
        super(id, level, name);
    }

    public ArrayList<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityListBean> cityList) {
        this.cityList = cityList;
    }
}
