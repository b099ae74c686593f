/*
 * RxJava combiner that joins two emitted values into a Kotlin Pair, e.g. for zip.
 */
package com.norrino.pros.utilities

import io.reactivex.functions.BiFunction

class PairingBiFunction<A : Any, B : Any> : BiFunction<A, B, Pair<A, B>> {

    override fun apply(first: A, second: B): Pair<A, B> = Pair(first, second)
}
