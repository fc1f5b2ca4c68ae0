/*
 * Empty subclass that inherits CompatibleDataMessageCallbackService behaviour unchanged and adds
 * none.
 */
package com.pelvelix.push.system.coloros;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class CompatiblePushMessageService extends CompatibleDataMessageCallbackService {
}
