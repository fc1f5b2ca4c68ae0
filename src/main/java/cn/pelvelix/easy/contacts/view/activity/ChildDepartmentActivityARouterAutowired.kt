/*
 * Fills ChildDepartmentActivity's department id and name from the intent's "fkey" and "skey"
 * string extras when ARouter injects the activity.
 */
package cn.pelvelix.easy.contacts.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChildDepartmentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other object.
        val substitute = `object` as ChildDepartmentActivity
        // Absent extras keep the current values.
        substitute.departmentId = substitute.intent.getStringExtra("fkey") ?: substitute.departmentId
        substitute.departmentName = substitute.intent.getStringExtra("skey") ?: substitute.departmentName
    }
}
