package com.pelvatia.mobile.allocation

import com.google.android.gms.tasks.Task
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class TaskObservable<T : Any>(private val task: Task<T>) : ObservableOnSubscribe<T> {

    override fun subscribe(subscriber: ObservableEmitter<T>) {
        // A success emits its value, if any, and completes. Listeners stay attached after dispose; these
        // checks drop late results.
        task.addOnSuccessListener {
            if (!subscriber.isDisposed) {
                if (it != null) subscriber.onNext(it)
                subscriber.onComplete()
            }
        }.addOnFailureListener {
            if (!subscriber.isDisposed) {
                subscriber.onError(it)
            }
        }
    }
}
