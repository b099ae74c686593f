/*
 * Defines a closed set of credit selection events, where each subclass carries only the data its
 * case needs and the object cases carry none. Because the class is sealed, a `when` over an event
 * can be exhaustive without an else branch.
 */
package com.norrino.pros.creditreport.creditselection

import com.norrino.pros.creditreport.loading.LoadingType
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestQuestion
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered

sealed class CreditSelectionEvent {

    data object Exit : CreditSelectionEvent()

    /**
     * Callers that leave out loadingType get LoadingType.CREDIT_REQUEST, so any other loading kind
     * must be passed explicitly.
     */
    data class FullScreenLoadingEvent(
        val loading: Loading,
        val loadingType: LoadingType = LoadingType.CREDIT_REQUEST
    ) : CreditSelectionEvent()

    data object ShowNetworkError : CreditSelectionEvent()
    data class ShowNextSelection(
        val spLead: SpLead?, val question: CreditRequestQuestion?,
        val bodyText: String
    ) : CreditSelectionEvent()

    data class ShowAdjacentTaskSelectionScreen(
        val spLead: SpLead?,
        val servicesOffered: ServicesOffered,
        val answerId: Int
    ) : CreditSelectionEvent()

    /**
     * Both spLead and the submit response may be null, but answerId is always a non-null Int.
     */
    data class ShowResultScreen(
        val spLead: SpLead?,
        val creditRequestSubmitResponse: CreditRequestSubmitResponse?,
        val answerId: Int
    ) : CreditSelectionEvent()

    data class ShowError(val bodyText: String) : CreditSelectionEvent()
    data object ShowLearnMoreWebView : CreditSelectionEvent()
}
