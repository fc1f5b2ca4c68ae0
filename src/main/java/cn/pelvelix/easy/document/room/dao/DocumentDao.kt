/*
 * Room data access for the document_list table: insert, read all rows as a plain list or as
 * LiveData, and delete or update rows matched by primary key.
 */
package cn.pelvelix.easy.document.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.pelvelix.easy.document.room.entity.DocumentBean

@Dao
interface DocumentDao {
    /**
     * An existing row with the same id is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(document: DocumentBean)

    @Query("SELECT * FROM document_list")
    fun documentList(): List<DocumentBean>

    @Query("SELECT * FROM document_list")

    fun documentListLive(): LiveData<List<DocumentBean>>

    @Delete
    fun delete(vararg entity: DocumentBean)

    @Update
    fun update(vararg entity: DocumentBean)
}
