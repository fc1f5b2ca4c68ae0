/*
 * Room DAO for EmailAccountTable. List reads skip rows whose dataStatus is not 0 and return only
 * one identity_id, ordered by sortIndex. The LiveData list emits again whenever the table changes.
 * The MutableList variant returns a single snapshot and must be called off the main thread. The
 * entity-based update and delete calls match rows by primary key.
 */
package cn.pelvelix.easy.email.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import cn.pelvelix.easy.email.room.entity.EmailAccount

@Dao
interface EmailAccountDao {

    /**
     * 获取邮箱账号列表
     * */

    @Query("SELECT * FROM EmailAccountTable WHERE dataStatus=0 AND identity_id=:identityId ORDER BY `sortIndex` ASC")
    fun accountList(identityId: String): LiveData<List<EmailAccount>>

    /**
     * This runs the same query as accountList but synchronously, for callers that need the rows at
     * once rather than observing them.
     */
    @Query("SELECT * FROM EmailAccountTable WHERE dataStatus=0 AND identity_id=:identityId ORDER BY `sortIndex` ASC")
    fun getEmialList(identityId: String): MutableList<EmailAccount>

    /**
     * 获取单个账号
     */

    @Query("SELECT * FROM EmailAccountTable WHERE accountName=:accountId AND identity_id=:identityId")
    fun getAccount(accountId: String,identityId: String): EmailAccount?

    /**
     * 添加邮箱账号
     * */

    @Insert
    fun insert(entity: EmailAccount)

    /**
     * 批量添加邮箱账号
     * */
    @Insert
    fun insertAll(entity: List<EmailAccount>)

    /**
     * 修改邮箱账号
     * */
    @Update
    fun updateAccount(vararg entity: EmailAccount)

    /**
     * 批量修改邮箱账号
     * */
    @Update
    fun updateAccounts(entitys: List<EmailAccount>)

    /**
     * 删除邮箱账号
     * */
    @Delete
    fun deleteAccount(vararg entity: EmailAccount)

    /**
     * 批量删除邮箱账号
     * */
    @Delete
    fun deleteAccounts(entitys: List<EmailAccount>)

    /**
     * 按账号名删除邮箱账号
     * */
    @Query("DELETE FROM EmailAccountTable WHERE accountName=:accountId")
    fun deleteAccount(accountId: String)
}
