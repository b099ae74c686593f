/*
 * Adds backoff retries to Single, Completable, Observable and Maybe, plus combineLatest helpers
 * that take Kotlin lambdas. Each public retry function hands retryWhen's stream of errors to a
 * private helper. That helper answers the nth error with a timer of backoffDelays[n-1]
 * milliseconds on the given scheduler, and the timer's tick resubscribes the source. Once the list
 * is used up, the next error is passed downstream instead, so a list of k delays allows k + 1
 * attempts in all.
 */
package com.norrino.pros.utilities

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.functions.Function7
import io.reactivex.functions.Function9
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Use this for Single retries
 */
fun <T> Single<T>.retrySingleWithBackoff(
    backoffDelays : List<Long>,
    scheduler: Scheduler
) : Single<T> {
    // retryWhen feeds each upstream error into the handler; an item from the returned publisher
    // resubscribes, while an error ends the Single with that error.
    return retryWhen {
        it.singleRetryDelays(backoffDelays,scheduler)
    }
}

/**
 * Example with backoffTimes [500, 1000]: the first error waits 500 ms and retries, the second
 * waits 1000 ms, and the third is rethrown because counter 3 exceeds size 2. An empty list
 * rethrows the first error at once.
 */
private fun Flowable<Throwable>.singleRetryDelays(
    backoffTimes : List<Long>,
    scheduler: Scheduler
) : Publisher<*>{
    // Created when retryWhen runs the handler, so the count starts at zero for each subscription
    // rather than being shared across subscribers.
    val counter =  AtomicInteger()

    return flatMap { throwable ->
        if(counter.incrementAndGet() <= backoffTimes.size){
            // The counter was already incremented, so counter - 1 is the zero-based index of this
            // delay; the timer emits once, and that emission triggers the resubscribe.
            Flowable.timer(
                backoffTimes[counter.get() - 1],
                TimeUnit.MILLISECONDS,
                scheduler)
        } else{
            // Emitting the original throwable lets the caller see the real cause of the last
            // failed attempt.
            Flowable.error<Long>(throwable)
        }
    }
}


/**
 * Use this for Completable retries
 */
fun Completable.retryCompletableWithBackoff(
    backoffDelays : List<Long>,
    scheduler: Scheduler
) : Completable {
    // Same scheme as the Single version; a Completable that completes stops the retries early.
    return retryWhen {
        it.completableRetryDelays(
            backoffDelays,
            scheduler
        )
    }
}

private fun Flowable<Throwable>.completableRetryDelays(
    backoffTimes : List<Long>,
    scheduler: Scheduler
) : Publisher<*> {
    // A fresh counter per handler invocation, as in singleRetryDelays.
    val counter =  AtomicInteger()
    return flatMap{ throwable ->
        if(counter.incrementAndGet() <= backoffTimes.size){
            Flowable.timer(
                backoffTimes[counter.get() - 1],
                TimeUnit.MILLISECONDS,
                scheduler)
        } else{
            Flowable.error<Long>(throwable)
        }
    }
}


/**
 * Use this for Observable retries
 */
fun <T> Observable<T>.retryObservableWithBackoff(
    backoffDelays : List<Long>,
    scheduler: Scheduler
) : Observable<T> {
    // Observable.retryWhen hands errors over as an Observable, so this helper returns an
    // ObservableSource instead of a Publisher.
    return retryWhen {
        it.observableRetryDelays(backoffDelays,scheduler)
    }
}

private fun Observable<Throwable>.observableRetryDelays(
    backoffTimes : List<Long>,
    scheduler: Scheduler
) : ObservableSource<*>{
    val counter =  AtomicInteger()
    return flatMap{ throwable ->
        if(counter.incrementAndGet() <= backoffTimes.size){
            // Observable.timer keeps the returned type in line with what Observable.retryWhen
            // expects.
            Observable.timer(
                backoffTimes[counter.get() - 1],
                TimeUnit.MILLISECONDS,
                scheduler)
        } else{
            Observable.error<Long>(throwable)
        }
    }
}


/**
 * Use this for Maybe retries
 */
fun <T> Maybe<T>.retryFlowableWithBackoff(
    backoffDelays : List<Long>,
    scheduler: Scheduler
) : Maybe<T> {
    // Only errors are retried; a Maybe that succeeds or completes empty ends without further
    // attempts.
    return retryWhen {
        it.flowableRetryDelays(backoffDelays,scheduler)
    }
}

private fun Flowable<Throwable>.flowableRetryDelays(
    backoffTimes : List<Long>,
    scheduler: Scheduler
) : Publisher<*> {
    val counter =  AtomicInteger()
    return flatMap{ throwable ->
        if(counter.incrementAndGet() <= backoffTimes.size){
            Flowable.timer(
                backoffTimes[counter.get() - 1],
                TimeUnit.MILLISECONDS,
                scheduler)
        } else{
            // Any error past the last delay ends the Maybe with that error.
            Flowable.error<Long>(throwable)
        }
    }
}

