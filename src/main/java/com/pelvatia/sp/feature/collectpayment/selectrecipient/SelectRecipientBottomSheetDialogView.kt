/*
 * Shows a bottom sheet listing contacts to pick as a payment recipient, driven by a redux store.
 * Construction injects dependencies, routes taps, scrolling and retry to the event handler, and
 * binds the list to the store. Attaching loads recipients when the store holds none and subscribes
 * to state, mapping each state into a ContactsViewModel that render applies to the views and
 * adapter. Detaching unbinds the list, clears recipients and drops the subscription, so every
 * attach starts its own subscription.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenSelectRecipientBottomSheetBinding
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class SelectRecipientBottomSheetDialogView
constructor(context: Context, attrs: AttributeSet? = null) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: SelectRecipientBottomSheetDialogViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    private val b = ScreenSelectRecipientBottomSheetBinding.inflate(LayoutInflater.from(context), this)

    override val viewBinding: ViewBinding
        get() = b

    // Holds the store subscription made on attach; clear() on detach unsubscribes it but leaves
    // the composite usable for the next attach.
    val compSub = CompositeSubscription()
    private val contactListLayoutManager: LinearLayoutManager
    private val adapter: ContactAdapter

    init {
        // Must run first, since the bind call below reads store immediately and the tap and
        // dismiss listeners call eventHandler.
        DaggerService.getAppComponent(context).inject(this)
        contactListLayoutManager = LinearLayoutManager(context)
        adapter = ContactAdapter(context) { contactViewModel -> eventHandler.recipientTapped(contactViewModel) }

        setOnDismissListener(object : BottomSheetView.OnDismissListener {
            override fun onDismiss() = eventHandler.onDismiss()
        })

        b.selectRecipientBottomSheetCloseBtn.setOnClickListener { dismissBottomSheet() }
        b.selectCustomerAddBtn.setOnClickListener { eventHandler.addRecipientTapped() }
        b.contactsListRv.adapter = adapter
        b.contactsListRv.layoutManager = contactListLayoutManager
        b.contactsListRv.bind(SelectRecipientBottomSheetDialog, store)
        // Fires as the user scrolls near the list end; page and item count are ignored, so the
        // handler alone decides what to fetch next.
        b.contactsListRv.addOnScrollListener(object : EndlessRecyclerViewScrollListener(contactListLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                eventHandler.endOfScrollReached()
            }
        })
        b.selectRecipientBottomSheetNetworkErrorLayout.networkErrorRetryButton.setOnClickListener {
            eventHandler.loadRecipients()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loads only when the stored contact list is empty; otherwise the contacts already in
        // state are rendered as they are.
        if (store.currentState().selectRecipientBottomSheetDialogState.contacts.isEmpty()) {
            eventHandler.loadRecipients()
        }
        SelectRecipientBottomSheetDialogAnalytics.onLoad(analytics, store.currentState(), store.currentState())
        // Each store state is turned into a view model by toContactsViewModel and passed to
        // render; a stream error is logged and rethrown.
        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread(::toContactsViewModel))
                        .subscribe({ model -> render(model) }, { onErrorLogAndRethrow(it) })
        )
    }

    override fun onDetachedFromWindow() {
        // Unbinding happens before the subscription is cleared and the recipients are dropped.
        b.contactsListRv.unbind(SelectRecipientBottomSheetDialog, store)
        eventHandler.clearRecipients()
        compSub.clear()
        super.onDetachedFromWindow()
    }

    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }

    internal fun toContactsViewModel(state: AppState): ContactsViewModel {
        val sbd = state.selectRecipientBottomSheetDialogState
        val contactsVisibility = sbd.isError.not().visibleIfTrue()
        // With isError true and isLoading false, the error layout shows and the list hides; while
        // loading, both the error layout and the list stay hidden.
        val errorMessageVisibility = (sbd.isError && sbd.isLoading.not()).visibleIfTrue()
        // The empty-state view shows only for an empty list when not loading and with no error.
        val noContactsVisibility = (sbd.contacts.isEmpty() && sbd.isLoading.not() && sbd.isError.not()).visibleIfTrue()
        // A null sp yields false, which hides the add button.
        val addContactVisibility = (state.session.sp?.isAdvertiser == true && state.session.isBmtEnabled).visibleIfTrue()
        return ContactsViewModel(
                contactsVisibility,
                errorMessageVisibility,
                noContactsVisibility,
                addContactVisibility,
                sbd.isLoading,
                sbd.isError,
                sbd.contacts,
                sbd.recyclerViewState
        )
    }

    // Visibilities are set first, then adapter flags and data; the saved recyclerViewState is
    // applied last so it acts on the new data.
    fun render(model: ContactsViewModel) {
        b.contactsListRv.visibility = model.contactsVisibility
        b.noContactsContainer.visibility = model.noContactsVisibility
        b.selectRecipientBottomSheetNetworkErrorLayout.root.visibility = model.errorMessageVisibility
        b.selectCustomerAddBtn.visibility = model.addContactsVisibility
        adapter.setShowError(model.showError)
        adapter.setShowProgress(model.showInlineLoading)
        adapter.swapData(model.contacts)
        b.contactsListRv.render(model.recyclerViewState, SelectRecipientBottomSheetDialog, store)
    }

    // RuntimeException and Error are rethrown unchanged, and any other throwable is wrapped in a
    // RuntimeException, so logging never swallows the failure.
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
