/*
 * Shows a form for bank account holder details and keeps its fields in step with a Redux-style
 * store. Most text inputs are bound to the store under the AddBankAccountInformationScreen scope.
 * Taps on the toolbar, the business type field and the add button go to the event handler. While
 * the view is attached, each store state is mapped to an AddBankAccountInformationViewModel, which
 * render pushes back into every input, the id hint and two visibility flags. Injection must happen
 * before any bind call, since each call reads the injected store.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.core.util.Keyboards
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAddBankAccountInformationBinding
import com.pelvatia.sp.ui.misc.configureAsStatePicker
import com.pelvatia.sp.util.TenDigitPhoneNumberTextWatcher
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class AddBankAccountInformationView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this view.
     * It is declared before the fields that read binding, so those initializers see views that
     * already exist.
     */
    private val binding = ScreenAddBankAccountInformationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the inject call in init. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: AddBankAccountInformationViewEventHandler

    /**
     * Holds the state subscription made in onAttachedToWindow. Detaching calls clear rather than
     * unsubscribe, so a later attach can add to it again.
     */
    private val compSub = CompositeSubscription()

    private val toolbarBackButton = binding.addBankAccountInformationToolbarBackButton
    private val toolbarCloseButton = binding.addBankAccountInformationToolbarCancelButton

    private val firstNameInput = binding.addBankAccountInformationFirstNameInput
    private val lastNameInput = binding.addBankAccountInformationLastNameInput
    private val businessNameInput = binding.addBankAccountInformationBusinessNameInput
    private val businessAddressInput = binding.addBankAccountInformationBusinessAddressInput
    private val businessAddressLineTwoInput = binding.addBankAccountInformationLineTwoInput
    private val businessAddressCityInput = binding.addBankAccountInformationCityInput
    private val businessAddressStateInput = binding.addBankAccountInformationStateInput
    private val businessAddressZipCodeInput = binding.addBankAccountInformationZipCodeInput
    private val phoneInput = binding.addBankAccountInformationPhoneInput
    private val emailInput = binding.addBankAccountInformationEmailInput
    private val businessTypeInput = binding.addBankAccountInformationBusinessTypeInput
    private val businessTypeIdLayout = binding.addBankAccountInformationBusinessTypeIdLayout
    private val businessTypeIdInput = binding.addBankAccountInformationBusinessTypeIdInput

    private val addBankAccountButton = binding.addBankAccountButton
    private val nonBmtDataContainer = binding.nonBmtDataContainer

    private val stepsCountText = binding.addBankAccountInformationToolbarViewSubHeader

    init {
        // Must stay first in init: every bind call below passes store, which is only set here.
        DaggerService.getAppComponent(context).inject(this)

        toolbarBackButton.setOnClickListener {
            eventHandler.onBackButtonTapped()
        }

        toolbarCloseButton.setOnClickListener {
            eventHandler.onToolbarCloseTapped()
        }

        // Each text input is bound with the same scope and store. businessTypeInput is not bound;
        // it is rendered from state and opens a picker through the event handler.
        firstNameInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        lastNameInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        businessNameInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        businessAddressInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        businessAddressLineTwoInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        businessAddressCityInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        businessAddressStateInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        businessAddressZipCodeInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        phoneInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        emailInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        // Applied after bind, so the state input is both store-bound and set up as a state picker.
        businessAddressStateInput.configureAsStatePicker()

        businessTypeInput.apply {
            // Stops focus from opening the soft keyboard. The touch listener below returns true
            // for every event, so the field never handles touches itself.
            setShowSoftInputOnFocus(false)
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Hides any keyboard left open by another field before the business type
                    // choice is shown.
                    Keyboards.hideKeyboard(binding.root)
                    eventHandler.onBusinessTypeTapped()
                }
                true
            }
        }

        businessTypeIdInput.bind(
            scope = AddBankAccountInformationScreen,
            store = store
        )

        // Added after bind, so the phone field has both the bound behaviour and this listener.
        phoneInput.addTextChangedListener(
            TenDigitPhoneNumberTextWatcher()
        )

        addBankAccountButton.setOnClickListener {
            // The handler is called before the keyboard is hidden.
            eventHandler.onAddBankAccountTapped()
            Keyboards.hideKeyboard(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each store emission is mapped to a view model, passed through mapDistinctToMainThread
        // and then rendered. Errors go to onErrorLogAndRethrow.
        compSub.add(
            store.state()
                .compose(
                    mapDistinctToMainThread(this::toAddBankAccountInformationViewModel)
                )
                .subscribe(
                    this::render,
                    this::onErrorLogAndRethrow
                )
        )
    }

    override fun onDetachedFromWindow() {
        // Cleared before super runs, so no render reaches this view after it leaves the window.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Builds the view model from the add-bank-account screen state plus session data and does not
     * read the views.
     */
    internal fun toAddBankAccountInformationViewModel(state: AppState): AddBankAccountInformationViewModel =
        with(state.addBankAccountInformationScreenState) {
            AddBankAccountInformationViewModel(
                firstNameInput = firstNameInput,
                lastNameInput = lastNameInput,
                businessNameInput = businessNameInput,
                businessAddressInput = businessAddressInput,
                businessAddressLineTwoInput = businessAddressLineTwoInput,
                businessAddressCityInput = businessAddressCityInput,
                businessAddressStateInput = businessAddressStateInput,
                businessAddressZipCodeInput = businessAddressZipCodeInput,
                phoneInput = phoneInput,
                emailInput = emailInput,
                businessTypeInput = businessTypeInput,
                businessTypeIdInput = businessTypeIdInput,
                businessTypeIdHint = when (businessTypeInput.text) {
                    "Sole Proprietor" -> resources.getString(R.string.payment_settings_add_bank_account_ssn)
                    "LLC/Corporation" -> resources.getString(R.string.payment_settings_add_bank_account_ein_tax_id)
                    else -> ""
                },
                bmtVisibility = ((state.session.sp?.isAdvertiser?.not() ?: true)
                        || !state.session.isBmtEnabled).visibleIfTrue(),
                stepsCountVisibility = (state.session.sp?.isAdvertiser ?: false
                        && state.session.isBmtEnabled).visibleIfTrue()
            )
        }

    /**
     * Each input is rendered from its slice of the model under the same scope as its bind call.
     */
    internal fun render(model: AddBankAccountInformationViewModel) {
        firstNameInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.firstNameInput,
            store = store
        )

        lastNameInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.lastNameInput,
            store = store
        )

        businessNameInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.businessNameInput,
            store = store
        )

        businessAddressInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.businessAddressInput,
            store = store
        )

        businessAddressLineTwoInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.businessAddressLineTwoInput,
            store = store
        )

        businessAddressCityInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.businessAddressCityInput,
            store = store
        )

        businessAddressStateInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.businessAddressStateInput,
            store = store
        )

        businessAddressZipCodeInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.businessAddressZipCodeInput,
            store = store
        )

        phoneInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.phoneInput,
            store = store
        )

        emailInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.emailInput,
            store = store
        )

        businessTypeInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.businessTypeInput,
            store = store
        )

        // The hint is set before the id input is rendered, so it matches the business type in this
        // same model.
        businessTypeIdLayout.hint = model.businessTypeIdHint

        businessTypeIdInput.render(
            scope = AddBankAccountInformationScreen,
            state = model.businessTypeIdInput,
            store = store
        )

        // The container takes bmtVisibility and the step counter takes stepsCountVisibility, so at
        // most one of the two is shown for a given state.
        nonBmtDataContainer.visibility = model.bmtVisibility

        stepsCountText.visibility = model.stepsCountVisibility
    }

    /**
     * Error callback of the state subscription. A failure in the state stream or in the mapping is
     * logged and then raised again, not kept silent.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        CoreAppLog.e(e)
        // Log, then rethrow; anything that is neither a RuntimeException nor an Error gets wrapped
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
