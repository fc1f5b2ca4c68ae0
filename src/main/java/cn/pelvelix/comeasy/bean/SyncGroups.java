package cn.pelvelix.comeasy.bean;

import cn.pelvelix.im.room.entity.GroupInfoEntity;

import java.util.List;

/**
 * Carries a batch of group entities together with a count. The count is stored as given and is
 * never derived from the list's size.
 */
public class SyncGroups {
    private List<GroupInfoEntity> groupList;
    private int groupCount;

    public List<GroupInfoEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupInfoEntity> groupList) {
        this.groupList = groupList;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }
}
