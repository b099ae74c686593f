package com.norrino.pros.utilities

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value set is delivered once to each observer that was
 * registered when it was set, and is not replayed to observers that come later.
 */
class LiveEvent<T> : MediatorLiveData<T>() {

    private val wrappers = mutableSetOf<ObserverWrapper<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (wrappers.any { it.observer === observer }) return
        val wrapper = ObserverWrapper(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        if (wrappers.any { it.observer === observer }) return
        val wrapper = ObserverWrapper(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.firstOrNull { it === observer || it.observer === observer } ?: return
        wrappers.remove(wrapper)
        super.removeObserver(wrapper)
    }

    @MainThread
    override fun setValue(value: T?) {
        wrappers.forEach { it.newValue() }
        super.setValue(value)
    }

    /** Removes every observer that owner registered. */
    @MainThread
    fun clearObservers(owner: LifecycleOwner) = removeObservers(owner)

    private class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {
        private var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
