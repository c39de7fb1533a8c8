package com.norneTec.ksdjutil;

/** The shared thread pool handle the screens keep (BaseKsdjActivity.manager). */
public class ThreadPoolUtils {
    private static final ThreadPoolUtils instance = new ThreadPoolUtils();

    public static ThreadPoolUtils getInstance() {
        return instance;
    }
}
