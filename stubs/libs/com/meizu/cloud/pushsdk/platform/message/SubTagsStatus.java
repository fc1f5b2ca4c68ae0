// Stand-in for the Meizu push SDK status (com.meizu.cloud.pushsdk.platform.message.SubTagsStatus).
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
