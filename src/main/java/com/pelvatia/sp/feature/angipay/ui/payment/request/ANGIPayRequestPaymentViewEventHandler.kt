/*
 * Turns user actions on the payment request screen into actions dispatched to the shared app
 * store, covering navigation, amount validation, category editing, invoice attachment and sending
 * the request. Handlers read the store's current state when deciding, such as the attached
 * invoice's balance, the feature flags or the category names. Some handlers then log analytics
 * with the state read after their dispatch. Sending the request and finishing both go through a
 * delayed action of 500 ms.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request

import android.content.res.Resources

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.angipay.domain.AmountInit
import com.pelvatia.sp.feature.angipay.domain.AmountInvalid
import com.pelvatia.sp.feature.angipay.domain.AmountMaxLimitInvalid
import com.pelvatia.sp.feature.angipay.domain.AmountMaxLimitValid
import com.pelvatia.sp.feature.angipay.domain.AmountValid
import com.pelvatia.sp.feature.angipay.domain.AmountValue
import com.pelvatia.sp.feature.angipay.domain.RemoveInvoiceAttachment
import com.pelvatia.sp.feature.angipay.domain.ToANGIPayDiscardPaymentConfirmDialog
import com.pelvatia.sp.feature.angipay.domain.ToANGIPayPaymentTypeEditDialog
import com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerScreenActionsCreator
import com.pelvatia.sp.feature.mybusiness.domain.toDomainCategory
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.ToAddBankAccountScreen
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator
import com.pelvatia.sp.ui.addcategories.v2.toAddCategoriesScreen
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.ui.web.dialog.ToWebDialog
import com.pelvatia.sp.util.delayedAction
import com.google.gson.Gson

import javax.inject.Inject

@ApplicationScope
class ANGIPayRequestPaymentViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val addCategoriesScreenActionCreator: AddCategoriesScreenActionCreator,
    private val addCategoriesScreenActionCreatorV1: AddCategoriesScreenActionCreatorV1,
    private val selectCustomerScreenActionsCreator: SelectCustomerScreenActionsCreator,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val gson: Gson
) {
    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onDiscardBtnTapped() {
        store.dispatch(ToANGIPayDiscardPaymentConfirmDialog(
            asyncAction {
                dispatch(GoBack())
            })
        )
    }

    fun onInputAmountSubmittedValid(inputAmount: Double): Boolean {
        // With no attached invoice the apply block is skipped, and the method returns true without
        // dispatching ValidateInput or any amount action.
        store.currentState().angiPayScreenState.angiPayRequestPaymentState.invoice?.apply {
            store.dispatch(ValidateInput(ANGIPayRequestPaymentScreen))

            // The comparison is strict. With a balance of 100, an input of 100 is valid, while 150
            // resets the init flag, marks the amount invalid and returns false.
            if (inputAmount > balance) {
                store.dispatch(AmountInit(false))
                store.dispatch(AmountInvalid)
                // The lambda passed to apply is inlined, so this returns from
                // onInputAmountSubmittedValid itself and skips AmountValid.
                return false
            }
            store.dispatch(AmountValid)
        }

        return true
    }

    /**
     * Called with no argument, this takes the default of false and dispatches AmountMaxLimitValid.
     */
    fun isAmountMaxValueInvalid(isInvalid: Boolean = false) {
        if (isInvalid) {
            store.dispatch(AmountMaxLimitInvalid)
        } else {
            store.dispatch(AmountMaxLimitValid)
        }
    }

    fun onCategoryEditViewTapped() {
        // The "unifiedProLogin" flag picks which save action, v2 or V1, the category screen gets.
        // The categories are converted to domain categories before they are passed on.
        val isUnifiedFlagEnabled = store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")
        val categories = store.currentState().angiPayScreenState.angiPayRequestPaymentState.categories.map { it.toDomainCategory() }

        store.dispatch(toAddCategoriesScreen(categories, true, if(isUnifiedFlagEnabled) addCategoriesScreenActionCreator.saveCategoriesAction() else
            addCategoriesScreenActionCreatorV1.saveCategoriesAction()))
    }

    fun onPaymentTypeEditViewTapped() {
        store.dispatch(ToANGIPayPaymentTypeEditDialog)
    }

    fun onLegalTermsTapped(url: String) {
        store.dispatch(ToWebDialog(url, true))
    }

    fun onImportInvoiceTapped() {
        store.dispatch(angiPayScreenActionCreator.toANGIPaySelectInvoiceScreen())
        ANGIPayRequestPaymentScreenAnalytics.importInvoiceBtnTapped(analytics, store.currentState())
    }

    fun onRemoveInvoiceTapped() {
        store.dispatch(RemoveInvoiceAttachment)
        ANGIPayRequestPaymentScreenAnalytics.removeInvoiceBtnTapped(analytics, store.currentState())
    }

    fun setAmountValue(amount: String) {
        store.dispatch(AmountValue(amount))
    }

    fun onSendRequestTapped() {
        val angiPayRequestPaymentState = store.currentState().angiPayScreenState.angiPayRequestPaymentState
        if(angiPayRequestPaymentState.categoryNamesAsStr.isNotBlank()) {
            // Category names are required. The send goes out through a delayed action after 500
            // ms.
            store.dispatch(delayedAction(angiPayScreenActionCreator.sendPaymentRequest(), 500L))
        } else {
            // A blank or whitespace-only name string leads here. The same message goes to the
            // alert and to the error analytics.
            val errorMessage = resources.getString(R.string.angi_pay_payment_request_category_validation_error)
            store.dispatch(ShowAlertDialog(content = errorMessage, title = "Error", positiveButtonText = "Ok"))
            ANGIPayRequestPaymentScreenAnalytics.onCategoryTextFieldError(analytics,store.currentState(), gson, errorMessage)
        }
        // This event is logged in both branches, whether or not the request was sent.
        ANGIPayRequestPaymentScreenAnalytics.sendRequestBtnTapped(analytics, store.currentState())
    }

    fun onAddBankAccountTapped() {
        // The string identifies the origin passed along with the navigation to the bank account
        // screen.
        store.dispatch(ToAddBankAccountScreen("Request Payment"))
    }

    fun onGoToAngiPayActivityTapped() {
        store.dispatch(angiPayScreenActionCreator.toANGIPayActivityHubScreen())
    }

    fun onDoneTapped() {
        store.dispatch(selectCustomerScreenActionsCreator.toSelectCustomerScreen())
        // First this navigates to the customer selection screen. After 500 ms the backstack is
        // reset to hold only HomeScreen.
        store.dispatch(delayedAction(ResetBackstack(listOf(HomeScreen)), 500L))
    }
}
