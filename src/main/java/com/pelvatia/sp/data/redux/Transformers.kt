package com.pelvatia.sp.data.redux

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Equal consecutive mapped values are dropped before delivery on the Android main thread.
 */
fun <S, T> mapDistinctToMainThread(
    mapFunc: (S) -> T
): (Observable<S>) -> Observable<T> {
    return { obs ->
        obs.map { mapFunc(it) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <S, T> mapDistinct(
    mapFunc: (S) -> T
): (Observable<S>) -> Observable<T> {
    return { obs ->
        obs.map { mapFunc(it) }
            .distinctUntilChanged()
    }
}
