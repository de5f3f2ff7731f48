/*
 * Runs Runnables on one static thread pool shared by all callers, whose threads get numbered
 * names.
 */
package com.jalvivia.sdk.bean;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskExecutor {

    private static int corePoolSize = 5;
    private static int maximumPoolSize = 100;
    /**
     * With TimeUnit.SECONDS this is 10000 s, about 2.8 hours, before an idle thread above the core
     * five ends.
     */
    private static int keepAliveTime = 10000;
    /**
     * Tasks fill 5 core threads, then queue up to 10, then add threads up to 100; with 100 busy
     * and 10 queued, the next execute is rejected under the default policy.
     */
    private static BlockingQueue workQueue = new ArrayBlockingQueue(10);
    private static ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger();
        public Thread newThread(Runnable r) {
            // Names run "myThreadPool thread:0", ":1", and so on, counting from 0.
            return new Thread(r, "myThreadPool thread:" + this.threadCounter.getAndIncrement());
        }
    };
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue, threadFactory);

    public static void execute(Runnable r) {
        executor.execute(r);
    }
}