/**
 * Emits nothing until all nine sources have emitted once; after that, every new item from any
 * source calls combine with the latest value of each source.
 */
fun <T1 : Any, T2: Any, T3: Any, T4: Any, T5: Any, T6: Any, T7: Any, T8:Any, T9: Any, R: Any> combineLatestNine(
        one: Observable<T1>,
        two: Observable<T2>,
        three: Observable<T3>,
        four: Observable<T4>,
        five: Observable<T5>,
        six: Observable<T6>,
        seven: Observable<T7>,
        eight: Observable<T8>,
        nine: Observable<T9>,
        combine: (
                t1: T1,
                t2: T2,
                t3: T3,
                t4: T4,
                t5: T5,
                t6: T6,
                t7: T7,
                t8: T8,
                t9: T9
        ) -> R): Observable<R> {
    // Wrapping combine in Function9 matches the parameter type of the nine-source combineLatest
    // overload.
    return Observable.combineLatest(one, two, three, four, five, six, seven, eight, nine, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> { t1, t2, t3, t4, t5, t6, t7, t8, t9 -> combine(t1, t2, t3, t4, t5, t6, t7, t8, t9) })
}

fun <T1 : Any, T2: Any, T3: Any, T4: Any, T5: Any, T6: Any, T7: Any, R: Any> combineLatestSeven(
        one: Observable<T1>,
        two: Observable<T2>,
        three: Observable<T3>,
        four: Observable<T4>,
        five: Observable<T5>,
        six: Observable<T6>,
        seven: Observable<T7>,
        combine: (
                t1: T1,
                t2: T2,
                t3: T3,
                t4: T4,
                t5: T5,
                t6: T6,
                t7: T7
        ) -> R): Observable<R> {
    // Same as combineLatestNine with seven sources; an error from any source ends the result.
    return Observable.combineLatest(one, two, three, four, five, six, seven, Function7<T1, T2, T3, T4, T5, T6, T7, R> { t1, t2, t3, t4, t5, t6, t7 -> combine(t1, t2, t3, t4, t5, t6, t7) })
}

fun <T1 : Any, T2: Any, T3: Any, T4: Any, T5: Any, T6: Any, R: Any> combineLatestSix(
        one: Observable<T1>,
        two: Observable<T2>,
        three: Observable<T3>,
        four: Observable<T4>,
        five: Observable<T5>,
        six: Observable<T6>,
        combine: (
                t1: T1,
                t2: T2,
                t3: T3,
                t4: T4,
                t5: T5,
                t6: T6
        ) -> R): Observable<R> {
    // Same as combineLatestNine with six sources.
    return Observable.combineLatest(one, two, three, four, five, six, Function6<T1, T2, T3, T4, T5, T6, R> { t1, t2, t3, t4, t5, t6 -> combine(t1, t2, t3, t4, t5, t6) })
}

fun <T1 : Any, T2: Any, T3: Any, T4: Any, T5: Any, R: Any> combineLatestFive(
        one: Observable<T1>,
        two: Observable<T2>,
        three: Observable<T3>,
        four: Observable<T4>,
        five: Observable<T5>,
        combine: (
                t1: T1,
                t2: T2,
                t3: T3,
                t4: T4,
                t5: T5
        ) -> R): Observable<R> {
    // Same as combineLatestNine with five sources.
    return Observable.combineLatest(one, two, three, four, five, Function5<T1, T2, T3, T4, T5, R> { t1, t2, t3, t4, t5 -> combine(t1, t2, t3, t4, t5) })
}

fun <T1 : Any, T2: Any, T3: Any, T4: Any, R: Any> combineLatestFour(
        one: Observable<T1>,
        two: Observable<T2>,
        three: Observable<T3>,
        four: Observable<T4>,
        combine: (
                t1: T1,
                t2: T2,
                t3: T3,
                t4: T4
        ) -> R): Observable<R> {
    // Same as combineLatestNine with four sources.
    return Observable.combineLatest(one, two, three, four, Function4<T1, T2, T3, T4, R> { t1, t2, t3, t4 -> combine(t1, t2, t3, t4) })
}

/**
 * R: Any keeps combine from returning null, which RxJava 2 rejects as an item.
 */
fun <T1 : Any, T2: Any, T3: Any, R: Any> combineLatestThree(
        one: Observable<T1>,
        two: Observable<T2>,
        three: Observable<T3>,
        combine: (
                t1: T1,
                t2: T2,
                t3: T3
        ) -> R): Observable<R> {
    return Observable.combineLatest(one, two, three, Function3<T1, T2, T3, R> { t1, t2, t3 -> combine(t1, t2, t3) })
}
