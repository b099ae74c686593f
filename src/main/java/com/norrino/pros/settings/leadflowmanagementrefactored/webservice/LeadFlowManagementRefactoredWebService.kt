/*
 * Declares a Retrofit interface for two lead-flow calls: a PUT that sends a LeadsOnOffDTO to turn
 * leads on or off, finishing as an RxJava Completable with no body, and a GET that returns a
 * LeadsPauseQuestions set as a Single.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.webservice

import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsOnOffDTO
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsPauseQuestions
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface LeadFlowManagementRefactoredWebService {
    /**
     * spId fills the {spId} path segment, and the DTO is serialized as the request body.
     */
    @PUT("/resource/proandroid/pro-account/profile/{spId}/leadsonoff")
    fun pauseOrResumeLeads(@Path("spId") spId: Long, @Body dto: LeadsOnOffDTO): Completable

    /**
     * The query string is fixed in the path template, so every call sends the same appName and
     * platform, while both ids fill path segments.
     */
    @GET("/resource/question/{questionSetId}/{questionId}/?appName=NorriNoPros_Android&platform=Android")
    fun loadQuestions(@Path("questionSetId") questionSetId: Long, @Path("questionId") questionId: Long): Single<LeadsPauseQuestions>
}
