/*
 * Wraps RxJava work so that it runs on the io scheduler and reports on the ui scheduler, and adds
 * thin aliases for the Completable factories. Each inBackground variant builds the same chain: on
 * subscribe it shows the loading indicator and then calls before, and on termination it hides the
 * indicator and then calls after. Each variant subscribes to that chain once itself, stores the
 * subscription in disposables and returns the decorated source.
 */
package com.norrino.pros.utilities.kotlinextensions

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.utilities.LoadingIndicatorView
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Same as Completable.create: source receives the emitter again on each subscription.
 */
fun completableCreate(source: (CompletableEmitter) -> Unit): Completable
        = Completable.create(source)

fun completableAction(action: () -> Unit): Completable
        = Completable.fromAction(action)

fun completableDefer(source: () -> CompletableSource): Completable
        = Completable.defer(source)

// Runs the callable on the io scheduler, delivers on the ui scheduler and keeps the subscription in disposables.
fun <T> (() -> T).inBackground(before: () -> Unit = {},
                               success: (T) -> Unit = {},
                               failure: (Throwable) -> Unit = {},
                               after: () -> Unit = {},
                               loadingIndicatorView: LoadingIndicatorView? = null,
                               schedulerProvider: SchedulerProvider,
                               disposables: CompositeDisposable
) : Single<T>{
    // The callable runs only when subscribed, so the internal subscription below starts the work,
    // and any later subscription to the returned Single runs it again with all hooks.
    val modifiedSingle = Single.fromCallable {
        this()
    }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .doOnSubscribe {
            loadingIndicatorView?.showLoading()
            before()
        }.doFinally {
            loadingIndicatorView?.hideLoading()
            after()
        }
    disposables.add(modifiedSingle.subscribe({
        success(it)
    }, {
        // Only this variant logs the error before passing it on; the Single and Completable
        // versions just call failure.
        Timber.e(it)
        failure(it)
    }))
    return modifiedSingle
}

// Subscribes on the io scheduler, delivers on the ui scheduler and keeps the subscription in disposables.
fun <T> Single<T>.inBackground(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    before: () -> Unit = {},
    success: (T) -> Unit = {},
    failure: (Throwable) -> Unit = {},
    after: () -> Unit = {},
    loadingIndicatorView: LoadingIndicatorView? = null
) : Single<T>{
    val modifiedSingle = this
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .doOnSubscribe {
            loadingIndicatorView?.showLoading()
            before()
        }.doFinally {
            loadingIndicatorView?.hideLoading()
            after()
        }
    disposables.add(modifiedSingle.subscribe({
        success(it)
    }, {
        failure(it)
    }))
    return modifiedSingle
}

// Subscribes on the io scheduler, delivers on the ui scheduler and keeps the subscription in disposables.
fun Completable.inBackground(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    before: () -> Unit = {},
    failure: (Throwable) -> Unit = {},
    after: () -> Unit = {},
    loadingIndicatorView: LoadingIndicatorView? = null
) : Completable{
    val modifiedCompletable = this
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .doOnSubscribe {
            loadingIndicatorView?.showLoading()
            before()
        }.doFinally {
            loadingIndicatorView?.hideLoading()
            after()
        }
    // Completion has no callback of its own; callers learn of it only through after, which also
    // runs on error.
    disposables.add(modifiedCompletable.subscribe({
    }, {
        failure(it)
    }))
    return modifiedCompletable
}
