/*
 * Sets the activity's userInfoBean from its intent's serializable extra "key".
 */
package cn.pelvelix.easy.mine.view.activity

import cn.pelvelix.comeasy.bean.UserInfoEntity
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserInfoEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserInfoEditActivity
        // A missing extra gives null, and an extra of another type throws ClassCastException.
        substitute.userInfoBean = substitute.intent.getSerializableExtra("key") as UserInfoEntity?
    }
}
