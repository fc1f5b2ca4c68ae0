/*
 * Receives the message entity whose avatar was tapped.
 */
package cn.pelvelix.im.interfaces;

import cn.pelvelix.im.room.entity.ChatMessageEntity;

public interface OnItemAvatarClickListener {

    void onAvatarClick(ChatMessageEntity entity);
}
