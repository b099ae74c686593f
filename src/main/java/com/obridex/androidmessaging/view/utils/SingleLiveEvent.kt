package com.obridex.androidmessaging.view.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * The flag is true from a setValue until the first delivery. compareAndSet clears it, so each
     * value reaches at most one observer, and re-subscribing after rotation finds it false.
     */
    private val mPending = AtomicBoolean(false)

    /**
     * {@inheritDoc}
     *
     *
     * Note that only one observer is going to be notified of changes.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            // This only warns; the second observer is still registered, and whichever wrapper runs
            // first consumes the pending value.
            Timber.tag(TAG).w("Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before super.setValue, because super dispatches right away to active
        // observers and they check it.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // A null value still marks the event pending, so the observer receives onChanged(null).
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
