/*
 * Gives the SDK one main-thread Handler for posting work and one shared worker pool, which also
 * backs a coroutine scope, so coroutines launched in ioScope run on the same pool threads.
 */
package com.drabelix.sdk.utils

import android.os.Handler
import android.os.Looper
import com.drabelix.sdk.utils.threadpool.Executors
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

object ThreadUtils {
    private val MAIN = Handler(Looper.getMainLooper())

    /**
     * 主线程调用
     * @param task
     */
    fun postMainThread(task: Runnable) {
        MAIN.post {
            // Any Exception from the task is caught and printed here, so a failing task does not
            // crash the main thread.
            try {
                task.run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 是否是主线程
     */
    val isMainThread get() = Thread.currentThread() === Looper.getMainLooper().thread

    /** 工作线程池  */
    private val workThreadPool: ExecutorService = Executors.defaultThreadPool()

    private val ioDispatcher = workThreadPool.asCoroutineDispatcher()

    val ioScope = CoroutineScope(ioDispatcher)
}
