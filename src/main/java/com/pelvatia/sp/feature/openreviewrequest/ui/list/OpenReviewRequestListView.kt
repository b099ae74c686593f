/*
 * Shows the open review requests as a list driven by the app-wide store. Construction inflates the
 * layout, injects the dependencies and wires the RecyclerView with its adapter, a scroll listener
 * and a store binding. Attaching subscribes to store state and asks the event handler to load
 * requests. Each emitted openReviewRequestState then goes through render into the adapter and the
 * list. Detaching undoes the binding and drops the subscription.
 */
package com.pelvatia.sp.feature.openreviewrequest.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenOpenReviewRequestListBinding
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestState
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class OpenReviewRequestListView constructor(
        context: Context,
        attr: AttributeSet? = null) : FrameLayout(context, attr) {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: OpenReviewRequestListEventHandler

    /**
     * Holds the store subscription made on attach. On detach it is cleared rather than
     * unsubscribed, so the same instance can take a new subscription when the view is attached
     * again.
     */
    val compSub: CompositeSubscription
    val b: ScreenOpenReviewRequestListBinding
    /**
     * The adapter is built before injection runs. This works because the tap lambda reads
     * eventHandler only when a row is tapped, not when the adapter is created.
     */
    private val adapter = OpenReviewRequestListAdapter(context, context.resources) {
        eventHandler.onRequestedReviewTapped(it)
    }

    init {
        b = ScreenOpenReviewRequestListBinding.inflate(LayoutInflater.from(context), this, true)
        compSub = CompositeSubscription()

        // Must run before the bind call below, which reads the lateinit store; reading it before
        // injection would throw.
        DaggerService.getAppComponent(context).inject(this)
        val openReviewRequestListLayoutManager = LinearLayoutManager(context)
        b.openReviewRequestsList.layoutManager = openReviewRequestListLayoutManager
        b.openReviewRequestsList.adapter = adapter
        b.openReviewRequestsList.addOnScrollListener(OpenReviewRequestListScrollListener(openReviewRequestListLayoutManager,
                this))
        b.openReviewRequestsList.bind(OpenReviewRequestListScreen, store)

        b.backButton.setOnClickListener {
            eventHandler.onBackArrowTapped()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(store.state()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map { it.openReviewRequestState }
                .subscribe({ render(it) }, { t -> onErrorLogAndRethrow(t) }))

        eventHandler.loadReviewRequests()
    }

    override fun onDetachedFromWindow() {
        b.openReviewRequestsList.unbind(OpenReviewRequestListScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(state: OpenReviewRequestState) {
        adapter.setShowError(state.openReviewRequestsError)
        adapter.setShowProgress(state.openReviewRequestsLoading)
        adapter.swapData(state.openRequests, context)
        b.openReviewRequestsList.render(state.recyclerViewState, OpenReviewRequestListScreen, store)
    }

    /**
     * Always throws after logging. RuntimeException and Error are rethrown unchanged, and any
     * other Throwable is wrapped in a RuntimeException, so a stream error ends in a crash.
     */
    private fun onErrorLogAndRethrow(t: Throwable): Unit {
        Timber.e(t, t.message)
        if (t is RuntimeException) {
            throw t
        } else if (t is Error) {
            throw t
        } else {
            throw RuntimeException(t)
        }
    }

}
