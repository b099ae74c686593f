/*
 * Small RxJava helpers that wrap a plain lambda or an emitter callback in a Completable, and that
 * subscribe a Single with lifecycle callbacks on the io and ui schedulers from a
 * SchedulerProvider.
 */
package com.norrino.pros.utilities.kotlinextensions

import androidx.annotation.CheckResult
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single

@CheckResult
fun toCompletable(action: () -> Unit): Completable = Completable.fromAction(action)

@CheckResult
fun createCompletable(source: (CompletableEmitter) -> Unit): Completable = Completable.create(source)

/**
 * Runs [before] on subscribe and [after] when finished, subscribes with [success] and [failure],
 * adds the subscription to [disposables] and returns the scheduled stream.
 */
fun <T> Single<T>.subscribeWithCallbacks(schedulerProvider: SchedulerProvider,
                                     disposables: CompositeDisposable,
                                     before: () -> Unit = {},
                                     success: T.() -> Unit = {},
                                     failure: Throwable.() -> Unit = {},
                                     after: () -> Unit = {}): Single<T> {
    // Upstream work runs on io() and the callbacks run on ui(); doFinally runs after on success,
    // on error and on disposal.
    val scheduled = subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { disposable -> before() }
            .doFinally(after)
    // This subscription is tracked in disposables, so clearing the composite cancels it. Each
    // further subscription to the returned Single is separate and runs before and after again.
    disposables.add(scheduled.subscribe({ success(it) }, { error -> failure(error) }))
    return scheduled
}
