/*
 * Defines the one-off events the search task screen can emit: leaving, opening the result screen
 * with an optional lead and submit response, toggling full-screen loading, or showing a text or
 * network error.
 */
package com.norrino.pros.creditreport.searchtask

import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse

sealed class ScreenEvent {
    data object NavigateToExit : ScreenEvent()

    data class NavigateToResultScreen(
        val spLead: SpLead?,
        val creditRequestSubmitResponse: CreditRequestSubmitResponse?
    ) : ScreenEvent()

    data class FullScreenLoadingEvent(
        val loading: Loading
    ) : ScreenEvent()

    data class ShowError(
        val bodyText: String
    ) : ScreenEvent()
    data object ShowNetworkError : ScreenEvent()

}
