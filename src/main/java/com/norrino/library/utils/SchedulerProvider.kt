/*
 * Abstracts the RxJava schedulers for UI, computation and IO work.
 */
package com.norrino.library.utils

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler

    fun computation(): Scheduler

    fun io(): Scheduler
}
