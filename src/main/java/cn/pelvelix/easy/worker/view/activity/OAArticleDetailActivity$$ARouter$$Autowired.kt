/*
 * Copies the "key" extra into OAArticleDetailActivity.id when ARouter injects the activity; the
 * SerializationService lookup is stored but never used here.
 */
package cn.pelvelix.easy.worker.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OAArticleDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as OAArticleDetailActivity

        // A missing bundle or missing key leaves id unchanged.
        substitute.id = substitute.intent.extras?.getString("key", substitute.id) ?: substitute.id
    }
}
