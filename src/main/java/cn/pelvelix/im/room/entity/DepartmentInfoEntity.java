/*
 * Room row for a department under an owner, with child department, user and position ids;
 * getDepartmentInfoWith returns the highest-id match.
 */
package cn.pelvelix.im.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "department_info_entity")
public class DepartmentInfoEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String departmentId;

    public String name;

    public List<String> childDepartmentIds;

    public List<String> userIds;

    public List<String> positionIds;

    public String ownerId;
}
