/*
 * Declares the Retrofit endpoints for reading and acting on a service provider's leads: paged
 * pipeline and lead lists, single-lead fetches, notes, status changes, read and called markers,
 * click-to-call, and accepting or declining leads. Calls come in two async styles, suspend
 * functions and RxJava Single or Completable, so each caller must match the method's style. Seven
 * of the eight write calls send an entityHash that defaults to "unknown", and every call except
 * fetchLead appends an r_version query.
 */
package com.norrino.pros.leads.manager

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.LeadNote
import com.norrino.pros.data.PipelineLeadList
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.SpLeadList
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

@Instrumented
interface LeadService {
    /**
     * List parameters repeat their key, so statusId = listOf(1, 4) becomes statusId=1&statusId=4,
     * and an empty list adds no statusId at all. The nullable date, prefix and search values are
     * left out of the URL when null. Each filter flag is always sent, so a false flag still
     * appears in the query.
     */
    @GET("/resource/proandroid/sp-lead/v2/{spId}/pipelineLeads")
    suspend fun getPipelineLeads(
        @Path("spId") spId: Long,
        @Query("leadStartRow") leadStartRow: Int,
        @Query("leadCountLimit") leadCountLimit: Int,
        @Query("statusId") statusId: List<Int>,
        @Query("alwaysGetSuggestedAvailability") alwaysGetSuggestedAvailability: Boolean,
        @Query("managementStatusPrefix") managementStatusPrefix: List<Int>?,
        @Query("sortOrder") sortOrder: String,
        @Query("creationDateStart") creationDateStart: String?,
        @Query("creationDateEnd") creationDateEnd: String?,
        @Query("searchText") searchText: String?,
        @Query("notViewed") isFilterNew: Boolean,
        @Query("uncontacted") isFilterUncontacted: Boolean,
        @Query("hasAppointments") isFilterAllAppointments: Boolean,
        @Query("hasNewAppointment") isFilterNewAppointments: Boolean,
        @Query("hasMessages") hasMessages: Boolean,
        @Query("hasUnreadMessages") hasNewMessages: Boolean,
        @Query("r_version") version: String = "1"
    ): PipelineLeadList

    /**
     * This hits the same endpoint as getPipelineLeads but sends only paging, status, prefix and
     * sort. The uncontacted flag is fixed to true in the URL; no other filter flag is sent.
     */
    @GET("/resource/proandroid/sp-lead/v2/{spId}/pipelineLeads?uncontacted=true")
    suspend fun getUncontactedPipelineLeads(
        @Path("spId") spId: Long,
        @Query("leadStartRow") leadStartRow: Int,
        @Query("leadCountLimit") leadCountLimit: Int,
        @Query("statusId") statusId: List<Int>,
        @Query("alwaysGetSuggestedAvailability") alwaysGetSuggestedAvailability: Boolean,
        @Query("managementStatusPrefix") managementStatusPrefix: List<Int>?,
        @Query("sortOrder") sortOrder: String,
        @Query("r_version") version: String = "1"
    ): PipelineLeadList

    /**
     * With the default null srOids, no srOids parameter is added; a list repeats the key once per
     * id.
     */
    @GET("/resource/proandroid/sp-lead/v2/{spId}/leads")
    fun getLeads(
        @Path("spId") spId: Long,
        @Query("leadStartRow") leadStartRow: Int,
        @Query("leadCountLimit") leadCountLimit: Int,
        @Query("statusId") statusId: List<Int>,
        @Query("alwaysGetSuggestedAvailability") alwaysGetSuggestedAvailability: Boolean,
        @Query("r_version") version: String = "1",
        @Query("srOids") srOids: List<Long>? = null // IMPORTANT: Always leave this optional param last.
    ): Single<SpLeadList>

    /**
     * Wrapping the result in Response lets the caller read the HTTP status and headers. A non-2xx
     * reply still completes the Single successfully instead of raising an error.
     */
    @GET("/resource/proandroid/sp-lead/v2/{spId}/leads")
    fun getModifiedLeads(
        @Path("spId") spId: Long,
        @Query("leadStartRow") leadStartRow: Int,
        @Query("leadCountLimit") leadCountLimit: Int,
        @Query("modifiedDateStart") modifiedDateStart: String,
        @Query("modifiedDateEnd") modifiedDateEnd: String,
        @Query("statusId") statusId: List<Int>,
        @Query("alwaysGetSuggestedAvailability") alwaysGetSuggestedAvailability: Boolean,
        @Query("r_version") version: String = "1"
    ): Single<Response<SpLeadList>>

