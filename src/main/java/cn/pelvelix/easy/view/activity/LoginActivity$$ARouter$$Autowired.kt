/*
 * Fills LoginActivity's loginType from the launching intent's "key" extra when ARouter injects the
 * activity, and also fetches the serialization service.
 */
package cn.pelvelix.easy.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LoginActivity = target as LoginActivity
        // If the extra is absent, the field keeps its current value.
        substitute.loginType = substitute.getIntent().getIntExtra("key", substitute.loginType)
    }
}
