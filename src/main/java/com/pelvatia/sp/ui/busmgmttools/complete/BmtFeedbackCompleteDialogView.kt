/*
 * Shows a feedback-complete view that closes itself after a delay. When the view is attached, it
 * waits for the first coreActivityStatus value from the store, delivered on the main thread, and
 * then schedules a GoBack 3000 ms later. While it is showing, it consumes back presses and all
 * touch events, so the user cannot dismiss it. The state subscription is held in compSub and
 * cleared on detach; stream errors are logged and then rethrown.
 */
package com.pelvatia.sp.ui.busmgmttools.complete

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.util.delayedDispatch
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class BmtFeedbackCompleteDialogView constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), HandlesBack {

    @Inject
    lateinit var store: Store<AppState, Any>
    /**
     * Cleared rather than unsubscribed on detach, so the composite stays usable if the view is
     * attached again.
     */
    private val compSub = CompositeSubscription()

    init {
        // Runs during construction, so store is set before onAttachedToWindow reads it.
        DaggerService.getAppComponent(context).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The first emitted coreActivityStatus schedules a GoBack 3000 ms later; later
        // emissions schedule nothing more.
        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread { it.coreAppState.coreActivityStatus })
                        .take(1)
                        .subscribe({
                            store.delayedDispatch(
                                    GoBack(),
                                    3000
                            )
                        },
                                { onErrorLogAndRethrow(it) }
                        )
        )
    }

    override fun onDetachedFromWindow() {
        // Clearing drops the subscription if no status has arrived yet, so a view detached early
        // schedules no GoBack.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    override fun onBackPressed(): Boolean {
        // no back
        return true
    }

    // prevent touches from getting further
    override fun onTouchEvent(event: MotionEvent): Boolean = true

    /**
     * Always throws: RuntimeException and Error are rethrown as they are, and any other Throwable
     * is wrapped in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        CoreAppLog.e(e)
        when {
            e is RuntimeException -> {
                throw e
            }
            e is Error -> {
                throw e
            }
            else -> {
                throw RuntimeException(e)
            }
        }
    }
}
