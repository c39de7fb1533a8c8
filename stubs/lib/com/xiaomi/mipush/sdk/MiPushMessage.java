// Stand-in for Xiaomi MiPush's MiPushMessage: a pushed message's title and content.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String title, content;

    public MiPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
}
