/*
 * Adds backoff retry operators to the four RxJava 2 source types, plus combineLatest wrappers that
 * take Kotlin lambdas. Each retryWithDelays variant counts the errors of one subscription and uses
 * that count to pick the next delay from the list. It resubscribes after a timer on the given
 * scheduler, and once the list is used up it passes the error downstream. The combine helpers wrap
 * a Kotlin lambda in the matching RxJava FunctionN so the right combineLatest overload is chosen.
 * The functions share no state.
 */
package com.norrino.pros.utilities

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Retries a failing Single once per entry in backoffDelays, waiting that many milliseconds first.
 * For example, with [100, 500] the first failure waits 100 ms, the second waits 500 ms, and the
 * third failure is delivered. An empty list delivers the first error at once.
 */
fun <T> Single<T>.retryWithDelays(backoffDelays: List<Long>, scheduler: Scheduler): Single<T> {
    return retryWhen { errors: Flowable<Throwable> ->
        val count = AtomicInteger()
        errors
            .flatMap {
                // The count is never reset, so it counts every failure within the subscription,
                // including failures after earlier successful retries.
                val retryCount = count.incrementAndGet()
                val retry = retryCount <= backoffDelays.size
                if (retry)
                    // The timer's tick makes retryWhen resubscribe to the source; retryCount - 1
                    // turns the 1-based count into a list index.
                    Flowable.timer(backoffDelays[retryCount - 1], TimeUnit.MILLISECONDS,scheduler)
                else
                    Flowable.error(it)
            }
    }
}

/**
 * Applies the same counting and delay rules to a Completable, which has no value and only
 * resubscribes after an error.
 */
fun Completable.retryWithDelays(backoffDelays: List<Long>, scheduler: Scheduler): Completable {
    return retryWhen { errors: Flowable<Throwable> ->
        val count = AtomicInteger()
        errors
            .flatMap {
                val retryCount = count.incrementAndGet()
                val retry = retryCount <= backoffDelays.size
                if (retry)
                    Flowable.timer(backoffDelays[retryCount - 1], TimeUnit.MILLISECONDS,scheduler)
                else
                    Flowable.error(it)
            }
    }
}

/**
 * Uses the Observable timer and error in place of the Flowable ones. Items emitted before a
 * failure stay emitted, so a retry can emit them again.
 */
fun <T> Observable<T>.retryWithDelays(backoffDelays: List<Long>, scheduler: Scheduler): Observable<T> {
    return retryWhen { errors: Observable<Throwable> ->
        val count = AtomicInteger()
        errors
            .flatMap {
                val retryCount = count.incrementAndGet()
                val retry = retryCount <= backoffDelays.size
                if (retry)
                    Observable.timer(backoffDelays[retryCount - 1], TimeUnit.MILLISECONDS,scheduler)
                else
                    Observable.error(it)
            }
    }
}


/**
 * Applies the Single rules to a Maybe; an empty completion is not an error, so it never triggers a
 * retry.
 */
fun <T> Maybe<T>.retryWithDelays(backoffDelays: List<Long>, scheduler: Scheduler): Maybe<T> {
    return retryWhen { errors: Flowable<Throwable> ->
        val count = AtomicInteger()
        errors
            .flatMap {
                val retryCount = count.incrementAndGet()
                val retry = retryCount <= backoffDelays.size
                if (retry)
                    Flowable.timer(backoffDelays[retryCount - 1], TimeUnit.MILLISECONDS,scheduler)
                else
                    Flowable.error(it)
            }
    }
}


/** combineLatest helpers taking a Kotlin lambda as the combiner */

inline fun <T1, T2, T3, R : Any> observableCombineLatest(
    one: Observable<T1>, two: Observable<T2>, three: Observable<T3>,
    crossinline combine: (T1, T2, T3) -> R
): Observable<R> {
    // combineLatest emits only after every source has emitted once, and then on each new emission
    // using the latest value from each source. R is bounded to Any because RxJava 2 rejects null
    // values, so the combiner cannot return null.
    return Observable.combineLatest(one, two, three,
        io.reactivex.functions.Function3<T1, T2, T3, R> { t1, t2, t3 ->
            combine(
                t1,
                t2,
                t3
            )
        })
}

