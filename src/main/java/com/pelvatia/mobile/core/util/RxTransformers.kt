/*
 * Builds reusable RxJava 1 stream transformers: mapping with repeat suppression, optional
 * main-thread delivery, and io-to-main threading for Single work.
 */
package com.pelvatia.mobile.core.util

import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

fun <S, T> mapDistinctToMainThread(mapFunc: (S) -> T): (Observable<S>) -> Observable<T> {
    // Deduplication runs after mapping, so sources 1 then 2 that both map to "a" emit "a" only
    // once.
    return { obs ->
        obs.map(mapFunc)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <S, T> mapDistinct(mapFunc: (S) -> T): (Observable<S>) -> Observable<T> {
    return { obs ->
        obs.map(mapFunc).distinctUntilChanged()
    }
}

fun <T> defaultThreads(): (Single<T>) -> Single<T> {
    return { single ->
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> Single<T>.defaultThreads(): Single<T> = this.compose(com.pelvatia.mobile.core.util.defaultThreads<T>())
