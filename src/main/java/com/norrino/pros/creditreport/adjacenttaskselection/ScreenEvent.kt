/*
 * Lists the one-off events this screen can emit: a loading change, exit, navigation to the result
 * or task search screen carrying the lead, and a network or text error. Because the class is
 * sealed, a when expression over it can be exhaustive without an else branch.
 */
package com.norrino.pros.creditreport.adjacenttaskselection

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse

@Instrumented
sealed class ScreenEvent {
    @Instrumented
    data class FullScreenLoadingEvent(val loading: Loading) : ScreenEvent()

    @Instrumented
    data object NavigateToExit : ScreenEvent()

    @Instrumented
    data class NavigateToResultScreen(val spLead: SpLead?, val creditRequestSubmitResponse: CreditRequestSubmitResponse?) : ScreenEvent()

    @Instrumented
    data class NavigateToTaskSearchScreen(val spLead: SpLead?, val answerId: Int) : ScreenEvent()

    @Instrumented
    data object ShowNetworkError : ScreenEvent()
    @Instrumented
    data class ShowError(val bodyText: String) : ScreenEvent()
}
