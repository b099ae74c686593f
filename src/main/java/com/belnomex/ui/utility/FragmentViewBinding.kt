/*
 * A delegate that binds a fragment's view on the first read and caches the binding until the
 * view's lifecycle is destroyed. After that, the next read binds the new view.
 */
package com.belnomex.ui.utility

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the fragment's view on first read and lets go of it when that view is destroyed. */
fun <T : ViewBinding> Fragment.fragmentViewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: bind(thisRef.requireView()).also {
                val lifecycle = thisRef.viewLifecycleOwner.lifecycle
                // A binding made after the view lifecycle is destroyed is returned but neither
                // cached nor observed, since no onDestroy would come to clear it.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    binding = it
                    lifecycle.addObserver(this)
                }
            }

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }
