/*
 * Pauses periodic sync when the observed lifecycle stops. When it starts again, it resumes sync,
 * then fetches the job unread count only if the sp info manager reports win jobs.
 */
package com.norrino.pros.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.sync.PeriodicSyncManager

class AppLifecycleObserver(
    private val spInfoManager: SpInfoManager,
    private val periodicSyncManager: PeriodicSyncManager,
    private val leadDetailsManager: LeadDetailsManager
) : LifecycleObserver {

    /**
     * These annotated callbacks fire only after this observer has been added to a lifecycle with
     * addObserver.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() = periodicSyncManager.pause()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        periodicSyncManager.resume()
        if (spInfoManager.hasWinJobs()) {
            leadDetailsManager.getJobUnreadCount()
        }
    }
}
