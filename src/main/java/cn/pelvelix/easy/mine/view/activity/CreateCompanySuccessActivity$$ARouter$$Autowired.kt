/*
 * Copies the "fkey" and "skey" string extras from a CreateCompanySuccessActivity's launch intent
 * into its companyId and companyName fields.
 */
package cn.pelvelix.easy.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateCompanySuccessActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CreateCompanySuccessActivity

        // The default argument keeps the field's value when the key is absent, and the elvis keeps
        // it when the intent has no extras bundle.
        substitute.companyId = substitute.intent.extras?.getString("fkey", substitute.companyId) ?: substitute.companyId
        substitute.companyName = substitute.intent.extras?.getString("skey", substitute.companyName) ?: substitute.companyName

    }
}
