/*
 * Eagerly created singleton that wraps one fixed-size ThreadPoolExecutor shared by all callers.
 */
package com.dranevo.taxi.util;

import com.dranevo.api.util.LogUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

  // 单例
  private static ThreadPoolManager instance = new ThreadPoolManager();

  // 线程池对象
  private ThreadPoolExecutor executor;

  // 1.核心线程数
  // 2.最大线程数
  // 3.存活时间
  // 4.存活单位
  // 5.线程队列
  private ThreadPoolManager() {
    // cpu个数*2+1
    int cpuCount = Runtime.getRuntime().availableProcessors();
    int corePoolSize = cpuCount * 2 + 1;// 核心线程数
    // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
    // core and extra work waits in FIFO order; with 4 CPUs that is 9 threads.
    int maximumPoolSize = corePoolSize;
    // Core threads don't time out by default, so this keep-alive has no effect.
    long keepAliveTime = 30L;
    TimeUnit unit = TimeUnit.SECONDS;
    // 线程阻塞队列
    LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();// 等待队列
    // FIFO

    executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
        keepAliveTime, unit, workQueue);
    LogUtils.e("flag--", "ThreadPoolManager(ThreadPoolManager.java:"
        + 26 + ")-->>" + corePoolSize);
  }

  public static ThreadPoolManager getInstance() {
    return instance;
  }

  public void execute(Runnable r) {
    // A null runnable is dropped quietly instead of reaching execute, which would throw.
    if (r == null) {
      return;
    }
    executor.execute(r);
  }

  public ThreadPoolExecutor getExecutor() {
    return executor;
  }
}
