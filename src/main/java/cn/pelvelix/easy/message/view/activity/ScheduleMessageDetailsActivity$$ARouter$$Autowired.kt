package cn.pelvelix.easy.message.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills ScheduleMessageDetailsActivity's route extras: the int "key" is the schedule id; without
 * it the field keeps its default.
 */
class `ScheduleMessageDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Only ever used for ScheduleMessageDetailsActivity; any other target throws
        // ClassCastException.
        val substitute = target as ScheduleMessageDetailsActivity
        // Passing the current value as the default leaves scheduleId at 0 when the extra is
        // absent.
        substitute.scheduleId = substitute.intent.getIntExtra("key", substitute.scheduleId)
    }
}
