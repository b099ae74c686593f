@file:JvmName("SingleLiveEventKt")

package com.obridex.androidmessaging.view.utils

/**
 * Hides naming of mutableLiveData in creators and interfaces
 */
fun <T> SingleLiveEvent<T>.emit(event: T) {
    // This goes through setValue, so it must be called on the main thread.
    value = event
}
