/*
 * Room entity for one document_list row, a file or folder with its company, parent id, title,
 * address, size, times and password, plus nested folder and file lists; it is Serializable.
 */
package cn.pelvelix.easy.document.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * With autoGenerate, an id left at its default 0 makes Room assign a new key on insert.
 */
@Entity(tableName = "document_list")
data class DocumentBean(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    // 所在公司id
    var companyId: String = "",
    // 父级id
    var parentId: Int = 0,
    // 标题
    var title: String = "",
    // 类型 字段 --> 文件或文件夹
    var type: Int = 0,
    // 资源地址
    var resourceAddress: String = "",
    // 资源大小
    var size: String = "",
    // 创建时间
    var createTime: String = "",
    // 更新时间
    var updateTime: String = "",
    // 文件密码
    var password: String = "",

    var folder_list: List<DocumentBean>?,
    var file_list: List<DocumentBean>?,
) : Serializable
