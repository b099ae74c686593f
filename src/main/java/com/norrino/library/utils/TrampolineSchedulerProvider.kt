/*
 * SchedulerProvider that returns the trampoline scheduler everywhere, so work runs on the calling
 * thread and nested tasks are queued and run in order.
 */
package com.norrino.library.utils

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class TrampolineSchedulerProvider : SchedulerProvider {
    override fun ui(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun computation(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun io(): Scheduler {
        return Schedulers.trampoline()
    }
}
