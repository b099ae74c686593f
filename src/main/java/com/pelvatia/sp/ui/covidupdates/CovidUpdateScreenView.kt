/*
 * Shows a screen for editing service availability and health and safety options as a FrameLayout
 * driven by a redux-style store. While the view is attached, it subscribes to the store's
 * AppState, maps each state through toCovidUpdateScreenView into a CovidUpdateViewModel, and
 * renders that model onto the inflated binding's inputs, checkboxes and radio buttons. User
 * actions go the other way, into the injected CovidUpdateViewEventHandler, while the three text
 * inputs are bound to the store directly. Every subscription is kept in one CompositeSubscription,
 * which is cleared on detach.
 */
package com.pelvatia.sp.ui.covidupdates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenCovidUpdateBinding

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class CovidUpdateScreenView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * Kotlin initializes properties in declaration order, so this must stay above the view fields
     * below, which read from binding.
     */
    private val binding: ScreenCovidUpdateBinding =
            ScreenCovidUpdateBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These three are set by the inject call in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var eventHandler: CovidUpdateViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics

    private val backButton = binding.backButton
    private val activelyRadioButton = binding.activelyRb
    private val limitedRadioButton = binding.limitedRb
    private val tempClosedRadioButton = binding.tempClosedRb
    private val servicesActivelyHeader = binding.serviceDetailsActivelyHeader
    private val activelyInput = binding.servicesDetailsActivelyEditText
    private val servicesLimitedHeader = binding.serviceDetailsLimitedHeader
    private val limitedServicesInput = binding.servicesDetailsLimitedEditText
    private val servicesTempClosedHeader = binding.serviceDetailsTempClosedHeader
    private val tempClosedInput = binding.servicesDetailsTempClosedEditText
    private val exteriorWorkCheckBox = binding.exteriorCb
    private val remotePaymentCheckBox = binding.remoteCb
    private val wearMasksCheckBox= binding.masksCb
    private val sanitizeCheckBox = binding.sanitizeCb
    private val videoCallingCheckBox = binding.videoCb
    private val saveChangesButton = binding.saveChangesBtn
    private val scrollView = binding.covidPropsScrollView

    /**
     * Uses clear rather than unsubscribe on detach, so the same instance can accept new
     * subscriptions when the view is attached again.
     */
    private val compSub = CompositeSubscription()

    init {
        // Injection runs first so the lateinit fields are set before any listener or attach can
        // use them.
        DaggerService.getAppComponent(context).inject(this)
        backButton.setOnClickListener { eventHandler.onBackTapped() }
        // These literals must match the when branches in renderAvailabilityRadioButton exactly,
        // because any other value matches no branch and leaves the radio buttons and sections as
        // they were.
        activelyRadioButton.setOnClickListener { eventHandler.workAvailabilitySelected("Actively Performing Full Services") }
        limitedRadioButton.setOnClickListener { eventHandler.workAvailabilitySelected("Offering Limited Services") }
        tempClosedRadioButton.setOnClickListener { eventHandler.workAvailabilitySelected("Temporarily Closed") }
        saveChangesButton.setOnClickListener { eventHandler.onSaveChangesTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each emitted AppState is mapped by toCovidUpdateScreenView and handed to render, and an
        // error goes to the log-and-rethrow handler.
        compSub.add(this.store.state().compose(mapDistinctToMainThread(::toCovidUpdateScreenView))
                .subscribe(::render, ::onAttachedToWindowOnErrorLogAndRethrow))
        // Each bind returns a subscription that is added to compSub, so detaching stops the
        // binding along with the state stream.
        compSub.add(activelyInput.bind(CovidUpdateScreen, store))
        compSub.add(limitedServicesInput.bind(CovidUpdateScreen, store))
        compSub.add(tempClosedInput.bind(CovidUpdateScreen, store))

        // These listeners are set again on every attach, and setOnCheckedChangeListener replaces
        // any earlier one, so handlers don't stack. Each one passes the box's view id and its new
        // checked value, and the handler tells the five boxes apart by id.
        exteriorWorkCheckBox.setOnCheckedChangeListener{ v, c ->
            eventHandler.tappedHealthAndSafetyCheckBox(v.id,c)
        }
        remotePaymentCheckBox.setOnCheckedChangeListener{ v, c ->
            eventHandler.tappedHealthAndSafetyCheckBox(v.id,c)
        }
        wearMasksCheckBox.setOnCheckedChangeListener{ v, c ->
            eventHandler.tappedHealthAndSafetyCheckBox(v.id,c)
        }
        sanitizeCheckBox.setOnCheckedChangeListener{ v, c ->
            eventHandler.tappedHealthAndSafetyCheckBox(v.id,c)
        }
        videoCallingCheckBox.setOnCheckedChangeListener{ v, c ->
            eventHandler.tappedHealthAndSafetyCheckBox(v.id,c)
        }

    }
    override fun onDetachedFromWindow() {
        // Clearing here drops the state subscription and the three input bindings together.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Applies the whole model on each emission: the three text inputs through the store-aware
     * render, then the five checkbox flags, the loading state and the availability selection.
     */
    fun render(model : CovidUpdateViewModel) {
        activelyInput.render(model.activelyInput, CovidUpdateScreen, store)
        limitedServicesInput.render(model.limitedServicesInput, CovidUpdateScreen, store)
        tempClosedInput.render(model.tempClosedInput, CovidUpdateScreen, store)
        exteriorWorkCheckBox.isChecked = model.hasExteriorWork
        remotePaymentCheckBox.isChecked = model.hasRemotePayment
        wearMasksCheckBox.isChecked = model.hasWearMasks
        sanitizeCheckBox.isChecked = model.hasSanitize
        videoCallingCheckBox.isChecked = model.hasVideoCalling
        // The loading flag is negated, so loading true gives false and the scroll view is shown
        // only when loading is false.
        scrollView.visibility = (!model.loading).visibleIfTrue()
        // A null workAvailability skips the radio rendering, so the buttons and service sections
        // keep their last state.
        model.workAvailability?.let { renderAvailabilityRadioButton(it) }
    }

    /**
     * For a matching string, exactly one radio button is checked and only its header and input are
     * visible. For example, "Offering Limited Services" checks limitedRadioButton, shows
     * serviceDetailsLimitedHeader and its input, and hides the other four views.
     */
    private fun renderAvailabilityRadioButton(selectedAvail : String) {
        when (selectedAvail) {
            "Actively Performing Full Services" -> {
                activelyRadioButton.isChecked = true
                limitedRadioButton.isChecked = false
                tempClosedRadioButton.isChecked = false
                servicesActivelyHeader.visibility = View.VISIBLE
                activelyInput.visibility = View.VISIBLE
                servicesLimitedHeader.visibility = View.GONE
                limitedServicesInput.visibility = View.GONE
                servicesTempClosedHeader.visibility = View.GONE
                tempClosedInput.visibility = View.GONE
            }
            "Offering Limited Services" -> {
                activelyRadioButton.isChecked = false
                limitedRadioButton.isChecked = true
                tempClosedRadioButton.isChecked = false
                servicesActivelyHeader.visibility = View.GONE
                activelyInput.visibility = View.GONE
                servicesLimitedHeader.visibility = View.VISIBLE
                limitedServicesInput.visibility = View.VISIBLE
                servicesTempClosedHeader.visibility = View.GONE
                tempClosedInput.visibility = View.GONE
            }
            "Temporarily Closed" -> {
                activelyRadioButton.isChecked = false
                limitedRadioButton.isChecked = false
                tempClosedRadioButton.isChecked = true
                servicesActivelyHeader.visibility = View.GONE
                activelyInput.visibility = View.GONE
                servicesLimitedHeader.visibility = View.GONE
                limitedServicesInput.visibility = View.GONE
                servicesTempClosedHeader.visibility = View.VISIBLE
                tempClosedInput.visibility = View.VISIBLE
            }
        }
    }

    // Logs the error, then rethrows it, wrapping checked exceptions in a RuntimeException.
    private fun onAttachedToWindowOnErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }
}
