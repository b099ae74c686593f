/*
 * At construction, builds an executor with as many threads as there are available processors. Core
 * and maximum sizes match and the queue is unbounded, so extra tasks wait in the queue rather than
 * adding threads, and the one-second keep-alive leaves core threads running.
 */
package com.norrino.library.session

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@Instrumented
open class HABaseBackgroundThreadPoolImpl {

    var threadPoolExecutor: ThreadPoolExecutor

    init {
        val numCoreThreads = Runtime.getRuntime().availableProcessors()

        threadPoolExecutor = ThreadPoolExecutor(
            numCoreThreads,
            numCoreThreads,
            KEEP_ALIVE_TIME.toLong(),
            KEEP_ALIVE_TIME_UNIT,
            LinkedBlockingQueue()
        )
    }

    companion object {
        private const val KEEP_ALIVE_TIME = 1
        private val KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS
    }
}
