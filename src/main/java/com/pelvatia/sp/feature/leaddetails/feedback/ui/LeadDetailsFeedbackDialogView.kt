/*
 * A bottom sheet where the user picks a feedback reason for a lead from a RecyclerView list. The
 * view moves to a later step by swapping in a new adapter built with the chosen reason. While the
 * view is attached to a window it subscribes to the Redux store, turns each AppState into a
 * LeadDetailsFeedbackViewModel on the main thread and renders it. Detaching clears that
 * subscription. Taps come back from the adapter through the two click callbacks; saving,
 * archiving, navigation and dismissal are handed to the injected event handler.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogLeadDetailsFeedbackBinding
import com.pelvatia.sp.feature.leaddetails.feedback.ui.adapter.ArchiveScreen
import com.pelvatia.sp.feature.leaddetails.feedback.ui.adapter.DismissScreen
import com.pelvatia.sp.feature.leaddetails.feedback.ui.adapter.EditServiceAreaScreen
import com.pelvatia.sp.feature.leaddetails.feedback.ui.adapter.EditServicesScreen
import com.pelvatia.sp.feature.leaddetails.feedback.ui.adapter.LeadDetailsFeedbackDialogAdapter
import com.pelvatia.sp.feature.leaddetails.feedback.ui.adapter.SendFeedbackNotesScreen
import com.pelvatia.mobile.core.util.Keyboards
import com.mapbox.mapboxsdk.Mapbox
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class LeadDetailsFeedbackDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomSheetView(context, attrs), HandlesBack, LeadDetailsFeedbackDialogAdapter.OnItemClickListener {

    /**
     * Inflated with this view as parent, so the layout is part of the sheet from construction on;
     * viewBinding exposes it.
     */
    private val b: DialogLeadDetailsFeedbackBinding =
        DialogLeadDetailsFeedbackBinding.inflate(LayoutInflater.from(context), this)
    /**
     * clear() drops the store subscription on detach but keeps the composite usable, so a later
     * attach can add a new one.
     */
    private val compSub = CompositeSubscription()

    @Inject lateinit var eventHandler: LeadDetailsFeedbackDialogViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics

    init {
        // Must run before any other step here, because eventHandler and store are lateinit and
        // reading them earlier throws.
        DaggerService.getAppComponent(context).inject(this)
        Mapbox.getInstance(context, "YOUR_MAPBOX_ACCESS_TOKEN")
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        b.feedbackReasonRv.run {
            layoutManager = object : LinearLayoutManager(context) {}
            // The first adapter gets a null reason; renderNextFeedbackReasonScreen later replaces
            // it with one built from a reason string.
            adapter = LeadDetailsFeedbackDialogAdapter(context, store, this@LeadDetailsFeedbackDialogView, null)
        }
    }

    override val viewBinding: ViewBinding get() = b

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing here and clearing in onDetachedFromWindow means state updates reach render
        // only while the view is in a window.
        compSub.add(store.state().compose(mapDistinctToMainThread { state: AppState -> LeadDetailsFeedbackViewModel(state) })
            .subscribe(::render, onErrorLogAndRethrow()))
        LeadDetailsFeedbackDialogAnalytics.onLoad(analytics, store.currentState(), store.currentState())
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Always consumes the back press and closes the sheet, so the press goes no further.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }

    /**
     * The screen type chooses the action, and step order differs by case. DismissScreen dispatches
     * the completion action before closing. The two edit screens close first, then dispatch, then
     * navigate. SendFeedbackNotesScreen stays open, hides the keyboard and saves reason "Other"
     * with the typed notes. Any other scope does nothing.
     */
    override fun onActionItemClick(scope: Any) {
        when (scope) {
            is DismissScreen -> {
                store.dispatch(store.currentState().leadDetailsFeedbackDialogState.onCompleteAction)
                dismissBottomSheet()
            }
            is ArchiveScreen -> eventHandler.onArchiveTapped()
            is EditServiceAreaScreen -> {
                dismissBottomSheet()
                store.dispatch(store.currentState().leadDetailsFeedbackDialogState.onCompleteAction)
                eventHandler.onEditServiceAreaTapped()
            }
            is EditServicesScreen -> {
                dismissBottomSheet()
                store.dispatch(store.currentState().leadDetailsFeedbackDialogState.onCompleteAction)
                eventHandler.onEditServicesTapped()
            }
            is SendFeedbackNotesScreen -> {
                store.dispatch(store.currentState().leadDetailsFeedbackDialogState.onCompleteAction)
                Keyboards.hideKeyboard(this)
                eventHandler.onSaveOrEditLeadFeedback("Other", scope.notes)
            }
        }
    }

    /**
     * "Other" opens the next step instead of saving. The five fixed reasons save at once with null
     * notes, and any other string is ignored.
     */
    override fun onReasonClick(reason: String) {
        when (reason) {
            "Other" -> renderNextFeedbackReasonScreen(reason)
            "Low-value job",
            "Customer unresponsive",
            "Potential spam",
            "Out of service area",
            "I don't do this work" -> eventHandler.onSaveOrEditLeadFeedback(reason, null)
        }
    }

    /**
     * Progress visibility is applied on every render. A non-null reason also rebuilds the list,
     * while a null reason leaves the current adapter in place.
     */
    fun render(model: LeadDetailsFeedbackViewModel) {
        with(model) {
            reason?.let {
                when (it) {
                    "Potential spam",
                    "Customer unresponsive",
                    "Out of service area",
                    "Low-value job",
                    "I don't do this work" -> renderNextFeedbackReasonScreen(it)
                    "Other" -> renderNextFeedbackReasonScreen("Low-value job")
                }
            }
            b.progress.visibility = progressVisibility
        }
    }

    /**
     * Replaces the whole adapter rather than updating it, then plays the slide-in animation. The
     * "Other" analytics event can only fire from onReasonClick, since render never passes "Other"
     * here.
     */
    private fun renderNextFeedbackReasonScreen(reason: String) {
        b.feedbackReasonRv.run {
            adapter = LeadDetailsFeedbackDialogAdapter(this@LeadDetailsFeedbackDialogView.context, store,
                this@LeadDetailsFeedbackDialogView, reason)
        }
        b.feedbackReasonRv.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
        if (reason == "Other") LeadDetailsFeedbackDialogAnalytics.onFeedbackOtherScreenShown(analytics,
            store.currentState())
    }

    /**
     * Logs first, then rethrows RuntimeException and Error unchanged and wraps any other throwable
     * in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(): Action1<Throwable> {
        return Action1 { throwable ->
            Timber.e(throwable, throwable.message)
            if (throwable is RuntimeException) {
                throw throwable
            } else if (throwable is Error) {
                throw throwable
            } else {
                throw RuntimeException(throwable)
            }
        }
    }
}
