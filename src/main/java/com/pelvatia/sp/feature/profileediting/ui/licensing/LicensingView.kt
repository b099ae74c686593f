/*
 * A FrameLayout screen that inflates the licensing layout, receives its store, analytics and event
 * handler by injection, and forwards switch, button and license-row taps to the event handler.
 * While attached to a window it subscribes to app state, maps each distinct state to a
 * LicensingViewModel on the main thread and renders the switches, header text, license rows and
 * list state. Detaching clears that subscription and unbinds the list from the store.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.recyclerview.bind
import com.pelvatia.mobile.core.ui.recyclerview.render
import com.pelvatia.mobile.core.ui.recyclerview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenLicensingBinding
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class LicensingView(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var eventHandler: LicensingViewEventHandler

    private val adapter: LicenseAdapter
    val b: ScreenLicensingBinding

    val compSub = CompositeSubscription()

    init {
        val inflater = LayoutInflater.from(context)
        b = ScreenLicensingBinding.inflate(inflater, this)
        // The callbacks read eventHandler only when a row is tapped, so building the adapter
        // before the injection below works; touching eventHandler directly here would throw
        // because the lateinit field is not yet set.
        adapter = LicenseAdapter(context,
            resources,
            { eventHandler.onLicenseTapped(it) },
            { eventHandler.onRemoveLicenseTapped(it) })
        DaggerService.getAppComponent(context).inject(this)
        b.licensingScreenToolbarBackBtn.setOnClickListener { eventHandler.onToolbarBackTapped() }
        b.licensingScreenAddLicenseButton.setOnClickListener { eventHandler.onAddNewLicenseTapped() }
        // render sets isChecked from state, which also fires this listener; the isPressed check
        // passes on only user taps, so rendering a new state does not dispatch a toggle back to
        // the store.
        b.licensingScreenBondedSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) eventHandler.onBondedToggled(isChecked)
        }
        b.licensingScreenInsuredSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) eventHandler.onInsuredToggled(isChecked)
        }
        b.licensingScreenLicenseRv.adapter = adapter
        b.licensingScreenLicenseRv.bind(LicensingScreen, store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(::toLicensingViewModel))
                .subscribe(
                    ::render,
                    ::onErrorLogAndRethrow
                )
        )
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes but leaves the composite usable, so the next onAttachedToWindow can
        // add a fresh subscription.
        compSub.clear()
        b.licensingScreenLicenseRv.unbind(LicensingScreen, store)
        super.onDetachedFromWindow()
    }

    private fun onErrorLogAndRethrow(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        // Unchecked throwables are rethrown as they are and checked ones are wrapped, so any
        // stream error crashes after being logged.
        when (throwable) {
            is RuntimeException -> throw throwable
            is Error -> throw throwable
            else -> throw RuntimeException(throwable)
        }
    }

    internal fun toLicensingViewModel(appState: AppState): LicensingViewModel {
        val licensingDataClass = appState.profileDetailsScreenState.licensingState
        val licenses = licensingDataClass.licenses
        // A null or empty license list, for example, selects the empty-state description.
        val headerText = if (licenses.isNullOrEmpty()) {
            resources.getString(R.string.licensing_container_description_empty)
        } else {
            resources.getString(R.string.licensing_container_description)
        }
        return LicensingViewModel(
            bonded = licensingDataClass.bonded,
            insured = licensingDataClass.insured,
            licensingHeaderText = headerText,
            licenses = licenses,
            recyclerViewState = licensingDataClass.recyclerViewState
        )
    }

    internal fun render(viewModel: LicensingViewModel) {
        b.licensingScreenBondedSwitch.isChecked = viewModel.bonded
        b.licensingScreenInsuredSwitch.isChecked = viewModel.insured
        b.licensingScreenLicensingHeader.text = viewModel.licensingHeaderText
        adapter.swapData(viewModel.licenses)
        b.licensingScreenLicenseRv.render(
            viewModel.recyclerViewState,
            LicensingScreen,
            store
        )
    }
}
