/*
 * Drives the add-bank-account flow as a chain of authenticated async Redux actions. First the
 * associate agreements are signed. Then a Stripe bank-account token is made from the routing and
 * account numbers held in state, and the user moves to the information screen carrying that token
 * and its last four digits. A company or individual account token is created next. Both token ids
 * and the last four digits are then saved as payout information, which triggers interchange-fee
 * consent, a payment-processor refresh and a delayed move to the success screen. Failures at each
 * step show a snackbar instead.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain

import android.content.res.Resources

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayRepository
import com.pelvatia.sp.feature.angipay.domain.GetInterchangeFeeStatusError
import com.pelvatia.sp.feature.angipay.domain.GetInterchangeFeeStatusSuccess
import com.pelvatia.sp.feature.interchangefee.ui.InterchangeFeeAnalytics
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain.BankAccountInformation
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain.toAddBankAccountInformationScreen
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui.AddBankAccountScreenAnalytics
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeCompanyAccount
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeIndividualAccount
import com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain.StripeRepository
import com.pelvatia.sp.feature.paymentedit.bankaccount.success.ToAddBankAccountSuccessScreen
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.delayedAction
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.CoroutineContext

/**
 * Application-scoped holder for the flow's action factories; each public function returns an
 * action that must be dispatched to run, and the later steps depend on ids produced by the earlier
 * ones.
 */
