/*
 * Room row holding one user's profile under an owner, with the group nickname, mark name and
 * display name used in chats. It is Serializable and carries an in-memory selection flag.
 */
package cn.pelvelix.im.room.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

@Entity(tableName = "chat_user_info_entity")
public class ChatUserInfoEntity implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String ownerId;

    public String userId;

    public String realname;

    public String username;

    public String birthday;

    public String phone;

    public String telephone;

    public String email;

    public String avatar;

    public String gender;

    public String signature;

    public String area;

    public String msUserId;

    public String company;

    public String groupNickname;   //群成员名字

    public String showName;   // 显示的名字。群聊时，优先显示备注名称，其次显示群昵称（容易冲突），否则显示用户名。

    public String markName; // 在群组中的备注昵称，群聊的时候用到

    /**
     * Not stored: every row loaded from the database starts with isSelect false, so a selection
     * lasts only on the same instances.
     */
    @Ignore
    public boolean isSelect;

    /**
     * Equality compares userId and the four display fields only, ignoring id, ownerId and the
     * other profile fields. A phone change alone leaves two copies equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatUserInfoEntity that = (ChatUserInfoEntity) o;
        return  TextUtils.equals(userId, that.userId) &&
                TextUtils.equals(showName, that.showName) &&
                TextUtils.equals(groupNickname, that.groupNickname) &&
                TextUtils.equals(avatar, that.avatar) &&
                TextUtils.equals(markName, that.markName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, showName, groupNickname, avatar, markName);
    }
}
