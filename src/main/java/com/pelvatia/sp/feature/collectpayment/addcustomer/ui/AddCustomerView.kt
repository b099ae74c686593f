/*
 * A RelativeLayout that shows the add-customer form and is driven by a Redux-style store. At
 * construction it injects its dependencies, binds each input to the store under AddCustomerScreen,
 * and wires up the back button, the state picker and phone formatting. While the view is attached
 * to a window, it subscribes to store state, maps each AppState to an AddCustomerViewModel on the
 * main thread, and renders it. Detaching clears that subscription. The intent string in the screen
 * state sets the toolbar text, the button text and whether the optional fields show.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAddCustomerBinding
import com.pelvatia.sp.ui.misc.configureAsStatePicker
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.sp.util.TenDigitPhoneNumberTextWatcher

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class AddCustomerView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {

    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var eventHandler: AddCustomerViewEventHandler
    @Inject
    lateinit var analytics: ALAnalytics

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. The
     * fields below read from binding, and property initializers run in declaration order, so this
     * must stay first.
     */
    private val binding = ScreenAddCustomerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the single state subscription, which is added on attach and cleared on detach.
     */
    private val compSub = CompositeSubscription()

    private val content = binding.angiPayAddCustomerContent

    private val firstNameInput = binding.angiPayAddCustomerFirstNameInput

    private val lastNameInput = binding.angiPayAddCustomerLastNameInput

    private val emailInput = binding.angiPayAddCustomerEmailInput

    private val phoneNumberInput = binding.angiPayAddCustomerPhoneInput

    private val addressInput = binding.angiPayAddCustomerAddressInput

    private val addressLineTwoInput = binding.angiPayAddCustomerAddressLineTwoInput

    private val cityInput = binding.angiPayAddCustomerCityInput

    private val stateInput = binding.angiPayAddCustomerStateInput

    private val zipInput = binding.angiPayAddCustomerZipInput

    private val toolbarBackButton = binding.angiPayAddCustomerToolbarBackButton

    private val addCustomerButton = binding.angiPayAddCustomerAddCustomerButton

    private val progressBar = binding.progressBar

    private val toolbarText = binding.angiPayAddCustomerToolbarViewHeader

    private val groupOptionalInfo = binding.groupOptionalInfo

    init {
        // Must run before the bind calls, because store is lateinit and reading it before
        // injection throws UninitializedPropertyAccessException.
        DaggerService.getAppComponent(context).inject(this)
        firstNameInput.bind(AddCustomerScreen, store)
        lastNameInput.bind(AddCustomerScreen, store)
        emailInput.bind(AddCustomerScreen, store)
        phoneNumberInput.bind(AddCustomerScreen, store)
        addressInput.bind(AddCustomerScreen, store)
        addressLineTwoInput.bind(AddCustomerScreen, store)
        cityInput.bind(AddCustomerScreen, store)
        stateInput.bind(AddCustomerScreen, store)
        zipInput.bind(AddCustomerScreen, store)

        toolbarBackButton.setOnClickListener { eventHandler.onBackTapped() }

        stateInput.configureAsStatePicker()
        phoneNumberInput.addTextChangedListener(TenDigitPhoneNumberTextWatcher())
    }

    override fun onDetachedFromWindow() {
        // clear() rather than unsubscribe() keeps the composite usable, so a later
        // onAttachedToWindow can add a fresh subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing only while attached means render never runs against a view that is off
        // screen.
        compSub.add(
                store
                        .state()
                        .compose(mapDistinctToMainThread {
                            toAddCustomerViewModel(it)
                        })
                        .subscribe(
                                { render(it) },
                                { onErrorLogAndRethrow(it) }
                        )
        )
    }

    /**
     * For example, addCustomerLoading true gives hidden content and a visible progress bar, and
     * false gives the reverse.
     */
    internal fun toAddCustomerViewModel(state: AppState): AddCustomerViewModel {
        // Inside run the screen state is the nearest receiver, so unqualified names such as
        // firstNameInput resolve to its properties, not to this view's input widgets.
        state.addCustomerScreenState.run {

            val context = context

            //view model mapping of loading view visibilities
            val contentVisibility = (!addCustomerLoading).visibleIfTrue()
            val progressVisibility = addCustomerLoading.visibleIfTrue()

            //View model mapping of text
            val firstNameInput = firstNameInput
            val lastNameInput = lastNameInput
            val emailInput = emailInput
            val phoneNumberInput = phoneNumberInput
            val addressInput = addressInput
            val addressLineTwoInput = addressLineTwoInput
            val cityInput = cityInput
            // this is required here, because the parameter named state would otherwise shadow the
            // screen state's own state property.
            val state = this.state
            val zipInput = zipInput

            //View model mapping of text and optional field visibility based on intent
            val intent = intent ?: ""
            // For example, "add_customer_pfa" hides the optional fields, while "add_customer",
            // "add_recipient" or any other value shows them.
            val optionalFieldsVisibility = (intent != "add_customer_pfa").visibleIfTrue()
            val toolbarText: String = when (intent) {
                "add_customer_pfa" -> context.getString(R.string.pay_someone_new)
                "add_customer" -> context.getString(R.string.add_a_customer)
                "add_recipient" -> context.getString(R.string.add_a_recipient)
                else -> ""
            }
            val addButtonText: String = when (intent) {
                "add_customer_pfa" -> context.getString(R.string.add_btn)
                "add_customer" -> context.getString(R.string.add_a_customer_btn)
                "add_recipient" -> context.getString(R.string.add_a_recipient_btn)
                else -> ""
            }


            // Arguments are positional, so their order must match the AddCustomerViewModel
            // constructor.
            return AddCustomerViewModel(contentVisibility, progressVisibility, firstNameInput,
                    lastNameInput, emailInput, phoneNumberInput, addressInput, addressLineTwoInput,
                    cityInput, state, zipInput, intent, toolbarText, addButtonText, optionalFieldsVisibility)
        }
    }

    internal fun render(viewModel: AddCustomerViewModel) {
        progressBar.setVisibility(viewModel.progressVisibility)
        content.setVisibility(viewModel.contentVisibility)
        firstNameInput.render(viewModel.firstNameInput, AddCustomerScreen, store)
        lastNameInput.render(viewModel.lastNameInput, AddCustomerScreen, store)
        emailInput.render(viewModel.emailInput, AddCustomerScreen, store)
        phoneNumberInput.render(viewModel.phoneNumberInput, AddCustomerScreen, store)
        addressInput.render(viewModel.addressInput, AddCustomerScreen, store)
        addressLineTwoInput.render(viewModel.addressLineTwoInput, AddCustomerScreen, store)
        cityInput.render(viewModel.cityInput, AddCustomerScreen, store)
        stateInput.render(viewModel.state, AddCustomerScreen, store)
        zipInput.render(viewModel.zipInput, AddCustomerScreen, store)
        toolbarText.text = viewModel.toolbarText
        addCustomerButton.text = viewModel.addButtonText
        groupOptionalInfo.setVisibility(viewModel.optionalFieldsVisibility)
        // The listener is replaced on each render, so a tap sends the intent from the most
        // recently rendered view model.
        addCustomerButton.setOnClickListener {
            eventHandler.onAddCustomerTapped(viewModel.intent)
            Keyboards.hideKeyboard(this)
        }
    }

    /**
     * Logs the error, then rethrows RuntimeException and Error unchanged and wraps any other
     * Throwable in a RuntimeException. The error also ends the state stream, so the view stops
     * rendering until it is attached again.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
