/*
 * Room row listing a group message's member ids and reader ids, found through getMessageReadStatus
 * by localMessageId.
 */
package cn.pelvelix.im.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "message_read_status_entity")
public class MessageReadStatusEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public long localMessageId;

    //群成员的id
    public List<String> userIds;

    // 已读userIds
    public List<String> readUserIds;

}
