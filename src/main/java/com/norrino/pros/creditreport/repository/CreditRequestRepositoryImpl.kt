/*
 * Implements the credit request repository by wrapping each web service call in a cold flow that
 * emits the call's single result. Nothing runs until a flow is collected, and each new collection
 * repeats the service call. Exceptions from the service are not caught here and reach the
 * collector. Injection provides one shared instance.
 */
package com.norrino.pros.creditreport.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.creditrequestdata.CreditRequestCtrFaq
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmit
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import com.norrino.pros.webservice.CreditRequestApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
@Instrumented
class CreditRequestRepositoryImpl @Inject constructor(
    private val webService: CreditRequestApi
) : CreditRequestRepository {
    /**
     * The nullable submission is forwarded to the service unchanged.
     */
    override fun postCreditRequestFlow(creditRequestSubmit: CreditRequestSubmit?): Flow<CreditRequestSubmitResponse> = flow {
        webService.postCreditRequestFlow(creditRequestSubmit).let {
            emit(it)
        }
    }

    /**
     * Each flow in this class completes after its one emission.
     */
    override fun getCreditRequestProperties(spId: Long): Flow<CreditRequestProperty> = flow {
        webService.getCreditRequestPropertiesFlow(spId).let {
            emit(it)
        }
    }

    override fun getCreditRequestFaq(): Flow<CreditRequestCtrFaq> = flow {
        webService.getCreditRequestFaq().let {
            emit(it)
        }
    }
}
