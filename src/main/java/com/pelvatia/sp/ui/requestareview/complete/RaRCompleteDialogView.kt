/*
 * Shows a completion dialog that closes itself: once attached, it waits for the activity status to
 * become ACTIVE and then schedules a GoBack three seconds later. It consumes back presses and
 * touches, so the user cannot dismiss it or reach views beneath it. Its subscription is cleared on
 * detach.
 */
package com.pelvatia.sp.ui.requestareview.complete

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.CoreActivityStatus
import com.pelvatia.mobile.core.util.delayedDispatch
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class RaRCompleteDialogView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), HandlesBack {

    @Inject
    lateinit var store: Store<AppState, Any>

    private val compSub = CompositeSubscription()

    init {
        // Populates the lateinit store, which must be set before onAttachedToWindow subscribes to
        // store.state().
        DaggerService.getAppComponent(context).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the error, then rethrows it wrapped as unchecked if needed
        fun onErrorLogAndRethrow(e: Throwable) {
            CoreAppLog.e(e)
            if (e is RuntimeException) throw e
            if (e is Error) throw e
            throw RuntimeException(e)
        }

        // take(1) ends the subscription after the first ACTIVE status, so only a new attach starts
        // another wait.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { it.coreAppState.coreActivityStatus })
                .filter { it == CoreActivityStatus.ACTIVE }
                .take(1)
                .subscribe(
                    {
                        // A GoBack is scheduled the first time the status is ACTIVE. If the
                        // activity leaves and returns to ACTIVE, nothing more is queued.
                        store.delayedDispatch(GoBack(), 3000L)
                    },
                    ::onErrorLogAndRethrow
                )
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing stops a wait that is still pending, but a GoBack already handed to
        // delayedDispatch is not cancelled here.
        compSub.clear()
    }

    /** Event handler Functions */
    override fun onBackPressed() = true
    /**
     * Returning true consumes every touch that reaches the dialog.
     */
    override fun onTouchEvent(event: MotionEvent) = true
}
