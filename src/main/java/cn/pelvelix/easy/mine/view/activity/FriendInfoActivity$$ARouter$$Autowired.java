/*
 * Copies launch extras from the target activity's Intent into its userId and isShowSend fields,
 * leaving each field unchanged when its extra is missing.
 */
package cn.pelvelix.easy.mine.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendInfoActivity substitute = (FriendInfoActivity)target;
    // Null extras leave userId as it is; otherwise the "key" string is read, falling back to the
    // current userId.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("key", substitute.userId);
    substitute.isShowSend = substitute.getIntent().getBooleanExtra("bkey", substitute.isShowSend);
  }
}
