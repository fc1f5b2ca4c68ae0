// Stand-in for the Meizu push SDK notification message (com.meizu.cloud.pushsdk.handler.MzPushMessage).
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
}
