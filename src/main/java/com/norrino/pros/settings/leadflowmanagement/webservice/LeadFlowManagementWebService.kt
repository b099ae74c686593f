/*
 * Declares the Retrofit endpoints for lead flow: fetching a pause question, reading a provider's
 * snooze status, and writing it with a PUT. Util builds an authenticated instance of the interface
 * through ProWebserviceFactory.
 */
package com.norrino.pros.settings.leadflowmanagement.webservice

import android.content.Context
import com.norrino.pros.data.LegacyLeadsPauseQuestions
import com.norrino.pros.settings.leadflowmanagement.webservice.model.OppLeadResponse
import com.norrino.pros.settings.leadflowmanagement.webservice.model.OppLeadSendInfo
import com.norrino.pros.webservice.ProWebserviceFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface LeadFlowManagementWebService {

    /**
     * Both ids are placed in the path, and the query string is fixed.
     */
    @GET(value = "/resource/question/{questionSetId}/{questionId}/?appName=NorriNoPros_Android&platform=Android")
    fun getPauseLeadQuestion(
            @Path("questionSetId") questionSetId: Long,
            @Path("questionId") questionId: Long): Single<LegacyLeadsPauseQuestions>

    @GET(value = "/resource/proandroid/opplead/account/{spId}")
    fun getJobOppStatus(@Path("spId") spId: Long): Single<OppLeadResponse>

    /**
     * Sends the OppLeadSendInfo body for the given provider. The response has the same type as the
     * status read.
     */
    @PUT(value = "/resource/proandroid/opplead/account/{spId}/snooze")
    fun setJobOppStatus(
            @Path("spId") spId: Long,
            @Body body: OppLeadSendInfo): Single<OppLeadResponse>

    object Util {
        fun createWebservice(context: Context): LeadFlowManagementWebService {
            return ProWebserviceFactory<LeadFlowManagementWebService>().createRetrofit2WebserviceWithAuth(context, LeadFlowManagementWebService::class.java)
        }
    }
}
