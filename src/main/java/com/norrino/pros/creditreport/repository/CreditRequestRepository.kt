/*
 * Declares the credit request data operations that callers consume as flows: submitting a request,
 * fetching properties for a given spId, and loading the FAQ content.
 */
package com.norrino.pros.creditreport.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.creditrequestdata.CreditRequestCtrFaq
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmit
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import kotlinx.coroutines.flow.Flow

@Instrumented
interface CreditRequestRepository {
    /**
     * The submission is nullable in the contract, so implementations must accept a null argument.
     */
    fun postCreditRequestFlow(creditRequestSubmit: CreditRequestSubmit?): Flow<CreditRequestSubmitResponse>
    /**
     * Fetches the properties tied to the given spId.
     */
    fun getCreditRequestProperties(spId: Long): Flow<CreditRequestProperty>
    fun getCreditRequestFaq(): Flow<CreditRequestCtrFaq>
}
