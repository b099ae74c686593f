/*
 * Property delegate that creates a fragment's view binding on first read and drops it when the
 * view lifecycle is destroyed. getValue binds through requireView, so reading before the view
 * exists or after it is gone throws. setValue caches the binding and registers for the view
 * lifecycle, and onDestroy clears the cache, so the next view gets a new binding.
 */
package com.norrino.pros.utilities

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentAutoClearedValueBinding<T: ViewBinding>(
    val binder: (fragmentView: View) -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    private var value: T? = null

    /**
     * This is called for the view lifecycle, not the fragment's, because setValue registers on
     * viewLifecycleOwner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.value = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        this.value ?: binder(thisRef.requireView()).also { value ->
            setValue(thisRef, value)
        }

    private fun setValue(fragment: Fragment, newValue: T) {
        // Removing first keeps a single registration per view lifecycle.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        value = newValue
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

}
