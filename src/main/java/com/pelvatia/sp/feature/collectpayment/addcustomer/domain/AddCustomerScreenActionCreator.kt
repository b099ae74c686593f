/*
 * Builds coroutine actions for the add-customer flow. Creating a customer goes back and then opens
 * the apply-invoice confirm dialog for the new customer's first contact. Adding a recipient to an
 * existing customer opens the same dialog from the returned contact, after pruning screens from
 * the backstack. Each gateway response is mapped with toEntity and split by handleResult, and a
 * network failure shows a snackbar. Coroutine work runs in the injected scope, which the class
 * exposes by delegation.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer.domain

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.R
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ToANGIPayApplyInvoiceConfirmDialog
import com.pelvatia.sp.feature.collectpayment.addcustomer.ui.AddCustomerScreen
import com.pelvatia.sp.feature.collectpayment.selectcustomer.CustomerAddress
import com.pelvatia.sp.feature.collectpayment.selectrecipient.Contact
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialog
import com.pelvatia.sp.feature.collectpayment.selectrecipient.convertContactToRecipientLead
import com.pelvatia.sp.feature.collectpayment.selectrecipient.toEntity
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.delayedAction
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no mutable state of its own: the injected Resources, gateway API and scope are all it
 * uses.
 */
@ApplicationScope
class AddCustomerScreenActionCreator @Inject constructor(
    private val resources: Resources,
    private val bmtGatewayApi: BmtGatewayApi,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    /**
     * Returns an authed async action, so the request runs only when the result is dispatched. On
     * success, GoBack is dispatched first, and the contact lookup is then dispatched wrapped in
     * delayedAction with 1_000.
     */
    fun addCustomer(customer: Customer) = coroutineAuthedAsyncAction {
        // A failure or a null body undoes this request state with AddCustomerError; a failure also
        // shows the snackbar below.
        dispatch(AddCustomerRequest)

        bmtGatewayApi.createCustomer(
            customer.spId,
            customer.firstName,
            customer.lastName,
            customer.email,
            customer.phoneNumber,
            customer.addressLineOne,
            customer.state,
            customer.postalCode,
            customer.city,
            customer.country
        ).toRepoTry { it.toEntity() }.handleResult(
            { result ->
                val value = result.value
                // A null body only ends the loading state: no snackbar is shown and the user stays
                // on the screen.
                if (value != null) {
                    dispatch(GoBack())
                    // spId is converted to Long to match openNewlyCreatedCustomer, and value.id is
                    // the id of the customer the server just created.
                    dispatch(delayedAction(openNewlyCreatedCustomer(customer.spId.toLong(), value.id), 1_000))
                } else {
                    dispatch(AddCustomerError)
                }
            },
            {
                dispatch(AddCustomerError)
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
            }
        )
    }

    /**
     * Only the first contact of the fetched list is used. A null body or an empty list dispatches
     * nothing and shows no snackbar, so the user just lands back where GoBack left them.
     */
    private fun openNewlyCreatedCustomer(spId: Long, customerId: Long) = coroutineAuthedAsyncAction {
        bmtGatewayApi.getCustomerContacts(
            spId,
            customerId,
            null,
            null,
            0,
            1
        ).toRepoTry { it.toEntity() }.handleResult(
            { result ->
                val value = result.value
                // The isNotEmpty check guards contacts[0] against an index-out-of-range failure.
                if (value != null && value.contacts.isNotEmpty()) {
                    dispatch(ToANGIPayApplyInvoiceConfirmDialog(value.contacts[0].convertContactToRecipientLead(customerId)))
                }
            },
            {
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
            }
        )
    }

    /**
     * Unlike addCustomer, this action dispatches no request or error state, so a failure only
     * shows the snackbar.
     */
    fun addRecipientToCustomer(recipient: Recipient) = coroutineAuthedAsyncAction {
        bmtGatewayApi.addRecipientToCustomer(
            recipient.spId,
            recipient.customerId,
            recipient.firstName,
            recipient.lastName,
            recipient.email,
            recipient.phoneNumber,
            recipient.addressLineOne,
            recipient.state,
            recipient.postalCode,
            recipient.city,
            recipient.country
        ).toRepoTry { it.toEntity() }.handleResult(
            { result ->
                val value = result.value
                if (value != null) {
                    // The Contact is built from the server's response rather than from the input
                    // recipient, so it carries the server-assigned id.
                    val contact = Contact(
                        value.id,
                        value.firstName,
                        value.lastName,
                        CustomerAddress(
                            value.address.address1,
                            value.address.address2,
                            value.address.city,
                            value.address.state,
                            value.address.zip
                        ),
                        value.phone,
                        value.email
                    )

                    // Drops the add-customer and recipient-picker screens from the backstack
                    dispatch(delayedAction(
                        asyncAction {
                            // currentState is read when the delayed action runs, not when it was
                            // created. filterNot keeps every other entry in order and drops every
                            // occurrence of either screen.
                            dispatch(ResetBackstack(currentState.rootNavigation.backstack.filterNot {
                                it in listOf(AddCustomerScreen, SelectRecipientBottomSheetDialog)
                            }))
                        },
                        100
                    ))
                    // When customerId is null, the safe call passes null on to
                    // convertContactToRecipientLead instead of throwing.
                    dispatch(ToANGIPayApplyInvoiceConfirmDialog(contact.convertContactToRecipientLead(recipient.customerId?.toLong())))
                }
            },
            {
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
            }
        )
    }
}
