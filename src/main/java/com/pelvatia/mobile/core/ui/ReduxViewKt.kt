package com.pelvatia.mobile.core.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.core.util.safeUnsubscribe
import com.pelvatia.mobile.rxredux.Store
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Binds [this] view to state changes for the given [store] state type [S]. This will run [render] on a
 * state change when a view is attached. It will stop listening when a view is detached.
 */
@MainThread
fun <V: View, S, P> V.reduxBindToState(store: Store<S, Any>, mapping: (S) -> P, render: V.(P) -> Unit): CompositeSubscription {
    val subscription = CompositeSubscription()
    val view = this
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Each attach adds a new stream. clear() on detach unsubscribes and removes it but
            // keeps the composite usable, so attach and detach cycles never stack streams.
            subscription.add(store.state()
                .compose(mapDistinctToMainThread(mapping))
                .subscribe(
                    { render(view, it) },
                    ::onErrorLogAndRethrow
                )
            )
        }
        override fun onViewDetachedFromWindow(v: View) {
            subscription.clear()
        }

        // Checked exceptions are wrapped so they can be rethrown after logging.
        private fun onErrorLogAndRethrow(e: Throwable) {
            CoreAppLog.e(e)
            when (e) {
                is RuntimeException -> throw e
                is Error -> throw e
                else -> throw RuntimeException(e)
            }
        }
    }
    // The listener is never removed. Unsubscribing the returned composite stops rendering for
    // good, because later attaches add to an unsubscribed composite, which unsubscribes them at
    // once.
    addOnAttachStateChangeListener(listener)
    return subscription
}

/**
 * Listens for TextView attach events and set up a subscription to redux state changes. Then, when presented onscreen
 * and its redux state changes, then tell this text view to change its text to state's display text.
 */
@MainThread
fun <S> TextView.setupRedux(store: Store<S, Any>, mapToDisplayText: S.() -> String) {
    var subscription: Subscription? = null
    val textView = this
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Replaced on every attach. Detach unsubscribes it, so only one stream is ever live
            // per view.
            subscription = store.state()
                .compose(mapDistinctToMainThread(mapToDisplayText))
                .subscribe(
                    { textView.text = it },
                    ::onErrorLogAndRethrow
                )
        }

        override fun onViewDetachedFromWindow(v: View) {
            subscription?.safeUnsubscribe()
        }

        private fun onErrorLogAndRethrow(e: Throwable) {
            CoreAppLog.e(e)
            when (e) {
                is RuntimeException -> throw e
                is Error -> throw e
                else -> throw RuntimeException(e)
            }
        }
    }
    addOnAttachStateChangeListener(listener)
}
