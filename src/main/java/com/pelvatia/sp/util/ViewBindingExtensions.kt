/*
 * Creates ViewBinding objects for activities, view groups, dialogs and fragments. The activity
 * helpers return unsynchronized lazies, so each binding is built on first access. The fragment
 * helper wraps the binder in FragmentAutoClearedValueBinding.
 */
package com.pelvatia.sp.util

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> AppCompatActivity.viewBinding(crossinline binder: (View) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        // Binds the first child of the content frame, so setContentView must run before the first
        // access.
        binder(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

inline fun <T : ViewBinding> ComponentActivity.viewBindingInflater(crossinline binder: (LayoutInflater) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        // Inflates a new layout, so the caller must still pass the binding root to setContentView.
        binder(layoutInflater)
    }

inline fun <T : ViewBinding> ViewGroup.viewBinding(bindingInflater: (LayoutInflater, ViewGroup) -> T): T {
    val inflater = LayoutInflater.from(this.context)
    return bindingInflater.invoke(inflater, this)
}

inline fun <T : ViewBinding> ViewGroup.viewBinding(bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T): T {
    val inflater = LayoutInflater.from(this.context)
    // Passes true, so the inflated layout is attached to this group.
    return bindingInflater.invoke(inflater, this, true)
}

/**
 * There is no parent, so the caller must set the binding root as the dialog's content.
 */
inline fun <T : ViewBinding> Dialog.viewBinding(bindingInflater: (LayoutInflater) -> T): T {
    val inflater = LayoutInflater.from(this.context)
    return bindingInflater.invoke(inflater)
}

inline fun <T : ViewBinding> Fragment.viewBinding(crossinline binder: (View) -> T): FragmentAutoClearedValueBinding<T> =
    FragmentAutoClearedValueBinding { binder(it) }
