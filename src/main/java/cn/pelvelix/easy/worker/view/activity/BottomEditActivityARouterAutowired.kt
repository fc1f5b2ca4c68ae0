/*
 * Copies launch extras into BottomEditActivity's id and action fields when ARouter injects it.
 * fkey becomes id and skey becomes action, and each field keeps its current value when its key is
 * absent.
 */
package cn.pelvelix.easy.worker.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
class `BottomEditActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Looked up again from ARouter on every inject call.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as BottomEditActivity

        substitute.id = substitute.intent.getIntExtra("fkey", substitute.id)
        substitute.action =
            if (substitute.intent.extras == null) substitute.action else substitute.intent.extras!!
                .getString("skey", substitute.action)
    }
}
