/*
 * Runs the messages screen. It inflates the layout, gets the store, event handler and analytics
 * injected, and routes toolbar, button, list and pull-to-refresh input to the event handler. While
 * the view is attached, it maps each app state to a MessagesViewModel and passes it to render,
 * which sets the full-screen views and feeds the adapter. A second subscription asks the event
 * handler to load the first conversation once the session's sp field changes to a non-null value.
 * On detach it unbinds the list and drops both subscriptions.
 */
package com.pelvatia.sp.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Interaction
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenMessagesBinding
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class MessagesView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: MessagesViewEventHandler
    @Inject lateinit var analytics: ALAnalytics

    /**
     * Built before the init block runs injection, but the lambdas read eventHandler only when a
     * row is tapped or long-pressed, so they see the injected value.
     */
    val adapter: ConversationAdapter = ConversationAdapter(
        context,
        { item: Interaction -> eventHandler.onConversationTapped(item) },
        { item: Interaction -> eventHandler.onConversationLongPressed(item) })
    /**
     * Holds the two subscriptions made on attach; clear rather than unsubscribe is used on detach,
     * which leaves it able to accept new subscriptions on the next attach.
     */
    val compSub: CompositeSubscription = CompositeSubscription()
    val b: ScreenMessagesBinding

    init {
        b = ScreenMessagesBinding.inflate(LayoutInflater.from(context), this)
        // Must come before the bind call below and before any listener fires, since those read
        // store and eventHandler.
        DaggerService.getAppComponent(context).inject(this)
        b.toolbar.root.run {
            setTitle(R.string.messages)
            showBackButton()
            onBackHit { onToolbarBackTapped() }
        }

        b.goToProfile.setOnClickListener { eventHandler.goToProfileTapped() }
        b.networkErrorLayout.networkErrorRetryButton.setOnClickListener { eventHandler.errorRetryButtonTapped() }

        // Set Up Recycler View
        LinearLayoutManager(context).also { layoutManager ->
            b.contentLayout.run {
                this.layoutManager = layoutManager
                adapter = this@MessagesView.adapter
                addOnScrollListener(MessagesScrollListener(layoutManager, this@MessagesView))
            }
        }

        // The inline retry row and the full-screen retry button both send the same event.
        adapter.setOnRetryClickedListener { eventHandler.errorRetryButtonTapped() }

        // Bind the list to the store
        b.contentLayout.bind(MessagesScreen, store)

        // Pull to refresh
        b.swipeToRefresh.setOnRefreshListener { eventHandler.swipedToRefresh() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscriptions are made on every attach and cleared on detach, so a re-attached view
        // subscribes again. render runs only when the view model changes.
        compSub.add(store.state()
            .compose(mapDistinctToMainThread { it.toMessagesViewModel() })
            .subscribe (
                { render(it) },
                { e -> Timber.e(e, e.message); throw(e) })
        )

        // Because skip drops the value present at attach, an sp already set then triggers no load;
        // only a later change to a non-null sp does.
        compSub.add(store.state()
            .compose(mapDistinctToMainThread { it.session.sp })
            .skip(1) // Ignore the current session state, react only to later changes
            .filter { sp -> sp != null}
            .subscribe (
                { eventHandler.loadFirstConversation() },
                { e -> Timber.e(e, e.message); throw(e) })
        )
    }

    override fun onDetachedFromWindow() {
        // Paired with the bind call in init, and done before the subscriptions are cleared.
        b.contentLayout.unbind(MessagesScreen, store)
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * The four visibility fields choose the full-screen state; the swipe layout shares the content
     * visibility, so the list hides with it. The inline flags are set on the adapter before its
     * data is swapped, and the saved scroll state and banner model are passed on.
     */
    fun render(model: MessagesViewModel) {
        b.swipeToRefresh.isRefreshing = model.progressVisible
        b.emptyLayout.visibility = model.emptyViewVisibility
        b.swipeToRefresh.visibility = model.contentVisibility
        b.networkErrorLayout.root.visibility = model.errorViewVisibility
        adapter.setShowError(model.inlineErrorVisible)
        adapter.setShowProgress(model.inlineProgressVisible)
        adapter.swapData(model.conversations)
        b.contentLayout.render(model.recyclerViewState, MessagesScreen, store)
        b.delinquencyBannerMessages.render(model.delinquencyBannerViewModel)
    }

    private fun onToolbarBackTapped() {
        eventHandler.toolbarBackTapped()
    }
}
