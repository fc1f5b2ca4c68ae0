// Stand-in for the Meizu push SDK registration result (com.meizu.cloud.pushsdk.platform.message.RegisterStatus).
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String pushId;

    public RegisterStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
