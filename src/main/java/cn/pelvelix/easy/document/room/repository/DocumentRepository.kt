/*
 * Singleton that passes each document call straight to the DocumentDao from
 * DocumentDatabase.instance, adding no logic, so every call runs on the caller's thread.
 */
package cn.pelvelix.easy.document.room.repository

import androidx.lifecycle.LiveData
import cn.pelvelix.easy.document.room.DocumentDatabase
import cn.pelvelix.easy.document.room.dao.DocumentDao
import cn.pelvelix.easy.document.room.entity.DocumentBean

/**
 * 仓储层
 */
object DocumentRepository {
    /**
     * Fetched once, when the object is first used.
     */
    private val dao: DocumentDao = DocumentDatabase.instance.documentDao()

    fun addDocument(documentBean: DocumentBean) {
        dao.insert(documentBean)
    }

    /**
     * A getter, so every read runs a new query.
     */
    val documentList: List<DocumentBean>
        get() = dao.documentList()

    val documentListLive: LiveData<List<DocumentBean>>
        get() = dao.documentListLive()

    // 删除目录
    fun deleteDocument(documentBean: DocumentBean) {
        dao.delete(documentBean)
    }

    // 更新目录
    fun updateDocument(documentBean: DocumentBean) {
        dao.update(documentBean)
    }
}