    /**
     * Same endpoint as getLead, but as a suspend call that sends no r_version query.
     */
    @GET("/resource/proandroid/sp-lead/v2/{spId}/lead/{leadId}?alwaysGetSuggestedAvailability=true")
    suspend fun fetchLead(
        @Path("spId") spId: Long,
        @Path("leadId") leadId: Long
    ): SpLead

    /**
     * alwaysGetSuggestedAvailability is fixed to true in the URL, and r_version is appended after
     * it.
     */
    @GET("/resource/proandroid/sp-lead/v2/{spId}/lead/{leadId}?alwaysGetSuggestedAvailability=true")
    fun getLead(
        @Path("spId") spId: Long,
        @Path("leadId") leadId: Long,
        @Query("r_version") version: String = "1"
    ): Single<SpLead>

    /**
     * Posts the note as form fields and emits the LeadNote parsed from the reply. noteTypeId
     * travels as text.
     */
    @FormUrlEncoded
    @POST("/resource/serviceprovider/{entityId}/lead/{srOid}/addNote/?appName=NorriNoPros_Android&platform=Android")
    fun addLeadNote(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Field("noteSubject") noteSubject: String,
        @Field("noteMessage") noteMessage: String,
        @Field("noteTypeId") noteTypeId: String,
        @Query("r_version") version: String = "1"
    ): Single<LeadNote>

    /**
     * Unlike addLeadNote, this PUT also names the note in the path and completes without a result
     * body.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{leadId}/editNote/{noteId}?appName=NorriNoPros_Android&platform=Android")
    fun updateLeadNote(
        @Path("entityId") entityId: Long,
        @Path("leadId") leadId: Long,
        @Path("noteId") noteId: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Field("noteSubject") noteSubject: String,
        @Field("noteMessage") noteMessage: String,
        @Field("noteTypeId") noteTypeId: String,
        @Query("r_version") version: String = "1"
    ): Completable

    /**
     * The new status is a path segment. entityHash is sent twice, once in the query and once as a
     * form field, and each defaults to "unknown".
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{srOid}/statuschange/{statusId}/?appName=NorriNoPros_Android&platform=Android")
    fun setLeadStatus(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Path("statusId") statusId: Long,
        @Query("entityHash") entityHash: String = "unknown",
        @Field("entityHash") entityHashField: String = "unknown",
        @Query("r_version") version: String = "1"
    ): Completable

    /**
     * The read flag Y is fixed in the path. Unlike most calls here, no appName or platform query
     * is added.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{srOid}/read/Y")
    fun markLeadAsRead(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Query("r_version") version: String = "1"
    ): Completable

    /**
     * Every id and number goes in the form body rather than the path. The wire names differ from
     * the Kotlin names: spId is sent as userId and prosNumber as callingNumber.
     */
    @FormUrlEncoded
    @POST("/resource/calltracking/clicktocall?appName=NorriNoPros_Android&platform=Android")
    fun clickToCall(
        @Field("entityId") entityId: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Field("userId") spId: Long,
        @Field("leadId") leadId: Long,
        @Field("extension") extension: String,
        @Field("callingNumber") prosNumber: String,
        @Query("r_version") version: String = "1"
    ): Completable

    /**
     * Not form-encoded and sends no entityHash. emptyString defaults to empty and is handed to the
     * converter as the PUT's request body.
     */
    @PUT("/resource/proandroid/sp-lead/manage/{spId}/mark-as-called/{leadId}")
    fun markLeadAsCalled(
        @Path("spId") spId: Long,
        @Path("leadId") leadId: Long,
        @Body emptyString: String = "",
        @Query("r_version") version: String = "1"
    ): Completable

    /**
     * Returns a Completable, whereas declinePpolLead is a suspend call, so the two need
     * differently written callers.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{srOid}/accept/")
    fun acceptPpolLead(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Query("r_version") version: String = "1"
    ): Completable

    /**
     * Mirrors acceptPpolLead on the reject path. With a Unit result, failure surfaces only as a
     * thrown exception.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/lead/{srOid}/reject/")
    suspend fun declinePpolLead(
        @Path("entityId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Query("r_version") version: String = "1"
    )
}
