/*
 * Base presenter that holds a view while attached and gives subclasses helpers that run blocking
 * lambdas on the provider's io context. It is its own CoroutineScope on the provider's main
 * context, so the async helpers start children of that scope. RxJava subscriptions collect in one
 * CompositeDisposable. detachView clears the view, disposes them and cancels both contexts.
 */
package com.norrino.pros.mvp

import androidx.annotation.CallSuper
import androidx.annotation.CheckResult
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DefaultCoroutineProvider
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

abstract class BasePresenter<V : MvpView>(
    val schedulerProvider: SchedulerProvider,
    val coroutineProvider: CoroutineProvider = DefaultCoroutineProvider()
) : MvpPresenter<V>, CoroutineScope {
    /**
     * Null before attachView and after detachView, so work that ends late must check it.
     */
    var view: V? = null

    val disposables = CompositeDisposable()

    /**
     * Coroutines launched from this scope start on main unless a context is passed, as the io
     * helpers do.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineProvider.main


    suspend fun <T> runOnIo(function: () -> T): T =
        withContext(coroutineProvider.io) {
            function()
        }

    @CheckResult
    fun <T> runOnIoAsync(function: () -> T): Deferred<T> =
        async(coroutineProvider.io) {
            function()
        }

    @CallSuper
    override fun attachView(mvpView: V) {
        view = mvpView
    }

    @CallSuper
    override fun detachView() {
        view = null
        // A disposed composite disposes anything added later at once.
        disposables.dispose()
        coroutineProvider.main.cancel()
        coroutineProvider.io.cancel()
    }

    // Blocks a background thread for the given duration.
    suspend fun delayFor(value: Long, unit: TimeUnit) = withContext(coroutineProvider.io){
        // delay completes on RxJava's computation scheduler; blockingAwait holds the io thread
        // until then.
        Completable.complete().delay(value, unit).blockingAwait()
    }


    fun addDisposable(disposable: Disposable){
        disposables.add(disposable)
    }

    /**
     * Only registers the disposable; nothing is disposed here.
     */
    fun dispose(disposable: Disposable) = addDisposable(disposable)

    suspend fun <T> io(function: () -> T): T = runOnIo(function)

    @CheckResult
    fun <T> ioAsync(function: () -> T): Deferred<T> = runOnIoAsync(function)
}
