package cn.pelvelix.im.bean;

import java.io.Serializable;

/**
 * The current user's notes on a contact (remark), kept with the contact's profile.
 */
public class RemarkInfoEntity implements Serializable {
    /**
     * Serializing this object throws NotSerializableException unless the remark held here is
     * itself Serializable.
     */
    private RemarkEntity remark;

    public RemarkEntity getRemark() {
        return remark;
    }

    public void setRemark(RemarkEntity remark) {
        this.remark = remark;
    }
}
