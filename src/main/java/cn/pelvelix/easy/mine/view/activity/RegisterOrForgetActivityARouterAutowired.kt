/*
 * Injects navigation arguments into RegisterOrForgetActivity, copying the boolean extra "key" into
 * isRegister and keeping its current value when the extra is absent.
 */
package cn.pelvelix.easy.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by class name
class `RegisterOrForgetActivity$$ARouter$$Autowired`:ISyringe{  
    private var serializationService: SerializationService? = null  
  
    override fun inject(target: Any) {  
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)  
        // The cast throws if inject receives any other type.
        val substitute = target as RegisterOrForgetActivity  
        substitute.isRegister = substitute.intent.getBooleanExtra("key", substitute.isRegister)  
      
    }  
}
