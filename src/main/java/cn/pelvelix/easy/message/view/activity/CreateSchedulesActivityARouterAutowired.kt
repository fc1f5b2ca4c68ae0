/*
 * When ARouter's inject is called with a CreateSchedulesActivity, copies the "skey" string extra
 * into that activity's dateStr.
 */
package cn.pelvelix.easy.message.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateSchedulesActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val ActivityCreateSchedulesTarget = `object` as CreateSchedulesActivity
        // Without extras, or without a "skey" key, dateStr keeps its current value because that
        // value is passed as the default.
        ActivityCreateSchedulesTarget.dateStr = if (ActivityCreateSchedulesTarget.getIntent().extras == null) ActivityCreateSchedulesTarget.dateStr else ActivityCreateSchedulesTarget.getIntent().extras!!.getString("skey",ActivityCreateSchedulesTarget.dateStr)
    }
}
