// Stand-in for the OPPO (HeyTap) push SDK compatible data message service
// (com.heytap.msp.push.service.CompatibleDataMessageCallbackService): a plain Service base class,
// no messages arrive.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
