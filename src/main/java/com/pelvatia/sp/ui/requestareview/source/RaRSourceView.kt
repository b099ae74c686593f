/*
 * Hosts the screen for choosing where recipient details come from (recent leads, manual entry or
 * phone contacts) and forwards each tap to RaRSourceViewEventHandler. Dependencies are injected in
 * the init block, and every click listener is wired there. While the view is attached, it
 * subscribes to store state mapped to RaRSourceViewModel and passes each model to render.
 * Detaching clears that subscription and unregisters the messaging owner's activity result
 * listener.
 */
package com.pelvatia.sp.ui.requestareview.source

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenRarSourceBinding
import com.pelvatia.sp.owner.HaMessagingOwner
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class RaRSourceView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: RaRSourceViewEventHandler
    @Inject lateinit var haMessagingOwner: HaMessagingOwner

    /**
     * Passing this as parent attaches the inflated children to the view. This property is declared
     * above init, so the binding already exists when init wires listeners.
     */
    private val b = ScreenRarSourceBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Detaching calls clear rather than unsubscribe, so the same container accepts a new
     * subscription if the view is attached again.
     */
    val compSub = CompositeSubscription()

    init {
        orientation = VERTICAL
        DaggerService.getAppComponent(context).inject(this)

        b.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        b.toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }

        b.recentLeadsCard.setOnClickListener { eventHandler.leadsTapped() }
        b.manualEnterCard.setOnClickListener { eventHandler.manualEntryTapped() }
        // The event handler is application scoped and holds no view objects, so this view passes
        // its own context and messaging owner with each call.
        b.phoneContactsCard.setOnClickListener { eventHandler.phoneContactsTapped(context, haMessagingOwner) }
        b.errorLayout.b.networkErrorRetryButton.setOnClickListener { eventHandler.retryTapped() }

        b.toolbar.setTitle(R.string.rar)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Map app state to the screen's view model, emitting only distinct values on the main thread
        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread { state: AppState -> RaRSourceViewModel(state) })
                        .subscribe(::render, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        // This is the same messaging owner that the phone contacts flow receives.
        haMessagingOwner.unregisterActivityResultListener()
        super.onDetachedFromWindow()
    }

    /**
     * Each visibility is copied straight from the model. Upstream emits only distinct models, so
     * unchanged state does not reach this method.
     */
    fun render(model: RaRSourceViewModel) {
        b.progress.visibility = model.progressVisibility
        b.screenContent.visibility = model.contentVisibility
        b.recentLeadsCard.visibility = model.leadsVisibility
        b.errorLayout.visibility = model.errorVisibility
    }

    /**
     * Checked throwables are wrapped in RuntimeException, so every failure is rethrown as
     * unchecked after being logged.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }

}
