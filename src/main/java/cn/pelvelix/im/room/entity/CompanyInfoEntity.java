/*
 * Room row for a company under an owner, listing its child company, user, department and position
 * ids. getCompanyInfoWith reads back the matching row with the highest id.
 */
package cn.pelvelix.im.room.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.pelvelix.im.utils.MathUtil;

import java.util.List;
import java.util.Objects;

@Entity(tableName = "company_info_entity")
public class CompanyInfoEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String companyId;

    public String name;

    public List<String> childCompanyIds;

    public List<String> userIds;

    public List<String> departmentIds;

    public List<String> positionIds;

    public String ownerId;

    /**
     * Equality compares companyId, name and the four id lists through MathUtil.equalLists,
     * ignoring id and ownerId. The same company stored under two owners therefore compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompanyInfoEntity that = (CompanyInfoEntity) o;
        return TextUtils.equals(companyId, that.companyId) &&
                TextUtils.equals(name, that.name) &&
                MathUtil.equalLists(childCompanyIds, that.childCompanyIds) &&
                MathUtil.equalLists(userIds, that.userIds) &&
                MathUtil.equalLists(departmentIds, that.departmentIds) &&
                MathUtil.equalLists(positionIds, that.positionIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, childCompanyIds, userIds, departmentIds, positionIds, ownerId);
    }
}
