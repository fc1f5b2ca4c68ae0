/*
 * Room database with ten entity tables, all read and written through the one IMRoomDao from
 * roomDao(). StringToObject is registered for the whole database, so its converters apply to every
 * entity and query.
 */
package cn.pelvelix.im.room.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import cn.pelvelix.im.interfaces.IMRoomDao;
import cn.pelvelix.im.room.converter.StringToObject;
import cn.pelvelix.im.room.entity.ChatIndexEntity;
import cn.pelvelix.im.room.entity.ChatMessageEntity;
import cn.pelvelix.im.room.entity.ChatUserInfoEntity;
import cn.pelvelix.im.room.entity.CompanyInfoEntity;
import cn.pelvelix.im.room.entity.DepartmentInfoEntity;
import cn.pelvelix.im.room.entity.FriendRelationEntity;
import cn.pelvelix.im.room.entity.GroupInfoEntity;
import cn.pelvelix.im.room.entity.GroupUserRelationEntity;
import cn.pelvelix.im.room.entity.MessageReadStatusEntity;
import cn.pelvelix.im.room.entity.PositionInfoEntity;

/**
 * Schema version 1 has no exported schema file. After any entity field changes, Room refuses to
 * open an existing file unless the version rises and a migration or destructive fallback is
 * supplied.
 */
@Database(entities = {
        ChatIndexEntity.class,
        ChatUserInfoEntity.class,
        ChatMessageEntity.class,
        GroupInfoEntity.class,
        GroupUserRelationEntity.class,
        MessageReadStatusEntity.class,
        FriendRelationEntity.class,
        CompanyInfoEntity.class,
        DepartmentInfoEntity.class,
        PositionInfoEntity.class
}, version = 1, exportSchema = false)
@TypeConverters(StringToObject.class)
public abstract class IMRoomDatabase extends RoomDatabase {

    public abstract IMRoomDao roomDao();

}
