/*
 * Fills FriendModifyActivity's friendBean from the launch Intent's serializable extra "key", cast
 * to CommonFriendInfo. A missing extra leaves friendBean null, which makes the activity skip
 * prefilling and close on save.
 */
package cn.pelvelix.easy.mine.view.activity

import cn.pelvelix.comeasy.bean.CommonFriendInfo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FriendModifyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FriendModifyActivity
        substitute.friendBean = substitute.intent.getSerializableExtra("key") as CommonFriendInfo?
    }
}
