/*
 * RxJava BiFunction that joins two non-null values into a Kotlin Pair, keeping argument order.
 */
package com.obridex.androidmessaging.util

import io.reactivex.functions.BiFunction
import kotlin.Pair

class PairingBiFunction<A : Any, B : Any> : BiFunction<A, B, Pair<A, B>> {
    override fun apply(first: A, second: B): Pair<A, B> {
        return Pair(first, second)
    }
}
