/*
 * Loads the address from the "key" extra into a WebView with JavaScript on. Back steps through the
 * page's own history before the screen closes.
 */
package cn.pelvelix.easy.view.activity

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import cn.pelvelix.comeasy.view.base.BaseEmptyActivity
import cn.pelvelix.easy.databinding.ActivityWebPageBinding
import cn.pelvelix.material.interfaces.IView
import cn.pelvelix.material.mvp.BasePresenterBrief

/**
 * Shows the web page whose address arrives in the "key" extra (route /app/activity/WebPageActivity).
 */
class WebPageActivity : BaseEmptyActivity<BasePresenterBrief<IView>, ActivityWebPageBinding>() {

    override fun getViewBinding(): ActivityWebPageBinding {
        return ActivityWebPageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenterBrief<IView> {
        return BasePresenterBrief()
    }

    override fun getActivityTitle(): String {
        return ""
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        viewBinding.webPage.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        viewBinding.webPage.webViewClient = WebViewClient()
        // Without the extra nothing is loaded and the page stays blank.
        intent.getStringExtra("key")?.let { viewBinding.webPage.loadUrl(it) }
    }

    override fun onBack() {
        // Back walks the page history first; the base onBack runs only when there is none.
        if (viewBinding.webPage.canGoBack()) {
            viewBinding.webPage.goBack()
        } else {
            super.onBack()
        }
    }
}
