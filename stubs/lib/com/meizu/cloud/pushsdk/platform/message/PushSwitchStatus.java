// Stand-in for Meizu push's PushSwitchStatus: a status reply (nothing read from it).
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