/**
 * combine is crossinline because it is called from inside the FunctionN object rather than
 * directly in this body.
 */
inline fun <T1, T2, T3, T4, R : Any> observableCombineLatest(
    one: Observable<T1>, two: Observable<T2>, three: Observable<T3>,
    four: Observable<T4>,
    crossinline combine: (T1, T2, T3, T4) -> R
): Observable<R> {
    // The explicit Function4 type makes the lambda match RxJava's four-source overload rather than
    // an overload that takes a list or an array of sources.
    return Observable.combineLatest(one, two, three, four,
        io.reactivex.functions.Function4<T1, T2, T3, T4, R> { t1, t2, t3, t4 ->
            combine(
                t1,
                t2,
                t3,
                t4
            )
        })
}

inline fun <T1, T2, T3, T4, T5, R : Any> observableCombineLatest(
    one: Observable<T1>, two: Observable<T2>, three: Observable<T3>,
    four: Observable<T4>, five: Observable<T5>,
    crossinline combine: (T1, T2, T3, T4, T5) -> R
): Observable<R> {
    return Observable.combineLatest(one, two, three, four, five,
        io.reactivex.functions.Function5<T1, T2, T3, T4, T5, R> { t1, t2, t3, t4, t5 ->
            combine(
                t1,
                t2,
                t3,
                t4,
                t5
            )
        })
}

inline fun <T1, T2, T3, T4, T5, T6, R : Any> observableCombineLatest(
    one: Observable<T1>, two: Observable<T2>, three: Observable<T3>,
    four: Observable<T4>, five: Observable<T5>, six: Observable<T6>,
    crossinline combine: (T1, T2, T3, T4, T5, T6) -> R
): Observable<R> {
    return Observable.combineLatest(one, two, three, four, five, six,
        io.reactivex.functions.Function6<T1, T2, T3, T4, T5, T6, R> { t1, t2, t3, t4, t5, t6 ->
            combine(
                t1,
                t2,
                t3,
                t4,
                t5,
                t6
            )
        })
}

inline fun <T1, T2, T3, T4, T5, T6, T7, R : Any> observableCombineLatest(
    one: Observable<T1>, two: Observable<T2>, three: Observable<T3>,
    four: Observable<T4>, five: Observable<T5>, six: Observable<T6>,
    seven: Observable<T7>,
    crossinline combine: (T1, T2, T3, T4, T5, T6, T7) -> R
): Observable<R> {
    return Observable.combineLatest(one, two, three, four, five, six, seven,
        io.reactivex.functions.Function7<T1, T2, T3, T4, T5, T6, T7, R> { t1, t2, t3, t4, t5, t6, t7 ->
            combine(
                t1,
                t2,
                t3,
                t4,
                t5,
                t6,
                t7
            )
        })
}

/**
 * Same pattern for nine sources, using RxJava's Function9. Errors and completion follow
 * combineLatest's usual behaviour.
 */
inline fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R : Any> observableCombineLatest(
    one: Observable<T1>, two: Observable<T2>, three: Observable<T3>,
    four: Observable<T4>, five: Observable<T5>, six: Observable<T6>,
    seven: Observable<T7>, eight: Observable<T8>, nine: Observable<T9>,
    crossinline combine: (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> R
): Observable<R> {
    return Observable.combineLatest(one, two, three, four, five, six, seven, eight, nine,
        io.reactivex.functions.Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> { t1, t2, t3, t4, t5, t6, t7, t8, t9 ->
            combine(
                t1,
                t2,
                t3,
                t4,
                t5,
                t6,
                t7,
                t8,
                t9
            )
        })
}
