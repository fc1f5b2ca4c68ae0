// Stand-in for the Meizu push SDK status (com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus).
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
