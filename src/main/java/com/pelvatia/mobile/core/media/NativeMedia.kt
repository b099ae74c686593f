package com.pelvatia.mobile.core.media

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import rx.schedulers.Schedulers

// Bridges an RxJava 1 observable to an RxJava 2 observable.
fun <T : Any> rx.Observable<T>.toRx(): Observable<T> {
    return Observable.create { emitter ->
        emitter.isDisposed.takeIf { !it }?.let {
            // Subscribes only if downstream is still live; subscription and delivery both run on
            // the io scheduler.
            val disposable = observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (!emitter.isDisposed) emitter.onNext(it)
                }, {
                    if (!emitter.isDisposed) emitter.onError(it)
                }, {
                    if (!emitter.isDisposed) emitter.onComplete()
                })

            // Disposing downstream unsubscribes the RxJava 1 source, and isDisposed mirrors that
            // subscription.
            emitter.setDisposable(object : Disposable {
                override fun dispose() {
                    disposable.unsubscribe()
                }

                override fun isDisposed(): Boolean = disposable.isUnsubscribed
            })
        }
    }
}

/** A picked picture: a copy of it in the cache, decoded, and its MIME type. */
data class NativeMedia(val mediaUri: Uri, val bitmap: Bitmap?, val mimeType: String)
