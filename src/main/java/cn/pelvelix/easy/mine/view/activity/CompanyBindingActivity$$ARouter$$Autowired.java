/*
 * Injects the routed companyName into CompanyBindingActivity from its launch intent extras.
 */
package cn.pelvelix.easy.mine.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyBindingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyBindingActivity substitute = (CompanyBindingActivity)target;
    // Reads the extra "key" and keeps the field's current value when there are no extras or the
    // key is absent.
    substitute.companyName = substitute.getIntent().getExtras() == null ? substitute.companyName : substitute.getIntent().getExtras().getString("key", substitute.companyName);
  }
}
