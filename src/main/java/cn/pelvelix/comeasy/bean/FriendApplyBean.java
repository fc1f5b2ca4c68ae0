package cn.pelvelix.comeasy.bean;

import java.util.List;

/**
 * A page of friend requests: the number of pending requests and the request rows.
 */
public class FriendApplyBean {
    /**
     * dataCount counts pending requests only, so it need not equal the number of rows in dataList.
     */
    private int dataCount;
    private List<CommonFriendInfo> dataList;

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public List<CommonFriendInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<CommonFriendInfo> dataList) {
        this.dataList = dataList;
    }
}
