/*
 * Declares suspending Retrofit calls for customer messages on a lead: list the templates an entity
 * may use for a service request, send one with a subject and body, and mark a message's status.
 * Each URL carries fixed appName and platform values plus an r_version query.
 */
package com.norrino.pros.leads.manager

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.CommTemplateList
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface CustomerCommService {

    /**
     * copyToSender is sent as form text, not as a Boolean. The Unit result means only success or a
     * thrown error reaches the caller.
     */
    @FormUrlEncoded
    @POST("/resource/customercomm/{entityId}/sendCustomerCommunication/{templateId}?appName=NorriNoPros_Android&platform=Android")
    suspend fun sendCustomerComm(
        @Path("entityId") entityId: Long,
        @Path("templateId") templateId: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Field("serviceRequestId") serviceRequestId: String,
        @Field("subject") subject: String,
        @Field("body") body: String,
        @Field("copyToSender") copyToSender: String,
        @Query("r_version") version: String = "1"
    )

    /**
     * r_version defaults to 2 here, unlike the other calls.
     */
    @FormUrlEncoded
    @POST("/resource/customercomm/{entityId}/availableCustomerCommunicationTemplates?appName=NorriNoPros_Android&platform=Android")
    suspend fun getCustomerCommTemplates(
        @Path("entityId") entityId: Long,
        @Field("entityHash") entityHash: String = "unknown",
        @Field("serviceRequestId") serviceRequestId: String,
        @Query("r_version") version: String = "2"
    ): CommTemplateList

    /**
     * fakeBody defaults to true and is serialized as the request body by the configured converter.
     */
    @POST("/resource/customercomm/message/statuschange/{entityId}/{messageId}?appName=NorriNoPros_Android&platform=Android")
    suspend fun markCommAsRead(
        @Path("entityId") entityId: Long,
        @Path("messageId") messageId: Long,
        @Body fakeBody: Boolean = true,
        @Query("r_version") version: String = "1"
    )
}
