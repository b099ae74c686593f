/*
 * Reacts to the start and stop events of the lifecycle it observes. On start, it fetches app
 * messages on the io scheduler, stamps each with the current version code, saves them on the ui
 * scheduler, and resumes periodic sync. It also requests the job unread count when hasWinJobs is
 * set. On stop, it pauses periodic sync.
 */
package com.norrino.pros.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.managerfactory.ManagerFactory
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AppLifecycleListener(
    private val managerFactory: ManagerFactory,
    private val schedulerProvider: SchedulerProvider
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // A fresh container is made on each start and cleared on success or error, which releases
        // that subscription once it finishes.
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(managerFactory.appMessageManager.syncAppMessages()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ list ->
                list.messages.forEach {
                    // Records which version code the messages were fetched under before they are
                    // saved.
                    it.fetchedForAppVersion = EnvUtils.getVersionCode(managerFactory.app)
                }
                managerFactory.appMessageManager.saveAppMessageList(list)
                compositeDisposable.clear()
            },
                {
                    Timber.i("Failed to load app messages")
                    compositeDisposable.clear()
                }
            ))
        // Resumes periodic sync right away, without waiting for the message sync to finish.
        managerFactory.periodicSyncManager.resume()
        if (managerFactory.spInfoManager.hasWinJobs) {
            managerFactory.leadDetailsManager.getJobUnreadCount()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // Pairs with the resume call made on start.
        managerFactory.periodicSyncManager.pause()
    }
}
