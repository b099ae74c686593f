/*
 * Shows an editable general-info screen with on/off switches for payment types, eco-friendly
 * accreditations and member offerings, plus a senior-discount text input. While attached to a
 * window, the view subscribes to the store's AppState, turns each state into a
 * GeneralInfoViewModel and renders it onto the switches and the input. Switch taps made by the
 * user, the back button and the save button go to the injected event handler. Each switch's option
 * type is worked out from its visible label through getGeneralInfoType. The four dropdown headers
 * show or hide their groups and swap the chevron icon.
 */
package com.pelvatia.sp.feature.profileediting.ui.generalinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render as renderEditText
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenMyBusinessGeneralInfoBinding
import com.pelvatia.sp.util.getGeneralInfoType
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class GeneralInfoView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    /**
     * Holds the store-state subscription made on attach. It is cleared on detach rather than
     * unsubscribed, so the same composite can take a new subscription if the view is attached
     * again.
     */
    private val compSub = CompositeSubscription()

    /**
     * Inflating with this view as the parent puts the layout's views directly inside this
     * FrameLayout, so no separate addView call is needed.
     */
    private val screenBinding = ScreenMyBusinessGeneralInfoBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: GeneralInfoViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>

    /**
     * These three lists drive both listener setup and onSaveAllInfoTapped. A switch left out of a
     * list gets no toggle listener and is never included in the save payload, even though render
     * still sets it.
     */
    private val paymentSwitches = listOf(
            screenBinding.generalInfoScreenPaymentVisaSwitch,
            screenBinding.generalInfoScreenPaymentMastercardSwitch,
            screenBinding.generalInfoScreenPaymentAmexSwitch,
            screenBinding.generalInfoScreenPaymentDiscoverSwitch,
            screenBinding.generalInfoScreenPaymentCheckSwitch,
            screenBinding.generalInfoScreenPaymentPaypalSwitch,
            screenBinding.generalInfoScreenPaymentFinancingSwitch)
    private val accredSwitches = listOf(
            screenBinding.generalInfoScreenAccredLeedProSwitch,
            screenBinding.generalInfoScreenAccredEnergyPartnerSwitch,
            screenBinding.generalInfoScreenAccredEpaCertifiedSwitch,
            screenBinding.generalInfoScreenAccredWorkPracticesSwitch)

    private val offeringSwitches = listOf(
            screenBinding.generalInfoScreenOfferingFreeEstimatesSwitch,
            screenBinding.generalInfoScreenOfferingWarrantiesOfferedSwitch,
            screenBinding.generalInfoScreenOfferingEmergencyServicesSwitch)

    init {
        // Injection has to come first because bind on the senior-discount input below reads the
        // lateinit store right away; otherwise it would throw
        // UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)

        screenBinding.generalInfoScreenToolbarBackBtn.setOnClickListener {
            eventHandler.onToolbarBackTapped()
        }
        screenBinding.generalInfoScreenPaymentsDropdown.setOnClickListener {
            (it as? TextView)?.let { textView -> onDropDownTapped(textView, screenBinding.acceptedPaymentTypesGroup, "view accepted payment types") }
        }
        screenBinding.generalInfoScreenEcoFriendlyAccredsDropdown.setOnClickListener {
            (it as? TextView)?.let { textView -> onDropDownTapped(textView, screenBinding.ecoFriendlyAccredsGroup, "view eco-friendly accreditations") }
        }
        screenBinding.generalInfoScreenMemberOfferingsDropdown.setOnClickListener {
            (it as? TextView)?.let { textView -> onDropDownTapped(textView, screenBinding.memberOfferingsGroup, "view member offerings") }
        }
        screenBinding.generalInfoScreenSeniorDiscountDropdown.setOnClickListener {
            (it as? TextView)?.let { textView -> onDropDownTapped(textView, screenBinding.seniorDiscountGroup, "view senior discount") }
        }

        // The isPressed check lets only user touches reach the handler. When render calls
        // isChecked, the listener also fires, but isPressed is false, so state coming from the
        // store is not sent back as a toggle.
        paymentSwitches.forEach { switch ->
            switch.setOnCheckedChangeListener { buttonView, isChecked -> if (buttonView.isPressed)eventHandler.onOptionToggled(isChecked, switch.text.toString().getGeneralInfoType(resources)) }
        }
        accredSwitches.forEach { switch ->
            switch.setOnCheckedChangeListener { buttonView, isChecked -> if (buttonView.isPressed)eventHandler.onOptionToggled(isChecked, switch.text.toString().getGeneralInfoType(resources)) }
        }
        offeringSwitches.forEach { switch ->
            switch.setOnCheckedChangeListener { buttonView, isChecked -> if (buttonView.isPressed)eventHandler.onOptionToggled(isChecked, switch.text.toString().getGeneralInfoType(resources)) }
        }
        screenBinding.generalInfoScreenSaveBtn.setOnClickListener {
            onSaveAllInfoTapped()
        }

        // Connects the senior-discount input to the store under the GeneralInfoScreen key, and
        // render later refreshes it with the same key.
        screenBinding.generalInfoScreenSeniorDiscountInput.bind(GeneralInfoScreen, store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each AppState emission is mapped through toGeneralInfoViewModel and passed to render. An
        // error in the stream is logged and rethrown rather than swallowed.
        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread { it.toGeneralInfoViewModel() })
                        .subscribe(Action1 { render(it) }, Action1 { it.onErrorLogAndRethrow() })
        )
    }

    override fun onDetachedFromWindow() {
        // The subscription is dropped before the view leaves the window, so render never runs
        // against a detached view.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    private fun onSaveAllInfoTapped() {
        // Sends one list per section, holding only the checked switches in list order, with labels
        // that map to no type left out. For example, if only Visa and PayPal are checked, the
        // payment list has those two types and the other two lists are empty.
        eventHandler.onSaveTapped(paymentSwitches.filter { it.isChecked }.mapNotNull { it.text.toString().getGeneralInfoType(resources) },
                accredSwitches.filter { it.isChecked }.mapNotNull { it.text.toString().getGeneralInfoType(resources) },
                offeringSwitches.filter { it.isChecked }.mapNotNull { it.text.toString().getGeneralInfoType(resources) })
    }

    /**
     * A null paymentTypes, ecoFriendlyAccreds or memberOfferings section, or a null flag inside
     * one, comes out as false. A missing section therefore renders as all switches off.
     */
    internal fun AppState.toGeneralInfoViewModel(): GeneralInfoViewModel {
        val generalInfoState = profileDetailsScreenState.generalInfoState
        val paymentTypes = generalInfoState.paymentTypes
        val ecoFriendlyAccreds = generalInfoState.ecoFriendlyAccreds
        val memberOfferings = generalInfoState.memberOfferings

        return GeneralInfoViewModel(
                paymentTypeVisa = paymentTypes?.paymentVisa ?: false,
                paymentTypeMastercard = paymentTypes?.paymentMastercard ?: false,
                paymentTypeAmex = paymentTypes?.paymentAmex ?: false,
                paymentTypeDiscover = paymentTypes?.paymentDiscover ?: false,
                paymentTypeCheck = paymentTypes?.paymentCheck ?: false,
                paymentTypePaypal = paymentTypes?.paymentPaypal ?: false,
                paymentTypeFinancing = paymentTypes?.paymentFinancing ?: false,

                LEEDAccredited = ecoFriendlyAccreds?.accredLeedPro ?: false,
                energyStarPartner = ecoFriendlyAccreds?.accredEnergyPartner ?: false,
                EPALeadSafeCertified = ecoFriendlyAccreds?.accredEpaCertified ?: false,
                greenProductWorkPracticePro = ecoFriendlyAccreds?.accredGreenWorkPractices ?: false,
                freeEstimates = memberOfferings?.offeringFreeEstimates ?: false,

                warranties = memberOfferings?.offeringWarranties ?: false,
                emergencyService = memberOfferings?.offeringEmergency ?: false,
                seniorDiscountInput = generalInfoState.seniorDiscountInput
        )
    }

    /**
     * Only the map's values are used: each value pairs a switch with its model flag, and the flag
     * is written to isChecked. The string keys must stay distinct, because a repeated key would
     * replace the earlier entry and that switch would no longer be updated.
     */
    internal fun render(model: GeneralInfoViewModel) {
        mapOf(
                "Visa" to Pair(screenBinding.generalInfoScreenPaymentVisaSwitch, model.paymentTypeVisa),
                "MasterCard" to Pair(screenBinding.generalInfoScreenPaymentMastercardSwitch, model.paymentTypeMastercard),
                "American Express" to Pair(screenBinding.generalInfoScreenPaymentAmexSwitch, model.paymentTypeAmex),
                "Discover" to Pair(screenBinding.generalInfoScreenPaymentDiscoverSwitch, model.paymentTypeDiscover),
                "Check" to Pair(screenBinding.generalInfoScreenPaymentCheckSwitch, model.paymentTypeCheck),
                "PayPal" to Pair(screenBinding.generalInfoScreenPaymentPaypalSwitch, model.paymentTypePaypal),
                "Financing Available" to Pair(screenBinding.generalInfoScreenPaymentFinancingSwitch, model.paymentTypeFinancing),
                "LEEDAccredited" to Pair(screenBinding.generalInfoScreenAccredLeedProSwitch, model.LEEDAccredited),
                "energyStarPartner" to Pair(screenBinding.generalInfoScreenAccredEnergyPartnerSwitch, model.energyStarPartner),
                "EPALeadSafeCertified" to Pair(screenBinding.generalInfoScreenAccredEpaCertifiedSwitch, model.EPALeadSafeCertified),
                "greenProductWorkPracticeProfessional" to Pair(screenBinding.generalInfoScreenAccredWorkPracticesSwitch, model.greenProductWorkPracticePro),
                "freeEstimates" to Pair(screenBinding.generalInfoScreenOfferingFreeEstimatesSwitch, model.freeEstimates),
                "warranties" to Pair(screenBinding.generalInfoScreenOfferingWarrantiesOfferedSwitch, model.warranties),
                "emergencyService" to Pair(screenBinding.generalInfoScreenOfferingEmergencyServicesSwitch, model.emergencyService)

        ).values.map { pair ->
            pair.first.isChecked = pair.second

        }

        // Pushes the stored senior-discount text into the input under the same GeneralInfoScreen
        // key used by bind in init.
        screenBinding.generalInfoScreenSeniorDiscountInput.renderEditText(model.seniorDiscountInput, GeneralInfoScreen, store)

    }

    /**
     * Toggle the drop-down View to show hide its contents and switches the end drawable to change
     * arrow pointing direction
     */
    private fun onDropDownTapped(textView: TextView, contentGroup: Group, analyticsDesc: String) {
        // The group's current visibility is the only toggle state, so a group that starts GONE or
        // INVISIBLE expands on the first tap.
        if (contentGroup.visibility == View.VISIBLE) {
            contentGroup.visibility = View.GONE
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0)
        } else {
            contentGroup.visibility = View.VISIBLE
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up, 0)
            // Analytics are logged only when a dropdown expands, with the current store state and
            // the section's description. Collapsing logs nothing.
            GeneralInfoScreenAnalytics.onCollapsedDropdownTapped(analytics, store.currentState(), analyticsDesc)
        }
    }

    /**
     * Logs the throwable and then rethrows it, crashing the subscriber. RuntimeException and Error
     * are thrown unchanged; any other Throwable, such as an IOException, is wrapped in a new
     * RuntimeException.
     */
    private fun Throwable.onErrorLogAndRethrow() {
        Timber.e(this, message)
        throw when (this) {
            is RuntimeException -> this
            is Error -> this
            else -> RuntimeException(this)
        }
    }
}
