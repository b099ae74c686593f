/*
 * Shows the two services text inputs and sends the back and save taps to the injected event
 * handler. While attached, it subscribes to store state, maps each state to a view model holding
 * the two input states, and renders it on the main thread. Detaching drops the subscription. The
 * init block injects dependencies before the bind calls read the store.
 */
package com.pelvatia.sp.feature.profileediting.ui.servicesoffered

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenServicesOfferedBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ServicesOfferedView(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    @Inject lateinit var eventHandler: ServicesOfferedViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics

    /**
     * Passing this as the parent attaches the inflated layout directly inside this FrameLayout.
     */
    val b = ScreenServicesOfferedBinding.inflate(LayoutInflater.from(context), this)
    val compSub = CompositeSubscription()

    init {
        // This must come before the bind calls below, which read the lateinit store. Without it,
        // they would throw an uninitialized-property exception.
        DaggerService.getAppComponent(context).inject(this)
        b.toolbarBackButton.setOnClickListener { eventHandler.toolbarBackTapped() }
        b.saveButton.setOnClickListener { eventHandler.onSaveTapped() }
        b.servicesOfferedInput.bind(ServicesOfferedScreen, store)
        b.servicesNotOfferedInput.bind(ServicesOfferedScreen, store)
    }

    /**
     * Reads only the servicesOfferedState part of profileDetailsScreenState, so changes elsewhere
     * in the state do not change this model.
     */
    internal fun toServicesOfferedViewModel(state: AppState): ServicesOfferedViewModel {
        val screenState = state.profileDetailsScreenState
        return ServicesOfferedViewModel(
            screenState.servicesOfferedState.servicesOfferedInput,
            screenState.servicesOfferedState.servicesNotOfferedInput
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A subscription is added on each attach and removed on detach, so state updates reach
        // only a view that is on screen.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(::toServicesOfferedViewModel))
                .subscribe({ render(it) }, { onErrorLogAndRethrow(it) })
        )
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but keeps the CompositeSubscription usable, so a later reattach can
        // add to it again. unsubscribe() would make later additions unsubscribe at once.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Each input renders its own EditTextState. The screen and store are passed along, as in bind.
     */
    internal fun render(model: ServicesOfferedViewModel) {
        b.servicesOfferedInput.render(model.servicesOfferedInput, ServicesOfferedScreen, store)
        b.servicesNotOfferedInput.render(model.servicesNotOfferedInput, ServicesOfferedScreen, store)
    }

    // Logs the error, then rethrows it unchecked (checked exceptions are wrapped).
    private fun onErrorLogAndRethrow(e: Throwable): Nothing {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
