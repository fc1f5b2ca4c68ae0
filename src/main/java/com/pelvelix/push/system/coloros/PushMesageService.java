/*
 * Empty subclass that inherits DataMessageCallbackService behaviour unchanged and declares no
 * handling of its own.
 */
package com.pelvelix.push.system.coloros;

import com.heytap.msp.push.service.DataMessageCallbackService;

public class PushMesageService extends DataMessageCallbackService {
}
