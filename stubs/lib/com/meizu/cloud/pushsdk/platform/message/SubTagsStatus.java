// Stand-in for Meizu push's SubTagsStatus: a status reply (nothing read from it).
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
