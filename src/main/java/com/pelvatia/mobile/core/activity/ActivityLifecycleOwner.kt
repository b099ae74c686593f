/*
 * Keeps a set of lifecycle listeners and passes each activity callback to all of them in
 * registration order. The activity calls the on* methods from its own callbacks, and listeners may
 * register or unregister at any time.
 */
package com.pelvatia.mobile.core.activity

import android.os.Bundle
import com.pelvatia.mobile.core.Owner

/**
 * Hands the activity's lifecycle events on to the registered listeners (views that need them, such
 * as a map view).
 */
class ActivityLifecycleOwner : Owner<ActivityLifecycleOwner.Activity>() {

    /**
     * A LinkedHashSet keeps registration order and ignores a listener that is added twice, so each
     * listener gets one call per event.
     */
    private val listeners: LinkedHashSet<ActivityLifecycleListener> = linkedSetOf()

    fun registerListener(listener: ActivityLifecycleListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: ActivityLifecycleListener) {
        listeners.remove(listener)
    }

    /**
     * Iterates over a copy, so a listener that unregisters itself or others during the call causes
     * no ConcurrentModificationException; such changes take effect from the next event.
     */
    fun onCreate(savedInstanceState: Bundle?) = listeners.toList().forEach { it.onCreate(savedInstanceState) }

    fun onResume() = listeners.toList().forEach { it.onResume() }

    fun onPause() = listeners.toList().forEach { it.onPause() }

    fun onStop() = listeners.toList().forEach { it.onStop() }

    fun onLowMemory() = listeners.toList().forEach { it.onLowMemory() }

    fun onDestroy() = listeners.toList().forEach { it.onDestroy() }

    fun onSaveInstanceState(outState: Bundle) = listeners.toList().forEach { it.onSaveInstanceState(outState) }

    /** The activity whose lifecycle this owner forwards. */
    interface Activity

    interface ActivityLifecycleListener {
        fun onCreate(savedInstanceState: Bundle?)
        fun onResume()
        fun onPause()
        fun onStop()
        fun onLowMemory()
        fun onDestroy()
        fun onSaveInstanceState(outState: Bundle)
    }
}
