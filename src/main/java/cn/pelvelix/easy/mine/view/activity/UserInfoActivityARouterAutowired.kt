/*
 * Fills UserInfoActivity's userInfoBean from the launching intent when ARouter injects that
 * activity.
 */
package cn.pelvelix.easy.mine.view.activity

import cn.pelvelix.comeasy.bean.UserInfoEntity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as UserInfoActivity
        // Reads the Serializable extra "key". If the extra is absent, the field is set to null.
        substitute.userInfoBean =
            substitute.intent.getSerializableExtra("key") as UserInfoEntity?
    }
}
