package com.obridex.androidmessaging.manager

/**
 * Companion base for a class with one instance, built on the first getInstance call from its
 * argument (later arguments are ignored).
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}

/**
 * Companion base for a class with one instance, built on the first getInstance call.
 */
open class NoArgSingletonHolder<out T>(creator: () -> T) {
    private var creator: (() -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!().also {
                instance = it
                creator = null
            }
        }
    }
}
