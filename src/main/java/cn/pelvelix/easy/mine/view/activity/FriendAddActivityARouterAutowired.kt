package cn.pelvelix.easy.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter finds this injector by the target class name followed by $$ARouter$$Autowired.
 */
class `FriendAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Injection works only for FriendAddActivity; any other object throws ClassCastException.
        val substitute = `object` as FriendAddActivity
        // The application id travels as an int under "key"; without it the current value stays.
        substitute.applyId = substitute.intent.getIntExtra("key", substitute.applyId)
    }
}
