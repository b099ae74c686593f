/*
 * Hosts the message details screen: it inflates the layout, injects its dependencies, and routes
 * toolbar and adapter taps to the event handler, which turns them into store actions. While
 * attached to a window, it maps each store state to a MessageAlDetailsViewModel and passes it to
 * render. Detaching drops the subscription, so updates flow only while the view is attached.
 */
package com.pelvatia.sp.feature.messageAlDetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenMessageAlDetailsBinding
import com.pelvatia.sp.feature.messageAlDetails.ui.adapter.MessageAlAdapter
import com.squareup.picasso.Picasso
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class MessageAlDetailsView(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Initialized before the init block runs, so the toolbar and list views already exist when
     * listeners are set; the layout is inflated into this FrameLayout itself.
     */
    val b: ScreenMessageAlDetailsBinding = ScreenMessageAlDetailsBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var eventHandler: MessageAlDetailsViewEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    private val compSub = CompositeSubscription()

    private val messageAdapter: MessageAlAdapter

    init {
        // Must run before the adapter is built and before any listener fires, since picasso and
        // eventHandler are lateinit and reading them earlier throws
        // UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)
        messageAdapter = MessageAlAdapter(picasso)

        b.messageAlDetailsToolbarBackButton.setOnClickListener {
            eventHandler.toolbarBackTapped()
        }

        b.messageAlDetailsToolbarContactInfo.setOnClickListener {
            eventHandler.onContactInfoTapped()
        }

        val manager = LinearLayoutManager(context)

        b.messageAlDetailsList.apply {
            layoutManager = manager
            adapter = messageAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on every scroll callback, so loadMore can be dispatched repeatedly while
                // the last row stays visible. With an empty adapter, both sides are -1 (no visible
                // position, and 0 - 1), which also requests a page.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Requests the next page once the last item is visible
                    if (manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                        eventHandler.loadMore()
                    }
                }
            })
        }

        messageAdapter.setOnRetryClickedListener {
            eventHandler.retryTapped()
        }

        messageAdapter.setOnAttachmentClickedListener { eventHandler.attachmentTapped(it) }
        messageAdapter.setOnLeadRedemptionClicked { leadId, source ->
            eventHandler.leadTapped(leadId, source)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        compSub.add(store.state()
                .compose(mapDistinctToMainThread { state: AppState -> state.toMessageAlDetailsViewModel() })
                .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but keeps the composite open, so a later onAttachedToWindow can add
        // a fresh subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: MessageAlDetailsViewModel) {
        b.messageAlDetailsToolbarHeader.text = model.title
        messageAdapter.apply {
            swapData(model.messages)
            setShowError(model.isError)
            setShowProgress(model.progressVisible)
        }
        b.messageAlDetailsToolbarContactInfo.visibility = model.contactInfoToolbarButtonVisibility
    }

    // Logs the error and rethrows it unchecked
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // For example, an IOException is wrapped in a RuntimeException, while runtime exceptions
        // and Errors pass through unchanged.
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }
}
