/*
 * Declares Retrofit endpoints for customer communication templates. One lists the templates
 * available for a service request, one sends a template as a message, and one changes a message's
 * status. The form-encoded calls send the entity hash as a field, and every path carries fixed
 * appName and platform query parameters. The Factory builds an authenticated client for version 1
 * or 2, as the caller chooses.
 */
package com.norrino.pros.leads.manager

import android.content.Context

import com.norrino.pros.data.CommTemplateList
import com.norrino.pros.webservice.ProWebserviceFactory

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerCommWebservice {

    @FormUrlEncoded
    @POST("/resource/customercomm/{entityId}/availableCustomerCommunicationTemplates?appName=NorriNoPros_Android&platform=Android")
    fun getCustomerCommTemplates(
        @Path("entityId") entityId: Long,
        @Field("entityHash") entityHash: String,
        @Field("serviceRequestId") serviceRequestId: String
    ): Single<CommTemplateList>

    @FormUrlEncoded
    @POST("/resource/customercomm/{entityId}/sendCustomerCommunication/{templateId}?appName=NorriNoPros_Android&platform=Android")
    fun sendCustomerComm(
        @Path("entityId") entityId: Long,
        @Path("templateId") templateId: Long,
        @Field("entityHash") entityHash: String,
        @Field("serviceRequestId") serviceRequestId: String,
        @Field("subject") subject: String,
        @Field("body") body: String,
        @Field("copyToSender") copyToSender: String
    ): Completable

    /**
     * This call is not form-encoded, so the fakeBody default of true is sent as the request body.
     * Only the path identifies the message.
     */
    @POST("/resource/customercomm/message/statuschange/{entityId}/{messageId}?appName=NorriNoPros_Android&platform=Android")
    fun markCommAsRead(
        @Path("entityId") entityId: Long,
        @Path("messageId") messageId: Long,
        @Body fakeBody: Boolean = true
    ): Completable

    object Factory {
        /**
         * The two factory methods differ only in the version number passed to
         * ProWebserviceFactory.
         */
        fun createWithVersion1(context: Context): CustomerCommWebservice =
            ProWebserviceFactory<CustomerCommWebservice>().createRetrofit2WebserviceWithAuth(context, CustomerCommWebservice::class.java, VERSION_1)

        fun createWithVersion2(context: Context): CustomerCommWebservice =
            ProWebserviceFactory<CustomerCommWebservice>().createRetrofit2WebserviceWithAuth(context, CustomerCommWebservice::class.java, VERSION_2)
    }

    companion object {
        private const val VERSION_1 = 1
        private const val VERSION_2 = 2
    }
}
