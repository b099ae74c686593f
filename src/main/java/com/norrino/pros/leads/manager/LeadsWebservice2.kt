/*
 * Declares Retrofit endpoints for a service provider's leads: fetching one lead, pages of leads
 * and pipeline lists; accepting or declining two kinds of lead; marking leads read or called;
 * pausing and resuming leads; changing status; notes; and click-to-call. Paths under proandroid
 * are keyed by spId, while serviceprovider paths use entityId and send an entityHash. Results
 * arrive as an RxJava Single or Completable, and the Factory builds an authenticated client at
 * version 2.
 */
package com.norrino.pros.leads.manager

import android.content.Context

import com.norrino.pros.data.AppointmentWithResponseStatus
import com.norrino.pros.data.LeadNote
import com.norrino.pros.data.PipelineLeadList
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.SpLeadList
import com.norrino.pros.samedayservice.models.PotentialLeadRequestDTO
import com.norrino.pros.samedayservice.models.SameDayServiceLeadDetails
import com.norrino.pros.webservice.ProWebserviceFactory

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LeadsWebservice2 {
    /**
     * The URL fixes alwaysGetSuggestedAvailability to true, while the list calls take it as a
     * parameter.
     */
    @GET("/resource/proandroid/sp-lead/{spId}/lead/{leadId}?alwaysGetSuggestedAvailability=true")
    fun getLead(@Path("spId") spId: Long, @Path("leadId") leadId: Long): Single<SpLead>

    /**
     * leadStartRow and leadCountLimit page the results. Retrofit repeats statusId once per list
     * element, so [1, 2] becomes statusId=1&statusId=2.
     */
    @GET("/resource/proandroid/sp-lead/{spId}/leads")
    fun getLeads(
        @Path("spId") spId: Long,
        @Query("leadStartRow") leadStartRow: Int,
        @Query("leadCountLimit") leadCountLimit: Int,
        @Query("statusId") statusId: List<Int>,
        @Query("alwaysGetSuggestedAvailability") alwaysGetSuggestedAvailability: Boolean
    ): Single<SpLeadList>

    /**
     * Uses the same path as getLeads, narrowed to a modified-date window. Wrapping the result in
     * Response lets the caller read the HTTP status and headers, and a non-2xx status does not
     * fail the Single.
     */
    @GET("/resource/proandroid/sp-lead/{spId}/leads")
    fun getModifiedLeads(
        @Path("spId") spId: Long,
        @Query("leadStartRow") leadStartRow: Int,
        @Query("leadCountLimit") leadCountLimit: Int,
        @Query("modifiedDateStart") modifiedDateStart: String,
        @Query("modifiedDateEnd") modifiedDateEnd: String,
        @Query("statusId") statusId: List<Int>,
        @Query("alwaysGetSuggestedAvailability") alwaysGetSuggestedAvailability: Boolean
    ): Single<Response<SpLeadList>>

    /**
     * Retrofit drops the nullable creation-date and search parameters from the URL when they are
     * null. Each Boolean filter is always sent, as true or false.
     */
    @GET("/resource/proandroid/sp-lead/{spId}/pipelineLeads")
    fun getPipelineLeads(
        @Path("spId") spId: Long,
        @Query("leadStartRow") leadStartRow: Int,
        @Query("leadCountLimit") leadCountLimit: Int,
        @Query("statusId") statusId: List<Int>,
        @Query("alwaysGetSuggestedAvailability") alwaysGetSuggestedAvailability: Boolean,
        @Query("managementStatusPrefix") managementStatusPrefix: List<Int>,
        @Query("sortOrder") sortOrder: String,
        @Query("creationDateStart") creationDateStart: String?,
        @Query("creationDateEnd") creationDateEnd: String?,
        @Query("searchText") searchText: String?,
        @Query("notViewed") isFilterNew: Boolean,
        @Query("uncontacted") isFilterUncontacted: Boolean,
        @Query("hasAppointments") isFilterAllAppointments: Boolean,
        @Query("hasNewAppointment") isFilterNewAppointments: Boolean,
        @Query("hasMessages") hasMessages: Boolean,
        @Query("hasUnreadMessages") hasNewMessages: Boolean
    ): Single<PipelineLeadList>

    /**
     * Uses the same pipeline path with only the uncontacted filter, so no sort order, dates,
     * search text or other filters are sent.
     */
    @GET("/resource/proandroid/sp-lead/{spId}/pipelineLeads")
    fun getUncontactedPipelineLeads(
        @Path("spId") spId: Long,
        @Query("leadStartRow") leadStartRow: Int,
        @Query("leadCountLimit") leadCountLimit: Int,
        @Query("statusId") statusId: List<Int>,
        @Query("alwaysGetSuggestedAvailability") alwaysGetSuggestedAvailability: Boolean,
        @Query("uncontacted") isFilterUncontacted: Boolean
    ): Single<PipelineLeadList>

    /**
     * Accept and reject share one shape: a PUT whose only form field is the entity hash, with the
     * lead identified by srOid.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{srOid}/accept/")
    fun acceptPpolLead(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Field("entityHash") entityHash: String
    ): Completable

    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{srOid}/reject/")
    fun declinePpolLead(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Field("entityHash") entityHash: String
    ): Completable

    /**
     * The read flag Y is fixed in the path, so this call can only mark a lead as read.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{srOid}/read/Y")
    fun markLeadAsRead(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Field("entityHash") entityHash: String
    ): Completable

    /**
     * This call has no form encoding, so the default empty string is sent as the body of this PUT.
     */
    @PUT("/resource/proandroid/sp-lead/manage/{spId}/mark-as-called/{leadId}")
    fun markLeadAsCalled(@Path("spId") spId: Long, @Path("leadId") leadId: Long, @Body emptyString: String = ""): Completable

    /**
     * Same-day booking paths put srOid before spId, the reverse of the other proandroid paths.
     * Accepting returns the resulting appointment with its response status.
     */
    @POST("/resource/proandroid/sameday-booking/pro/confirm/{srOid}/{spId}")
    fun acceptSdsLead(
        @Path("srOid") srOid: Long,
        @Path("spId") spId: Long,
        @Body requestDto: PotentialLeadRequestDTO
    ): Single<AppointmentWithResponseStatus>

    @POST("/resource/proandroid/sameday-booking/pro/decline/{srOid}/{spId}")
    fun declineSdsLead(
        @Path("srOid") srOid: Long,
        @Path("spId") spId: Long,
        @Body requestDto: PotentialLeadRequestDTO
    ): Completable

    /**
     * The lead is looked up by token alone, with no provider or entity id in the path.
     */
    @GET("/resource/proandroid/sameday-booking/pro/lead/{token}")
    fun getSdsLeadInfo(@Path("token") token: String): Single<SameDayServiceLeadDetails>

    /**
     * Pause and resume use the same leadsonoff path and differ by the action field. Pause also
     * sends the off and on dates and an answer to a question.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/leadsonoff/?appName=NorriNoPros_Android&platform=Android")
    fun pauseLeads(
        @Path("entityId") entityId: Long,
        @Field("entityHash") entityHash: String,
        @Field("action") action: String,
        @Field("offDate") offDate: String,
        @Field("onDate") onDate: String,
        @Field("setId") setId: String,
        @Field("questionId") questionId: String,
        @Field("answerId") answerId: String,
        @Field("answerText") answerText: String
    ): Completable

    /**
     * action defaults to REMOVE, so callers need to supply only the entity and its hash.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/leadsonoff/?appName=NorriNoPros_Android&platform=Android")
    fun resumeLeads(
        @Path("entityId") entityId: Long,
        @Field("entityHash") entityHash: String,
        @Field("action") action: String = "REMOVE"
    ): Completable

    /**
     * The entity hash is sent twice, in the query string and in the form body, each from its own
     * argument.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{srOid}/statuschange/{statusId}/?appName=NorriNoPros_Android&platform=Android")
    fun setLeadStatus(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Path("statusId") statusId: Long,
        @Query("entityHash") entityHash: String,
        @Field("entityHash") entityHashField: String
    ): Completable

    /**
     * Returns the created LeadNote, whereas updateLeadNote completes without a result. noteTypeId
     * is sent as a string field.
     */
    @FormUrlEncoded
    @POST("/resource/serviceprovider/{entityId}/lead/{srOid}/addNote/?appName=NorriNoPros_Android&platform=Android")
    fun addLeadNote(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Field("entityHash") entityHash: String,
        @Field("noteSubject") noteSubject: String,
        @Field("noteMessage") noteMessage: String,
        @Field("noteTypeId") noteTypeId: String
    ): Single<LeadNote>

    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{leadId}/editNote/{noteId}?appName=NorriNoPros_Android&platform=Android")
    fun updateLeadNote(
        @Path("entityId") entityId: Long,
        @Path("leadId") leadId: Long,
        @Path("noteId") noteId: Long,
        @Field("entityHash") entityHash: String,
        @Field("noteSubject") noteSubject: String,
        @Field("noteMessage") noteMessage: String,
        @Field("noteTypeId") noteTypeId: String
    ): Completable

    /**
     * Every value goes in the form body rather than the path. spId is sent under the field name
     * userId, and prosNumber under callingNumber.
     */
    @FormUrlEncoded
    @POST("/resource/calltracking/clicktocall?appName=NorriNoPros_Android&platform=Android")
    fun clickToCall(
        @Field("entityId") entityId: Long,
        @Field("entityHash") entityHash: String,
        @Field("userId") spId: Long,
        @Field("leadId") leadId: Long,
        @Field("extension") extension: String,
        @Field("callingNumber") prosNumber: String
    ): Completable

    object Factory {
        /**
         * Passes R_VERSION, so every client built here uses version 2.
         */
        fun create(context: Context): LeadsWebservice2 =
            ProWebserviceFactory<LeadsWebservice2>().createRetrofit2WebserviceWithAuth(context, LeadsWebservice2::class.java, R_VERSION)
    }

    companion object {
        private const val R_VERSION = 2
    }
}
