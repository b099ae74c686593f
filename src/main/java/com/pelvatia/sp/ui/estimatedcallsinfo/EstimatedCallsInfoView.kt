/*
 * Shows the estimated-calls info screen as a view that injects its handler and store, sends
 * toolbar-close and "got it" taps to the handler, and while attached renders this screen's slice
 * of the app state. The subscription is opened in onAttachedToWindow and cleared in
 * onDetachedFromWindow, so render only runs between those two calls. Every emitted slice
 * overwrites the body text.
 */
package com.pelvatia.sp.ui.estimatedcallsinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenEstimatedCallsInfoBinding

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class EstimatedCallsInfoView constructor(
    context: Context,
    attr: AttributeSet? = null) : FrameLayout(context, attr) {

    @Inject lateinit var eventHandler: EstimatedCallsInfoViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    /**
     * Inflating with attachToRoot set to true adds the layout straight in as this FrameLayout's
     * child.
     */
    private val b = ScreenEstimatedCallsInfoBinding.inflate(LayoutInflater.from(context), this, true)
    private val toolbar = b.toolbarEstimatedCallsInfo

    private val button = b.gotItButton
    private val estimatedCallsBody = b.estimatedCallsBody

    private val compSub = CompositeSubscription()

    init {
        // Fills the lateinit fields. The store is read in onAttachedToWindow and eventHandler on
        // each tap, so both would throw if injection were skipped.
        DaggerService.getAppComponent(context).inject(this)
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }

        button.setOnClickListener { eventHandler.gotItTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the error, then rethrows it (wrapped when it is a checked exception)
        fun onErrorLogAndRethrow(e: Throwable) {
            CoreAppLog.e(e)
            when (e) {
                is RuntimeException -> throw e
                is Error -> throw e
                else -> throw RuntimeException(e)
            }
        }

        compSub.add(store.state()
            .compose(mapDistinctToMainThread { it.estimatedCallsInfoScreenState })
            .subscribe(this::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes the current subscriptions but keeps the CompositeSubscription usable,
        // so a later reattach can add a fresh one.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(state: EstimatedCallsInfoScreenState) {
        // trackedPhoneCount is the format argument of the estimated_calls_body string.
        estimatedCallsBody.text = resources.getString(R.string.estimated_calls_body, state.trackedPhoneCount)
    }
}
