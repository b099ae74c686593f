/*
 * Runs messaging work on one process-wide scheduled thread pool sized to CPU count minus one, with
 * at least one thread. Both immediate and delayed jobs are wrapped in runCatching. A thrown
 * exception is therefore logged and sent to the Crashlytics of whichever MessagingManagerFactory
 * is installed, and does not escape into the executor. run and runBackgroundJob discard the body's
 * result.
 */
package com.obridex.androidmessaging.manager

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import timber.log.Timber

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
internal class MessagingBackgroundThreadPool private constructor() {

    companion object : NoArgSingletonHolder<MessagingBackgroundThreadPool>(::MessagingBackgroundThreadPool)

    private var threadPoolExecutor: ScheduledExecutorService

    init {
        // 8 cores give 7 threads, while a single core gives max(1, 0) = 1.
        val messagingBackgroundThreadsFromCpu = Math.max(1, Runtime.getRuntime().availableProcessors() - 1)

        Timber.d("Thread pool size $messagingBackgroundThreadsFromCpu")

        threadPoolExecutor = Executors.newScheduledThreadPool(messagingBackgroundThreadsFromCpu)
    }

    /**
     * Same behaviour as runBackgroundJob under a shorter name.
     */
    fun <T> run(body: () -> T) {
        this.runBackgroundJob(body)
    }

    fun <T> runBackgroundJob(body: () -> T) {
        threadPoolExecutor.execute { runCatching(body).onFailure { exception ->
        Timber.e(exception, "uncaught exception in MessagingBackgroundThreadPool")

        // Ensure we capture uncaught crashes
        MessagingManagerFactory.instance?.crashlytics?.recordException(exception)
        }
        }
    }

    /**
     * The returned future lets the caller cancel the task before its delay elapses.
     */
    fun <T> scheduleBackgroundTask(delay: Long, unit: TimeUnit, body: ()->T): ScheduledFuture<*> {
        return threadPoolExecutor.schedule({ runCatching(body).onFailure { exception ->
            Timber.e(exception, "uncaught exception in MessagingBackgroundThreadPool")

            MessagingManagerFactory.instance?.crashlytics?.recordException(exception)
        }
        }, delay, unit)
    }
}
