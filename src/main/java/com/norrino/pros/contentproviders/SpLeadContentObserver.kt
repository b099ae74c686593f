/*
 * Passes content-change notices to an activity through a weak reference, so the observer never
 * keeps the activity alive.
 */
package com.norrino.pros.contentproviders

import android.database.ContentObserver
import android.os.Handler
import java.lang.ref.WeakReference

class SpLeadContentObserver<T : SpLeadContentObserverActivity>(
    handler: Handler, activity: T
) : ContentObserver(handler) {
    internal val activityWeakReference: WeakReference<T> = WeakReference(activity)

    override fun onChange(selfChange: Boolean) {
        activityWeakReference.get()?.onLeadContentChanged()
    }
}
