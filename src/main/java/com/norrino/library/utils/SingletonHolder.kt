/*
 * Base class that builds one instance of T from an argument. Only the argument of the first
 * getInstance call is used; later arguments are ignored.
 */
package com.norrino.library.utils

/**
 * Lazily creates a single instance using double-checked locking.
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                // Dropping the creator after the first build releases whatever the lambda
                // captured.
                creator = null
            }
        }
}
