/*
 * Turns taps on the bank-account information screen into store dispatches for navigation,
 * business-type selection and form submission. Closing from the toolbar picks its navigation by
 * the entry string saved in the add-bank-account screen state. Submitting validates every input,
 * chooses a company or individual Stripe payload from the business type text, and dispatches a
 * token-creation action that also carries the bank-account token and last four digits held in
 * state. Some follow-up actions are wrapped by delayedAction(500L) instead of being dispatched at
 * once.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain.ShowLLCCorporationInput
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain.ShowSelectBusinessTypeBottomSheetDialog
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain.ShowSoleProprietorInput
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.AddBankAccountActionCreator
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.ResetBankAccountFields
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui.AddBankAccountScreen
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui.AddBankAccountScreenAnalytics
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.BusinessType
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeAddress
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeCompany
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeCompanyAccount
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeIndividual
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeIndividualAccount
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StructureType
import com.pelvatia.sp.feature.paymentedit.domain.PaymentEditScreenActionCreator
import com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsScreen
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreen
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.util.delayedAction
import javax.inject.Inject

/**
 * Every handler reads the store's current state or dispatches to it; the other constructor
 * dependencies only build actions or log analytics.
 */
class AddBankAccountInformationViewEventHandler @Inject constructor(
    val store: Store<AppState, Any>, private val addBankAccountActionCreator: AddBankAccountActionCreator,
    private val selectCustomerScreenActionsCreator: SelectCustomerScreenActionsCreator,
    private val paymentEditScreenActionCreator: PaymentEditScreenActionCreator, private val analytics: ALAnalytics
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onBusinessTypeTapped() {
        // The dialog action is not dispatched directly; it goes through delayedAction(500L).
        store.dispatch(ShowSelectBusinessTypeBottomSheetDialog.delayedAction(500L))
    }

    fun onBackButtonTapped() {
        // ResetBankAccountFields is dispatched before GoBack, so the reset comes first in dispatch
        // order.
        store.dispatch(ResetBankAccountFields)
        store.dispatch(GoBack())
    }

    fun onToolbarCloseTapped() {
        val state = store.currentState()
        // The entry is matched as an exact string; "Payment Stats" and any entry not listed fall
        // through without dispatching anything.
        when (state.addBankAccountScreenState.entry) {
            "Payment Settings" -> {
                // The navigation action is dispatched now, and the backstack reset below is
                // dispatched later through delayedAction(500L).
                store.dispatch(paymentEditScreenActionCreator.toPaymentSettingsScreen())
                store.dispatch(
                    asyncAction {
                        // Drop the bank account and payment settings screens from the backstack
                        val backstack = state.rootNavigation.backstack.filter {
                            // Uses the state read when the tap happened, before the navigation
                            // above. Every occurrence of either screen is removed and all other
                            // screens keep their order.
                            it != AddBankAccountScreen && it != PaymentSettingsScreen
                        }
                        // The label makes sure the handler's own store is used inside the
                        // asyncAction block.
                        this@AddBankAccountInformationViewEventHandler.store.dispatch(ResetBackstack(backstack))
                    }.delayedAction(500L)
                )
            }
            "Home Screen" -> {
                // The backstack becomes only HomeScreen, and then GoBack is dispatched against it.
                store.dispatch(ResetBackstack(listOf(HomeScreen)))
                store.dispatch(GoBack())
            }
            "Request Payment" -> {
                store.dispatch(selectCustomerScreenActionsCreator.toSelectCustomerScreen())
                // Going to select-customer happens at once, while the reset to a HomeScreen-only
                // backstack comes through delayedAction(500L).
                store.dispatch(ResetBackstack(listOf(HomeScreen)).delayedAction(500L))
            }
            "Lead Details" -> {
                // The backstack is set to LeadsScreen followed by LeadDetailsScreen before GoBack
                // is dispatched.
                store.dispatch(ResetBackstack(listOf<Screen>(LeadsScreen, LeadDetailsScreen)))
                store.dispatch(GoBack())
            }
            "Payment Stats" -> {
                // no op
            }
        }
    }

    fun onLLCCorporationTapped() {
        // GoBack is dispatched before the input action, the same order as in
        // onSoleProprietorTapped.
        store.dispatch(GoBack())
        store.dispatch(ShowLLCCorporationInput)
    }

    fun onSoleProprietorTapped() {
        store.dispatch(GoBack())
        store.dispatch(ShowSoleProprietorInput)
    }

    fun onAddBankAccountTapped() {
        // Validation is dispatched before the state is read, so the inputs read below are taken
        // after the ValidateInput action.
        store.dispatch(ValidateInput(AddBankAccountInformationScreen, true))
        val state = store.currentState()
        state.addBankAccountInformationScreenState.run {
            // All twelve inputs are passed whichever business type is chosen. The map keys are not
            // used, only its values as a vararg array.
            if (isValidInput(
                    *mapOf(
                        "firstName" to firstNameInput,
                        "lastName" to lastNameInput,
                        "businessName" to businessNameInput,
                        "businessType" to businessTypeInput,
                        "businessTypeId" to businessTypeIdInput,
                        "lineOne" to businessAddressInput,
                        "lineTwo" to businessAddressLineTwoInput,
                        "city" to businessAddressCityInput,
                        "state" to businessAddressStateInput,
                        "zipCode" to businessAddressZipCodeInput,
                        "phone" to phoneInput,
                        "email" to emailInput
                    ).values.toTypedArray()
                )
            ) {
                // Only the exact text "LLC/Corporation" gives the company branch. Any other text,
                // empty included, gives sole proprietorship and an individual account.
                val structureType = if (businessTypeInput.text == "LLC/Corporation") {
                    StructureType.PRIVATE_CORPORATION
                } else {
                    StructureType.SOLE_PROPRIETORSHIP
                }
                val businessType = if (businessTypeInput.text == "LLC/Corporation") {
                    BusinessType.COMPANY
                } else {
                    BusinessType.INDIVIDUAL
                }
                // Read again from the store to get the bank-account token and last four digits
                // that go with either payload.
                val screenState = store.currentState().addBankAccountInformationScreenState
                if (businessType == BusinessType.COMPANY) {
                    // The company payload uses business name, phone, structure type, the address
                    // with country "US" and the business type id; the name and email inputs are
                    // not used.
                    val stripeCompanyAccount =
                        StripeCompanyAccount(
                            businessType,
                            StripeCompany(
                                businessNameInput.text,
                                phoneInput.text,
                                structureType,
                                StripeAddress(
                                    businessAddressInput.text,
                                    businessAddressLineTwoInput.text,
                                    businessAddressCityInput.text,
                                    businessAddressStateInput.text,
                                    businessAddressZipCodeInput.text,
                                    "US"
                                ), businessTypeIdInput.text
                            ),
                            "true"
                        )
                    store.dispatch(
                        addBankAccountActionCreator.createStripeCompanyAccountToken(
                            stripeCompanyAccount,
                            screenState.bankAccountToken,
                            screenState.bankAccountLast4Digits
                        )
                    )
                } else {
                    // The individual payload uses first name, last name, email, the same address
                    // and the business type id; business name and phone are not used.
                    val stripeIndividualAccount =
                        StripeIndividualAccount(
                            businessType,
                            StripeIndividual(
                                firstNameInput.text,
                                lastNameInput.text,
                                emailInput.text,
                                address = StripeAddress(
                                    businessAddressInput.text,
                                    businessAddressLineTwoInput.text,
                                    businessAddressCityInput.text,
                                    businessAddressStateInput.text,
                                    businessAddressZipCodeInput.text,
                                    "US"
                                ),
                                businessTypeIdInput.text
                            ),
                            "true"
                        )
                    store.dispatch(
                        addBankAccountActionCreator.createStripeIndividualAccountToken(
                            stripeIndividualAccount,
                            screenState.bankAccountToken,
                            screenState.bankAccountLast4Digits
                        )
                    )
                }
            }
            // Runs whether or not validation passed, with the state as it is after any dispatch
            // above.
            AddBankAccountScreenAnalytics.onAddBankAccountTapped(analytics, store.currentState())
        }
    }
}
