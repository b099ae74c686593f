/*
 * Shows a toolbar and a list of contact details for a message. Taps, retry, back navigation and
 * reaching the end of the list are forwarded to the injected event handler rather than handled
 * here. While the view is attached, it subscribes to store state, maps each state through
 * toMessageDetailsContactInfoViewModel and passes the result to render, which updates both the
 * list and its adapter. Detaching clears that subscription and unbinds the list from the store.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenMessageDetailsContactInfoBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class MessageDetailsContactInfoView : LinearLayout {

    @Inject
    lateinit var eventHandler: MessageDetailsContactInfoViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    private val binding: ScreenMessageDetailsContactInfoBinding
    private val compSub = CompositeSubscription()

    /**
     * The lambdas read eventHandler only when a tap happens, so this adapter can be built before
     * injection runs in the constructor.
     */
    private val adapter = ContactInfoAdapter(
        context,
        { eventHandler.phoneTapped(it) },
        { eventHandler.emailTapped(it) },
        { eventHandler.addressTapped(it) },
        { eventHandler.leadTapped(it) },
    )

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        // The binding is a val with no initializer, so it must be assigned here, before any other
        // step uses it.
        binding = ScreenMessageDetailsContactInfoBinding.inflate(LayoutInflater.from(this.context), this)
        // Fills the three lateinit fields. The store is first used by bind below, and the handler
        // is first used by later callbacks.
        DaggerService.getAppComponent(context).inject(this)

        orientation = VERTICAL

        binding.toolbar.setTitle(R.string.title_contact_info)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        binding.toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }

        val layoutManager = LinearLayoutManager(context)
        binding.contentLayout.layoutManager = layoutManager
        binding.contentLayout.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.contentLayout.adapter = adapter
        adapter.setOnRetryClickedListener { eventHandler.retryTapped() }
        binding.contentLayout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll callback while the last item is visible. With 10 items,
                // that starts once position 9 shows. With no items, -1 >= -1 holds, so it fires as
                // well.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    eventHandler.scrolledToBottom()
                }
            }
        })

        binding.contentLayout.bind(MessageDetailsContactInfoScreen, store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The subscription is kept in compSub so that onDetachedFromWindow can clear it.
        compSub.add(store.state()
            .compose(mapDistinctToMainThread { state: AppState -> state.toMessageDetailsContactInfoViewModel() })
            .subscribe(::render, ::onErrorLogAndRethrow))
    }

    override fun onDetachedFromWindow() {
        // Clearing first stops further render calls before the list is unbound from the store.
        compSub.clear()

        binding.contentLayout.unbind(MessageDetailsContactInfoScreen, store)

        super.onDetachedFromWindow()
    }

    fun render(model: MessageDetailsContactInfoViewModel) {
        binding.contentLayout.render(model.recyclerViewState, MessageDetailsContactInfoScreen, store)

        adapter.swapData(model.firstLead, model.activities)
        adapter.showError(model.showError)
        adapter.showProgress(model.showProgress)
    }

    /**
     * Logs the error, then rethrows it. Unchecked exceptions and Errors keep their type, and
     * checked exceptions are wrapped in RuntimeException.
     */
    private fun onErrorLogAndRethrow(error: Throwable) {
        Timber.e(error, error.message)
        when (error) {
            is RuntimeException -> throw error
            is Error -> throw error
            else -> throw RuntimeException(error)
        }
    }
}
