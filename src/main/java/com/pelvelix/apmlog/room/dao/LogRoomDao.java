/*
 * Declares the Room queries over apm_log. Inserts return the new row id, and updates and deletes
 * return how many rows changed. The selects split rows by type and by send_status, and the two
 * counts cover pending rows and the whole table.
 */
package com.pelvelix.apmlog.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pelvelix.apmlog.room.entity.LogEntity;

import java.util.List;

/**
 * Access to the apm_log table; implemented by LogRoomDao_Impl.
 */
@Dao
public interface LogRoomDao {

    @Insert
    long insertLogEntity(LogEntity entity);

    @Delete
    int deleteSystemLog(LogEntity entity);

    @Update
    int updateSystemLog(LogEntity entity);

    @Update
    int updateSystemLogs(List<LogEntity> entity);

    @Query("DELETE FROM apm_log WHERE id = :logId")
    int deleteSystemLogWith(long logId);

    @Query("SELECT * FROM apm_log WHERE type = 1")
    List<LogEntity> getAllError();

    /**
     * Oldest first, ordered by comparing local_time as TEXT, so the order follows time only while
     * that text sorts the same way the times do.
     */
    @Query("SELECT * FROM apm_log WHERE(type = 2 OR type = 3) AND send_status = 0 ORDER BY local_time ASC")
    List<LogEntity> getRemainingDatas();

    @Query("SELECT * FROM apm_log WHERE send_status = 1 ORDER BY local_time ASC ")
    List<LogEntity> getSentDatas();

    @Query("SELECT COUNT(*) FROM apm_log WHERE send_status = 0")
    int getPendStatusCount();

    @Query("SELECT COUNT(*) FROM apm_log")
    int getAllCount();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM apm_log WHERE id = :logId")
    LogEntity getSystemLogWith(long logId);
}
