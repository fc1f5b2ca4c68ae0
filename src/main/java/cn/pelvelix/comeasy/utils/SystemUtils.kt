package cn.pelvelix.comeasy.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object SystemUtils {

    /**
     * Puts text on the system clipboard as plain text.
     */
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "text" is only the clip's label; the copied content is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
