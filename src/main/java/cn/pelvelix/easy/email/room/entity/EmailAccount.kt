package cn.pelvelix.easy.email.room.entity

import androidx.room.Entity
import java.io.Serializable

/**
 * 邮箱数据
 */
@Entity(primaryKeys = ["accountId", "identityId"])
data class EmailAccount(
    var accountId: String,
    var accountName: String,
    var smtpHost: String,
    var imapHost: String,
    var identityId: String,
    var password: String,
    var isSelected: Boolean,
    var company: String,
    var isBusinessMail: Boolean //是否是业务邮箱
) : Serializable
