/*
 * One executor, created when the class loads and reached through getInstance, runs background
 * tasks. execute queues a task and remove withdraws one not yet started; both ignore null.
 */
package com.lh.baseutil.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for background tasks such as location uploads.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private final ThreadPoolExecutor executor;

    private ThreadPoolManager() {
        int cores = Runtime.getRuntime().availableProcessors();
        // Twice the cores plus one, e.g. 4 cores give 9 threads.
        int size = Math.max(2, cores * 2 + 1);
        // Core and maximum sizes are equal and the queue has no bound, so tasks beyond the pool
        // size wait instead of being rejected.
        executor = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle threads, core ones included, end after 60 seconds.
        executor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public void execute(Runnable r) {
        if (r != null) {
            executor.execute(r);
        }
    }

    public void remove(Runnable r) {
        if (r != null) {
            executor.remove(r);
        }
    }
}
