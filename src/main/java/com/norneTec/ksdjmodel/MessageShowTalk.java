/*
 * Carries a single boolean fixed at construction; it has no setter, so the flag cannot change
 * afterward.
 */
package com.norneTec.ksdjmodel;

/*
* 控制显示自由说的message类
* */
public class MessageShowTalk {
    private boolean isShowTalks;

    public MessageShowTalk(boolean isShowTalks) {
        this.isShowTalks = isShowTalks;
    }

    public boolean isShowTalks() {
        return isShowTalks;
    }
}
