/*
 * Shows the agreement text fetched by the presenter, rendered as Markdown with table, image and
 * HTML support into the webView view of the binding. onCreate starts the request after the base
 * setup, and the contract callback getSuccess renders the returned text.
 */
package cn.pelvelix.comeasy.view

import android.os.Bundle

import cn.pelvelix.comeasy.databinding.ActivityWebViewBinding
import cn.pelvelix.comeasy.net.mvp.contract.AgreementContract
import cn.pelvelix.comeasy.net.mvp.presenter.AgreementPresenter
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity

import com.bumptech.glide.Glide

import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

/*用户协议*/
class WebViewActivity : BaseEmptyActivity<AgreementPresenter, ActivityWebViewBinding>(),
    AgreementContract.View {
    override fun getActivityTitle(): String {
        return ""
    }

    override fun getViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AgreementPresenter {
        return AgreementPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Issued after super.onCreate, so the base activity setup has run before the request.
        mPresenter.getwebData()
    }

    override fun getSuccess(data: String?) {
        // A new renderer is built on each success call; images load through Glide tied to this
        // activity.
        val markwon: Markwon = Markwon.builder(this)
            .usePlugin(TablePlugin.create(this))
            .usePlugin(GlideImagesPlugin.create(this))
            .usePlugin(GlideImagesPlugin.create(Glide.with(this)))
            .usePlugin(HtmlPlugin.create())
            .build()

        // A null result renders as empty text rather than failing.
        markwon.setMarkdown(viewBinding.webView, data?:"")
    }
}
