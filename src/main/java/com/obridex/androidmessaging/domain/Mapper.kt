package com.obridex.androidmessaging.domain

/**
 * Converts a value; the input is contravariant and the output covariant. [AsyncMapper] is its
 * suspending form.
 */
interface Mapper<in From, out To> {
    fun map(from: From): To
}
