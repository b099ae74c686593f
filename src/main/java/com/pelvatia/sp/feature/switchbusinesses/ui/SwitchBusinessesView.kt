/*
 * Hosts the switch-businesses screen. After Dagger injection in init, it wires the close button,
 * footer links, filter button and list rows to the event handler. While the view is attached to a
 * window, it renders store state into the adapter. State flows from the store through
 * toSwitchBusinessesViewModel, is deduplicated and moved to the main thread by
 * mapDistinctToMainThread, and reaches render, which swaps the adapter's data. The subscription
 * lives in compSub: it is added in onAttachedToWindow and cleared in onDetachedFromWindow, so
 * updates arrive only while the view is attached.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout


import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenSwitchBusinessesBinding
import com.pelvatia.sp.feature.switchbusinesses.ui.adapter.SwitchBusinessesAdapter
import com.pelvatia.sp.util.setSpans

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class SwitchBusinessesView(context: Context, attr: AttributeSet?): FrameLayout(context, attr) {

    @Inject
    lateinit var eventHandler: SwitchBusinessesViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding = ScreenSwitchBusinessesBinding.inflate(LayoutInflater.from(context), this, true)

    private val compSub = CompositeSubscription()

    private val switchBusinessesToolbarCloseBtn = binding.switchBusinessesToolbarCloseButton
    private val switchBusinessesFooterEmailLabel = binding.switchBusinessesFooterEmailLabel
    private val switchBusinessFilter = binding.switchBusinessFilter
    private val switchBusinessesFooterPhoneNumberLabel = binding.switchBusinessesFooterCallLabel
    private val switchBusinessesRecyclerView = binding.switchBusinessesRv
    private val linksBlue = R.color.links_blue
    private val switchBusinessesAdapter: SwitchBusinessesAdapter

    init {
        // Injection must run first, because eventHandler and store are lateinit and store is read
        // a few lines below; reading either before this would throw.
        DaggerService.getAppComponent(context).inject(this)

        switchBusinessesToolbarCloseBtn
                .setOnClickListener { eventHandler.toolbarCloseTapped() }

        store.currentState().switchBusinessesScreenState

        // A row tap passes the tapped service provider straight to the handler, which makes it the
        // session's provider.
        switchBusinessesAdapter = SwitchBusinessesAdapter(context) { serviceProvider ->
            eventHandler.onSpSelected(serviceProvider)
        }

        switchBusinessesRecyclerView.apply {
            // Nested scrolling is turned off, so the list takes no part in a parent's
            // nested-scroll handling.
            isNestedScrollingEnabled = false
            adapter = switchBusinessesAdapter
        }

        // setSpans hands the listener the key of the tapped span, and only a tap on the expected
        // email span opens the email client; other spans do nothing.
        switchBusinessesFooterEmailLabel.setSpans({ clickable -> if(clickable == "business-center@contact.example") eventHandler.onEmailTapped() }, linksBlue, false)
        // Same pattern for the phone span: only its own key triggers the dialer.
        switchBusinessesFooterPhoneNumberLabel.setSpans({ clickable -> if(clickable == "angi-contact-phone-number") eventHandler.onPhoneNumberTapper() }, linksBlue, false)

        switchBusinessFilter.setOnClickListener {
            eventHandler.onSortAndFilterBusinessTapped()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        compSub.add(store.state()
            .compose(mapDistinctToMainThread(::toSwitchBusinessesViewModel))
            .subscribe(::render, { err ->
                Timber.e(err, err.message)
                // Errors are logged and then rethrown so the stream failure crashes instead of
                // passing silently: RuntimeExceptions and Errors are rethrown as they are, and
                // other throwables are wrapped in a RuntimeException.
                if (err is RuntimeException) throw err
                if (err is Error) throw err
                throw RuntimeException(err)
            }))
    }

    override fun onDetachedFromWindow() {
        // clear rather than unsubscribe keeps the CompositeSubscription usable, so a later
        // reattach can add a fresh subscription.
        compSub.clear()

        super.onDetachedFromWindow()
    }

    /**
     * Only the provider list and the selected sort and filter options are taken, so the distinct
     * check skips renders when unrelated parts of AppState change.
     */
    private fun toSwitchBusinessesViewModel(state: AppState): SwitchBusinessesViewModel {
        return SwitchBusinessesViewModel(
                state.session.serviceProviders,
                state.switchBusinessesScreenState.selectedSortOption,
                state.switchBusinessesScreenState.selectedFilterOption)
    }

    private fun render(model: SwitchBusinessesViewModel) {
        // The adapter receives the full list together with the options, and applying them is up to
        // swapData.
        switchBusinessesAdapter.swapData(
                model.serviceProviders,
                model.sortOption,
                model.filterOption
        )
    }
}
