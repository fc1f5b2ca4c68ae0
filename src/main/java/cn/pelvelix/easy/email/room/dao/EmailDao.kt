/*
 * Room DAO for EmailTable, where readFlag also holds soft deletion. removeToDelete sets readFlag
 * to 2, and both the paged list and setAllRead skip those rows, while setAllRead marks the rest as
 * 1. The LiveData queries re-emit when the table changes and do not exclude flag 2. The
 * plain-return queries run synchronously. Inserts use Room's ABORT strategy, so a duplicate
 * emailId throws.
 */
package cn.pelvelix.easy.email.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import cn.pelvelix.easy.email.room.entity.Email

/**
 * Pages are a fixed 10 rows, newest sendTime first, and start is a row offset rather than a page
 * number. For example, start = 20 returns rows 21 to 30. A start past the end returns an empty
 * list.
 */
@Dao
interface EmailDao {
    /**
     * 获取收件数据集合
     * */
    @Query("SELECT * FROM EmailTable WHERE account=:account AND `type`=:type AND readFlag != 2 ORDER BY `sendTime` DESC LIMIT 10 OFFSET :start ")
    fun getEmailList(account: String, type: Int, start: Int): MutableList<Email>

    /**
     * 按阅读状态获取邮件
     * */
    @Query("SELECT * FROM EmailTable WHERE account=:account AND `type`=:type AND readFlag == :readFlag ORDER BY `sendTime` DESC")
    fun getUnreadEmail(account: String, type: Int, readFlag: Int): LiveData<List<Email>>

    /**
     * 获取全部邮件
     * */
    @Query("SELECT * FROM EmailTable WHERE account=:account AND `type`=:type ORDER BY `sendTime` DESC")
    fun getAllEmail(account: String, type: Int): LiveData<List<Email>>

    /**
     * 获取邮件数据
     * */
    @Query("SELECT * FROM EmailTable WHERE account=:account AND `uid`=:uid AND `type` == :type")
    fun findEmailByUid(account: String, uid: Long, type: Int): Email?

    /**
     * 批量修改已读
     * */
    @Query("UPDATE EmailTable SET readFlag=1 WHERE account=:account AND `type`=:type AND readFlag != 2")
    fun setAllRead(account: String, type: Int)

    /**
     * 移入删除池
     * */
    @Query("UPDATE EmailTable SET readFlag=2 WHERE account=:account AND `emailId`=:emailId")
    fun removeToDelete(account: String, emailId: String)

    /**
     * 添加收件数据
     * */
    @Insert
    fun insert(entity: Email)

    /**
     * 批量添加收件
     * */
    @Insert
    fun insertAll(entity: MutableList<Email>)

    /**
     * 修改收件数据
     * */
    @Update
    fun update(vararg email: Email)

    /**
     * 删除邮件数据
     * */
    @Delete
    fun delete(vararg email: Email)
}
