/*
 * Fills AddFriendActivity.commonFriendInfo from the launching intent's serializable extra "key"
 * when inject is called.
 */
package cn.pelvelix.easy.mine.view.activity

import cn.pelvelix.comeasy.bean.CommonFriendInfo
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddFriendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A target other than AddFriendActivity throws here; a missing extra yields null.
        val substitute = `object` as AddFriendActivity
        substitute.commonFriendInfo =
            substitute.intent.getSerializableExtra("key") as CommonFriendInfo?
    }
}
