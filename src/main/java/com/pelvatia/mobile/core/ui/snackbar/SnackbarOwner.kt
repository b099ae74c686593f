/*
 * Keeps the attached view's snackbar in step with the store for as long as this owner lives. The
 * subscription starts at construction, so emissions arrive whether or not a view is attached, and
 * render drops any that come while none is. onLoad makes up for those dropped updates by pushing
 * the current state as soon as a view attaches.
 */
package com.pelvatia.mobile.core.ui.snackbar

import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.Owner
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.ui.snackbar.SnackbarState
import rx.Observable
import rx.Subscription

/**
 * Observes the store's state, maps it to a [SnackbarState] and renders it on the attached [Activity].
 */
class SnackbarOwner<S, A>(
        private val store: Store<S, A>,
        private val toSnackbarState: (S) -> SnackbarState
) : Owner<SnackbarOwner.Activity>() {

    /**
     * Each state passes through mapDistinctToMainThread before render sees it.
     */
    private val sub = store.state()
        .compose(mapDistinctToMainThread(toSnackbarState))
        .subscribe(::render, ::onErrorLogAndRethrow)

    interface Activity {
        fun renderSnackbar(state: SnackbarState)
    }

    override fun onLoad(activity: Activity) {
        // Without this, a newly attached view would stay blank until the store next emits.
        render(toSnackbarState(store.currentState()))
    }

    private fun render(state: SnackbarState) {
        // Returns early when no view is attached.
        val activity = view as Activity? ?: return

        activity.renderSnackbar(state)
    }

    private fun onErrorLogAndRethrow(e: Throwable) {
        CoreAppLog.e(e)
        // Checked throwables are wrapped in RuntimeException so that only unchecked ones are
        // rethrown, while RuntimeException and Error pass through unchanged.
        @Suppress("IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }
}
