/*
 * Room row for EmailTable, keyed by emailId. Its property names are the column names used by the
 * DAO queries and the migration. Being Serializable, a whole email can be passed as one object.
 * compareTo orders emails newest first by sendTime.
 */
package cn.pelvelix.easy.email.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "EmailTable")
data class Email(
        @PrimaryKey
        var emailId: String = "",
        var account: String = "",
        var sender: String = "",
        var senderAddress: String = "",
        var receiveTo: String = "",
        var receiveCc: String = "",
        var receiveBcc: String = "",
        var title: String = "",
        var content: String = "",
        var previewContent: String = "",
        var sendTime: Long = 0,
        var readFlag: Int = 0,
        var attachFlag: Int = 0,
        var fileFlag: Int = 0,
        var downloadFlag: Int = 0,
        var uid: Long = 0,
        var type: Int = 0,
        var avatar: String = "",
        //以下字段不入库，仅供界面使用
        @androidx.room.Ignore
        var isSelected: Boolean = false
): Comparable<Email>, Serializable {
    /**
     * Newest sendTime sorts first; equal times compare as 0.
     */
    override fun compareTo(other: Email): Int {
        // Comparing explicitly avoids the Int overflow that subtracting two Long times could
        // cause. For example, times 200 and 100 give -1, so 200 sorts first.
        return if (this.sendTime > other.sendTime){
            -1
        } else if (this.sendTime == other.sendTime) {
            // Two different emails with the same sendTime compare as 0, even though data-class
            // equals checks every field.
            0
        } else {
            1
        }
    }
}
