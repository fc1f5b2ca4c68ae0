/*
 * Room row for a position under an owner, with child position and user ids; getPositionInfoWith
 * returns the highest-id match.
 */
package cn.pelvelix.im.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "position_info_entity")
public class PositionInfoEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String positionId;

    public String name;

    public List<String> childPositionIds;

    public List<String> userIds;

    public String ownerId;
}
