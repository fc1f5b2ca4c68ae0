package com.pelvelix.apmlog.room.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pelvelix.apmlog.room.dao.LogRoomDao;
import com.pelvelix.apmlog.room.entity.LogEntity;

/**
 * Local store of the collected logs (file local_system_log.db); implemented by LogDatabase_Impl.
 */
@Database(entities = {LogEntity.class}, version = 1, exportSchema = false)
public abstract class LogDatabase extends RoomDatabase {

    // Each database instance hands out one shared DAO, created on first call.
    public abstract LogRoomDao roomDao();

}
