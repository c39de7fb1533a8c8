// Stand-in for Meizu push's RegisterStatus: the push id given on registration.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String pushId;

    public RegisterStatus(String pushId) { this.pushId = pushId; }

    public String getPushId() { return pushId; }
}
