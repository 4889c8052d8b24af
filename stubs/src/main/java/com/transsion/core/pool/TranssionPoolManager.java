/* Replacement of a Transsion library that no registry serves; it does the real work (README.md). */
package com.transsion.core.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Runs tasks on background threads. */
public final class TranssionPoolManager {

    private static final TranssionPoolManager INSTANCE = new TranssionPoolManager();

    private final ExecutorService mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "transsion-pool");
            thread.setDaemon(true);
            return thread;
        }
    });

    private TranssionPoolManager() {
    }

    public static TranssionPoolManager getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable task) {
        mExecutor.execute(task);
    }
}
