/*
 * Adapts a Play services Task into an Observable through TaskObservable.
 */
@file:JvmName("TaskObservableKt")

package com.pelvatia.mobile.allocation

import com.google.android.gms.tasks.Task
import io.reactivex.Observable

fun <T : Any> Task<T>.toObservable(): Observable<T> = Observable.create(TaskObservable(this))
