/*
 * Gives callers a new cached thread pool on each call, so every caller gets its own pool.
 */
package com.drabelix.sdk.utils.threadpool

import java.util.concurrent.ExecutorService

object Executors {

    /**
     * A cached pool: idle threads are reused, and new ones are made while all are busy.
     */
    fun defaultThreadPool(): ExecutorService = java.util.concurrent.Executors.newCachedThreadPool()
}
