/*
 * Builds asynchronous, authenticated redux actions that load a customer's or lead's contacts into
 * the select-recipient bottom sheet, ten at a time. The first-results action marks a new request,
 * loads from offset zero, then dispatches the show-dialog action with the dialog state's contacts
 * and ids. The more-results action reads the paging state to pick the next offset. Both go through
 * one private loader, which records the paginated request before calling the gateway and then
 * dispatches a success or failure.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * One instance is kept per application scope, and it acts as a CoroutineScope by delegating to the
 * injected scope.
 */
@ApplicationScope
class SelectRecipientBottomSheetDialogActionsCreator @Inject constructor(
    val coRoutineBmtGatewayApi: BmtGatewayApi,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    /**
     * The paging type defaults to the initial kind, and callers may pass another.
     */
    fun getRecipientsFirstResults(
        customerId: Long?,
        customerEmail: String?,
        leadId: Long?,
        pagiLoadingType: PagiLoadingType = PagiLoadingType.INITAL
    ) =
        coroutineAuthedAsyncAction {
            val recipientContactsInitialRequest = GetContactsForCustomerInitialRequest

            dispatch(recipientContactsInitialRequest)

            // The session must hold an sp here, because the non-null assertion throws when it is
            // missing.
            val spId = currentState.session.sp!!.id

            dispatch(
                getRecipients(
                    spId = spId,
                    customerId = customerId,
                    customerEmail = customerEmail,
                    leadId = leadId,
                    offset = 0L,
                    limit = 10,
                    pagiLoadingType = pagiLoadingType
                )
            )

            // Contacts and ids come from the dialog state as it stands once the loader dispatch
            // returns, not from this method's arguments.
            dispatch(
                ShowSelectRecipientBottomSheetDialog(
                    contacts = currentState.selectRecipientBottomSheetDialogState.contacts,
                    customerId = currentState.selectRecipientBottomSheetDialogState.customerId,
                    customerEmail = currentState.selectRecipientBottomSheetDialogState.customerEmail,
                    leadId = currentState.selectRecipientBottomSheetDialogState.leadId
                )
            )
        }

    /**
     * Each call asks for the page after the one last recorded in the paging state.
     */
    fun getRecipientsMoreResults(
        customerId: Long?,
        customerEmail: String?,
        leadId: Long?
    ) =
        coroutineAuthedAsyncAction {
            // Skipping while a load runs keeps two calls from requesting the same page, and the
            // hasMore check stops requests past the last page.
            if (!currentState.selectRecipientBottomSheetDialogState.isLoading &&
                currentState.selectRecipientBottomSheetDialogState.pagi.hasMore
            ) {
                val spId = currentState.session.sp!!.id

                // The next page starts one page size past the current offset
                val offset = (currentState.selectRecipientBottomSheetDialogState.pagi.currentOffset + 10)

                // A current offset of 20, for example, requests items 30 to 39 and marks the load
                // as a further page.
                dispatch(
                    getRecipients(
                        spId = spId,
                        customerId = customerId,
                        customerEmail = customerEmail,
                        leadId = leadId,
                        offset = offset,
                        limit = 10,
                        pagiLoadingType = PagiLoadingType.MORE
                    )
                )
            }
        }

    /**
     * Records the request and its paging data in the state before calling the network, so the
     * reducers can see the loading type and offset.
     */
    private fun getRecipients(
        spId: Long,
        customerId: Long?,
        customerEmail: String?,
        leadId: Long?,
        offset: Long,
        limit: Int,
        pagiLoadingType: PagiLoadingType
    ) =
        coroutineAuthedAsyncAction {
            dispatch(
                GetContactsForCustomerRequest(
                    customerId = customerId,
                    leadId = leadId,
                    pagi = GetContactsForCustomerPaginatedRequest(
                        scope = SelectRecipientBottomSheetDialog,
                        SpId = spId,
                        offset = offset,
                        limit = limit,
                        loadingType = pagiLoadingType
                    )
                )
            )

            // The gateway takes the offset as an Int, so the Long offset is narrowed here.
            coRoutineBmtGatewayApi.getCustomerContacts(
                spId = spId,
                customerId = customerId,
                customerEmail = customerEmail,
                leadId = leadId,
                offset = offset.toInt(),
                limit = limit
            )
                .toRepoTry { it.toEntity() }
                .handleResult(
                    onSuccess = { success ->
                        success.value?.let { customerContactsResult ->
                            dispatch(GetContactsForCustomerSuccess(contacts = customerContactsResult.contacts))
                        }
                    },
                    onFailure = {
                        dispatch(GetContactsForCustomerFailure)
                    }
                )
        }

    /**
     * Empties the contacts held for the dialog.
     */
    fun clearRecipients() =
        coroutineAuthedAsyncAction {
            dispatch(ClearRecipients)
        }
}
