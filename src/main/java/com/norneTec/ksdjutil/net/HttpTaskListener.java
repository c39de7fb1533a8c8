package com.norneTec.ksdjutil.net;

/** Outcome of an intercom platform request; every method is called on the main thread. */
public interface HttpTaskListener {
    /** The reply body. */
    void onSuccess(String content);

    /** The request failed (connection, HTTP status or reading the reply). */
    void fail();

    /** There is no network; nothing was sent. */
    void NotNet();
}
