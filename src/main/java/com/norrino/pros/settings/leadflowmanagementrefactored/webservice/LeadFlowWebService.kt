/*
 * Retrofit interface for the two lead-flow requests: a PUT that switches leads on or off for an
 * account id and returns a Completable, and a suspend GET that reads one question of a question
 * set.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsOnOffDTO
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsPauseQuestions
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface LeadFlowWebService {

    @PUT("/resource/proandroid/pro-account/profile/{spId}/leadsonoff")
    fun updateLeadsOnOff(
        @Path("spId") spId: Long,
        @Body dto: LeadsOnOffDTO,
        @Query("r_version") version: String = "1"
    ): Completable

    /**
     * The fixed appName and platform query parameters are part of the path string, and r_version
     * is added as a further query parameter.
     */
    @GET("/resource/question/{questionSetId}/{questionId}/?appName=NorriNoPros_Android&platform=Android")
    suspend fun loadQuestions(
        @Path("questionSetId") questionSetId: Long,
        @Path("questionId") questionId: Long,
        @Query("r_version") version: String = "1"
    ): LeadsPauseQuestions
}
