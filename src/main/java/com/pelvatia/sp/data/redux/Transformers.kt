/*
 * Builds reusable Observable transformers that map each emitted value and drop consecutive equal
 * results; one of them also delivers on the Android main thread.
 */
package com.pelvatia.sp.data.redux

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

fun <S, T> mapDistinctToMainThread(
    mapFunc: (S) -> T
): (Observable<S>) -> Observable<T> {
    // observeOn runs last, so mapping and the equality check stay on the upstream thread and only
    // changed values switch to the main thread.
    return { obs ->
        obs.map { mapFunc(it) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
    }
}

/** The same as [mapDistinctToMainThread], on the mapping itself: `::toViewModel.mapDistinctToMainThread()`. */
@JvmName("mapDistinctToMainThreadOf")
fun <S, T> ((S) -> T).mapDistinctToMainThread(): (Observable<S>) -> Observable<T> = mapDistinctToMainThread(this)

fun <S, T> mapDistinct(
    mapFunc: (S) -> T
): (Observable<S>) -> Observable<T> {
    return { obs ->
        obs.map { mapFunc(it) }
            .distinctUntilChanged()
    }
}
