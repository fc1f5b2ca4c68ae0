package cn.pelvelix.comeasy.bean;

import java.util.List;

/**
 * The current user's friend list as friend/getFriendList returns it.
 */
public class SyncFriends {
    /**
     * This is null, not empty, when the reply omits dataList, so check it before iterating.
     */
    private List<UserInfoEntity> dataList;

    public List<UserInfoEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<UserInfoEntity> dataList) {
        this.dataList = dataList;
    }
}
