/*
 * Builds a ViewBinding from a Fragment's view on first read and caches it. It observes the view
 * lifecycle, so onDestroy drops the cache and the next read binds the current view.
 */
package com.norrino.pros.utilities

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Instrumented
class ViewBindingDelegate<T : ViewBinding>(val binder: (View) -> T) : ReadOnlyProperty<Fragment, T>,
    DefaultLifecycleObserver {

    /**
     * Non-null only between the first read and view destruction.
     */
    private var value: T? = null

    private fun bindValue(fragment: Fragment, value: T) {
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this) // Remove old observer
        this.value = value
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * binder runs only when nothing is cached; requireView throws if the fragment has no view.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: binder(thisRef.requireView()).apply { bindValue(thisRef, this) }


    /**
     * This observes the fragment's view lifecycle, so the binding is cleared when the view is
     * destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        value?.let {
            value = null // Clear reference
        }
    }

}
