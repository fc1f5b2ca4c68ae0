/*
 * Shows one article: onCreate sends id to the presenter, and the presenter answers through
 * getSuccess with an ArticleDetail. getSuccess rewrites the content's line breaks, renders it as
 * Markdown with table, Glide image and HTML support, then fills the header fields, a horizontal
 * tag list and a vertical file list. The base class builds viewBinding from getViewBinding and
 * mPresenter from createPresenter. The title comes from getActivityTitle.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityOaArticleDetailBinding
import cn.pelvelix.easy.worker.net.bean.ArticleDetail
import cn.pelvelix.easy.worker.net.mvp.contract.OAArticleDetailContract
import cn.pelvelix.easy.worker.net.mvp.presenter.OAArticleDetailPresenter
import cn.pelvelix.easy.worker.view.adapter.ArticleFileAdapter
import cn.pelvelix.easy.worker.view.adapter.ArticleTagAdapter
import com.bumptech.glide.Glide
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

class OAArticleDetailActivity : BaseEmptyActivity<OAArticleDetailPresenter, ActivityOaArticleDetailBinding>(),
    OAArticleDetailContract.View {
    // Filled from the "key" extra by OAArticleDetailActivity$$ARouter$$Autowired
    @JvmField
    var id: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // id goes through unchecked, even when empty; mPresenter!! throws if the base class has
        // not created the presenter by now.
        mPresenter!!.getArticle(id)
    }

    override fun getSuccess(data: ArticleDetail?) {
        // Null data or null content skips the rewrite, and single-line text is left as it is.
        data?.content?.apply {
            if (isNotEmpty()) {
                if (this.contains("\n")) {
                    // Markdown treats a single newline as a soft break inside one paragraph;
                    // doubling each newline makes every source line its own paragraph, except
                    // inside fenced code blocks and between table rows. Existing
                    // blank lines double too, e.g. "a\n\nb" becomes "a\n\n\n\nb", which still
                    // renders as one paragraph break.
                    data.content = splitParagraphs(this)
                }
            }
        }

        // A new Markwon instance is built on every getSuccess call.
        val markwon = Markwon.builder(this)
            .usePlugin(TablePlugin.create(this))
            .usePlugin(GlideImagesPlugin.create(this))
            .usePlugin(GlideImagesPlugin.create(Glide.with(this)))
            .usePlugin(HtmlPlugin.create())
            .build()

        // Null data or null content renders as an empty string.
        markwon.setMarkdown(viewBinding.content, data?.content ?: "")
          
        viewBinding.title.text = data?.title
        viewBinding.department.text = data?.department
        viewBinding.readCount.text = "${data?.viewTimes}阅读"
        viewBinding.time.text = data?.createTime
        viewBinding.imageIcon.setImageResource(R.mipmap.im_oa_login)

        viewBinding.tagRv.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        val tagAdapter = ArticleTagAdapter(context)
        tagAdapter.setShowEmptyView(false)
        viewBinding.tagRv.adapter = tagAdapter
        tagAdapter.updateItems(data?.keyWordList)

        viewBinding.fileRv.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        val fileAdapter = ArticleFileAdapter(context)
        fileAdapter.setShowEmptyView(false)
        viewBinding.fileRv.adapter = fileAdapter
        fileAdapter.updateItems(data?.fileList)

        // Only an empty non-null list hides the label; a null fileList leaves it visible.
        if (data?.fileList?.isEmpty() == true) {
            viewBinding.fileLabel.visibility = View.GONE
        }

    }
    /**
     * Joins the lines again, with a blank line between them except inside fences and between table
     * rows. For example, "a\nb" becomes "a\n\nb", and "|x|\n|y|" stays unchanged. "```\nc\n```\nt"
     * becomes "```\nc\n```\n\nt".
     */
    private fun splitParagraphs(text: String): String {
        val lines = text.split("\n")
        val sb = StringBuilder()
        var inFence = false
        for (i in lines.indices) {
            val trimmed = lines[i].trimStart()
            // The toggle runs before the separator is chosen, so the opening fence line is already
            // inside the fence and the closing one is outside it.
            if (trimmed.startsWith("```") || trimmed.startsWith("~~~")) inFence = !inFence
            sb.append(lines[i])
            // There is no separator after the last piece, so N pieces get N-1 separators; a
            // trailing "\n" yields an empty last piece and ends up doubled.
            if (i < lines.size - 1) {
                // The current line is checked trimmed and the next one raw, and any "|" on both
                // lines counts as a table row.
                val tableRow = trimmed.contains("|") && lines[i + 1].contains("|")
                sb.append(if (inFence || tableRow) "\n" else "\n\n")
            }
        }
        return sb.toString()
    }

    override fun getViewBinding(): ActivityOaArticleDetailBinding {
        return ActivityOaArticleDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OAArticleDetailPresenter {
        return OAArticleDetailPresenter()
    }

    override fun getActivityTitle(): String {
        return "发文详情"
    }

}
