package com.pelvatia.sp.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Special binding for fragments. Extending [DefaultLifecycleObserver] allows us to
 * register as a [LifecycleObserver]. When [onDestroy] is called, we null out
 * our internal [value].
 */
class FragmentAutoClearedValueBinding<T : ViewBinding>(val binder: (View) -> T) :
    ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
    private var value: T? = null

    /**
     * After this clear, the next access binds the current view again.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }

    /**
     * Binds on first access. requireView throws when the fragment has no view.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
            ?: binder(thisRef.requireView()).also { setValue(thisRef, it) }
    }

    /**
     * Removing before adding keeps this observer from being registered twice when the binding is
     * rebuilt.
     */
    private fun setValue(fragment: Fragment, value: T) {
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        this.value = value
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }
}
