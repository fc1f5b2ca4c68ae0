/*
 * Pins or unpins a stored conversation by setting its isTop flag; a missing conversation is left
 * alone and errors are only logged.
 */
package cn.pelvelix.easy.message.view.viewModel

import android.util.Log
import cn.pelvelix.im.room.helper.ContactRoomHelper

suspend fun MessageFragmentViewModel.setIsTop(indexId: String, isTop: Boolean) {
    runCatching {
        val entity = ContactRoomHelper.getInstance().findConversation(indexId)
        if (entity != null) {
            // The flag is stored as an integer, 1 for pinned and 0 for unpinned.
            entity.isTop = if (isTop) {
                1
            } else {
                0
            }
            ContactRoomHelper.getInstance().updateConversation(entity)
        }
    }.onFailure {
        Log.d("test", "===设置置顶失败===${it.message}")
    }
}
