package cn.pelvelix.comeasy.bean;

import java.util.List;

/**
 * Carries a batch of user entities and a count. The two setters work independently, so dataCount
 * is not kept equal to the list's size.
 */
public class SyncUserBean {
    private int dataCount;  //	数据量	W
    private List<UserInfoEntity> dataList;

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public List<UserInfoEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<UserInfoEntity> dataList) {
        this.dataList = dataList;
    }

}