@ApplicationScope
class AddBankAccountActionCreator @Inject constructor(
    private val stripeRepository: StripeRepository,
    private val bmtGatewayApi: BmtGatewayApi,
    private val serviceProviderGatewayApi: RxServiceProviderGatewayApi,
    private val resources: Resources,
    private val analytics: ALAnalytics,
    private val coroutineScope: CoroutineScope,
    private val angiPayRepository: ANGIPayRepository,
    private val sessionActionCreator: SessionActionCreator
) : CoroutineScope {

    /**
     * Delegates to the injected scope, so coroutines launched with this class as receiver share
     * that scope's dispatcher and cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Reached only after the agreements are signed. On success it prefills BankAccountInformation
     * from the business profile in state, with business type fixed to "LLC/Corporation". It passes
     * the token id and last four digits on so the next step can save them. A success whose value
     * is null dispatches nothing.
     */
    private fun createStripeBankAccountToken(routingNumber: String, accountNumber: String) =
        coroutineAuthedAsyncAction<AppState> {
            stripeRepository.createStripeBankAccountToken(routingNumber, accountNumber)
                .handleResult(
                    onSuccess = {
                        it.value?.also { response ->
                            val myBusinessScreenState = currentState.myBusinessScreenState
                            // The business response may be absent; every field then falls back
                            // through orEmpty to an empty string, so the information screen opens
                            // with blank fields rather than failing.
                            val address = myBusinessScreenState.response?.primaryAddress
                            val contactInfo = myBusinessScreenState.response?.primaryContactInfo
                            dispatch(
                                toAddBankAccountInformationScreen(BankAccountInformation(
                                    firstName = contactInfo?.firstName.orEmpty(),
                                    lastName = contactInfo?.lastName.orEmpty(),
                                    businessName = myBusinessScreenState.response?.name.orEmpty(),
                                    businessType = "LLC/Corporation",
                                    businessAddressLineOne = address?.addressFirstLine.orEmpty(),
                                    businessAddressLineTwo = address?.addressSecondLine.orEmpty(),
                                    businessAddressCity = address?.city?.name.orEmpty(),
                                    businessAddressState = address?.region?.abbreviation.orEmpty(),
                                    businessAddressZipCode = address?.postalCode.orEmpty(),
                                    phoneNumber = contactInfo?.unmaskedPrimaryPhoneNumber?.original.orEmpty(),
                                    email = contactInfo?.email.orEmpty()
                                ), response.id, response.bank_account?.last4.orEmpty())
                            )
                        }
                    },
                    onFailure = {
                        dispatch(
                            ShowSnackbar(resources.getString(R.string.payment_settings_add_bank_account_api_error), -1)
                        )
                    }
                )
        }

    /**
     * Expects the bank token id and last four digits produced by the first step. Only the new
     * company account token id is added before everything goes to savePayoutInformation. Unlike
     * the bank-token step, a failure here also records an API-error analytics event alongside the
     * snackbar.
     */
    fun createStripeCompanyAccountToken(
        model: StripeCompanyAccount,
        bankAccountToken: String,
        bankAccountLast4Digits: String
    ) = coroutineAuthedAsyncAction<AppState> {
        stripeRepository.createStripeCompanyAccountToken(model)
            .handleResult(
                onSuccess = {
                    it.value?.also { response ->
                        dispatch(
                            savePayoutInformation(
                                response.id,
                                bankAccountToken,
                                bankAccountLast4Digits
                            )
                        )
                    }
                },
                onFailure = {
                    dispatch(ShowSnackbar(resources.getString(R.string.payment_settings_add_bank_account_api_error), -1))
                    AddBankAccountScreenAnalytics.onAddBankAccountApiError(analytics, currentState)
                }
            )
    }

    /**
     * Mirrors the company variant except for the model type, so a change to one path usually needs
     * the same change in the other.
     */
    fun createStripeIndividualAccountToken(
        model: StripeIndividualAccount,
        bankAccountToken: String,
        bankAccountLast4Digits: String
    ) = coroutineAuthedAsyncAction<AppState> {
        stripeRepository.createStripeIndividualAccountToken(model)
            .handleResult(
                onSuccess = {
                    it.value?.also { response ->
                        dispatch(
                            savePayoutInformation(
                                response.id,
                                bankAccountToken,
                                bankAccountLast4Digits
                            )
                        )
                    }
                },
                onFailure = {
                    dispatch(ShowSnackbar(resources.getString(R.string.payment_settings_add_bank_account_api_error), -1))
                    AddBankAccountScreenAnalytics.onAddBankAccountApiError(analytics, currentState)
                }
            )
    }

    /**
     * Needs a service provider in the session; without one it returns quietly, with no request and
     * no snackbar. On success it dispatches three actions in order. Consent and the processor
     * refresh run as their own actions, and the success screen comes through delayedAction(500),
     * so navigation does not wait for either of them to finish.
     */
    internal fun savePayoutInformation(
        stripeAccountToken: String,
        bankAccountToken: String,
        bankAccountLast4Digits: String
    ) = coroutineAuthedAsyncAction<AppState> {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        val spId = sp.id
        bmtGatewayApi
            .savePayout(spId, stripeAccountToken, bankAccountToken, bankAccountLast4Digits)
            .toRepoTry { it }
            .handleResult(onSuccess = {
                dispatch(onInterchangeFeeConsent(spId))
                dispatch(sessionActionCreator.getPaymentProcessors())
                dispatch(ToAddBankAccountSuccessScreen.delayedAction(500))
            },
                onFailure = {
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                })
    }

    /**
     * Runs on its own after the payout is saved, so its failure does not undo the payout or stop
     * the success screen; it only dispatches GetInterchangeFeeStatusError, with no snackbar.
     */
    internal fun onInterchangeFeeConsent(spId: Long) =
        coroutineAuthedAsyncAction<AppState> {
            angiPayRepository.consentInterchangeFee(spId)
                .handleResult(
                    onSuccess = {
                        it.value?.also { response ->
                            InterchangeFeeAnalytics.consentTermsAndConditions(
                                analytics,
                                currentState,
                                response.externalId,
                                "AddBankAccount"
                            )
                            // Marks consent as granted in state only after the analytics event,
                            // which carries the response's externalId and the "AddBankAccount"
                            // source.
                            dispatch(GetInterchangeFeeStatusSuccess(status = true))
                        }
                    },
                    onFailure = {
                        dispatch(GetInterchangeFeeStatusError)
                    }
                )
        }

    /**
     * Entry point of the flow, called with both numbers already typed on the add-bank-account
     * screen.
     */
    fun acceptAgreementThenCreateStripeBankAccountToken() = coroutineAuthedAsyncAction<AppState> {
        // Both inputs are read before the network call. The token is therefore built from the
        // values present when the action started, even if the fields change while the agreements
        // are being signed.
        val routingNumber = currentState.addBankAccountScreenState.routingNumberInput.text
        val accountNumber = currentState.addBankAccountScreenState.accountNumberInput.text

        // The agreement call runs on the IO scheduler and its result is handled on the main
        // thread. Token creation is dispatched only after the signing succeeds, and a failure
        // stops the flow with a network-error snackbar.
        serviceProviderGatewayApi
            .signAssociateAgreements()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dispatch(createStripeBankAccountToken(routingNumber, accountNumber)) },
                { dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1)) }
            )
    }
}
