package com.renrelia.smartcommunity.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background pool for blocking work (HTTP, image download). */
public class ThreadManager {
    private static final ExecutorService NORMAL_POOL = Executors.newCachedThreadPool();

    public static ExecutorService getNormalPool() {
        return NORMAL_POOL;
    }
}
