/*
 * Watches the sync-failure stream from SpInfoManager and sends the user to LogOutActivity when a
 * failure marks the Pro as invalid or unauthorized. Each screen calls guard, which subscribes a
 * handler bound to its Activity and appends its Disposable to a shared list. Failures are routed
 * only to the most recently added guard. Only one instance is kept, created by init and read back
 * by getInstance.
 */
package com.norrino.pros.utilities

import android.app.Activity
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Impl should be singleton; there should only be one pro gatekeeper ever. Its job is to watch for
 * auth errors and log users out.
 */
class ProGatekeeper constructor(private val app: Context,
                     private val spInfoManager: SpInfoManager,
                     private val crashlytics: FirebaseCrashlytics
): Gatekeeper{

    /**
     * Declared before alarm so the list exists if the subscription below delivers a failure while
     * the object is still being constructed.
     */
    private val guards = mutableListOf<Disposable>()

    /**
     * distinctUntilChanged drops a failure equal to the one just before it, so a repeated
     * identical error reaches the guard once.
     */
    private val alarm = spInfoManager.getSyncFailureRelay()
            .distinctUntilChanged()
            .subscribe { notifyGuard(it) }

    // Only the most recently added guard is told about the failure.
    private fun notifyGuard(throwable: Throwable){
        val dispose = guards.lastOrNull()
        // Acts only when the last Disposable also implements Observer; otherwise the failure is
        // dropped silently.
        if(dispose is Observer<*>){
            @Suppress("UNCHECKED_CAST")
            (dispose as Observer<Throwable>).onNext(throwable)
        }
    }

    override fun guard(activity: Activity): Disposable {
        // The cancellable runs when the subscription is disposed and removes every disposed guard
        // from the list, not just this one.
        val disposable = Observable.create<Throwable> { emitter -> emitter.setCancellable {
            guards.removeAll {
                it.isDisposed
            }
        } }.subscribe { throwable ->
            when (throwable){
                is SpInfoManager.InvalidSpSyncException -> {
                    crashlytics.log("Log out - invalid")
                    activity.startActivity(LogOutActivity.createIntent(activity, invalidSp = true))
                }
                is SpInfoManager.UnauthorizedSpSyncException -> {
                    crashlytics.log("Log out - unauthorized")
                    activity.startActivity(LogOutActivity.createIntent(activity, unauthorized = true))
                }
            }
        }
        // Appended last, so this guard becomes the one notifyGuard addresses until a newer guard
        // is added or this one is removed.
        guards.add(disposable)
        return disposable
    }

    companion object{
        @Volatile private var instance : ProGatekeeper? = null

        /**
         * Double-checked locking: once an instance exists, later calls return it and ignore their
         * arguments.
         */
        fun init(app: Context, spInfoManager: SpInfoManager, crashlytics: FirebaseCrashlytics) : ProGatekeeper{
            return instance ?: synchronized(this){
                instance ?: ProGatekeeper(app, spInfoManager, crashlytics)
                        .also { instance = it }
            }
        }

        fun getInstance() : ProGatekeeper{
            return instance ?: throw IllegalStateException(
                    "You must call init() before calling getInstance()")
        }

        fun cleanUpForTesting(){
            synchronized(this){
                instance = null
            }
        }
    }
}
