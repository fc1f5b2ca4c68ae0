/*
 * Holds an owner's id list in one row, which the DAO reads with LIMIT 1.
 */
package cn.pelvelix.im.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * 好友关系表
 *
 * */
@Entity(tableName = "friend_relation_entity")
public class FriendRelationEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String ownerId;

    public List<String> ids;
}
