/*
 * Rewrites the editor's current HTML so that inline images of the quoted email are shown from
 * local files. It scans the old email's img tags for cid references, maps each one to the cached
 * download path, and substitutes the paths that exist. It then loads the result into the rich
 * editor on the main thread.
 */
package cn.pelvelix.easy.email.view.activity

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

internal class ReplaceInlineImagesBlock(private val activity: WriteEmailActivity) {
    suspend operator fun invoke() {
        val doc: Document = Jsoup.parse(activity.oldEmail!!.content)
        val elements = doc.select("img")
        var content = activity.getContent()
        content = content.replace("http://", "https://")
        for (element in elements) {
            val src = element.attr("src")
            // Inline "cid:" images are pointed at their already downloaded local copies
            if (src.contains("cid:")) {
                // Drops the four-character prefix, so src "cid:img01" gives cid "img01". An image
                // whose file is missing locally keeps its cid reference.
                val cid = src.substring(4)
                element.attr("width", "320")
                val downloadPath =
                    "${activity.externalCacheDir?.absolutePath}/email/${activity.currentAccount!!.accountId}/${activity.folder.name}/${cid}"
                val targetFile = File(downloadPath)
                if (targetFile.exists()) {
                    content = content.replace("cid:${cid}", targetFile.absolutePath)
                }
            }
        }
        withContext(Dispatchers.Main) {
            activity.binding.richEditor.setHtml(stripEventHandlers(content))
        }
    }
}
