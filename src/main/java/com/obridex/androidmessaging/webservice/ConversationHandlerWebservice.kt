package com.obridex.androidmessaging.webservice

import android.content.Context
import com.google.gson.GsonBuilder
import com.obridex.androidmessaging.model.ConversationToken
import com.obridex.androidmessaging.model.EligibilityMap
import com.obridex.androidmessaging.model.WebserviceConversationDto
import com.norrino.library.webservice.WebserviceFactory
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@Deprecated("Api layer will be replaced with a simple (no Retrofit/OkHttp dependencies) interface in future releases")
interface ConversationHandlerWebservice {

    class Factory {
        /**
         * The interceptor and authenticator default to null and are passed to the factory by name.
         */
        fun createWebService(context: Context,
                             interceptor: Interceptor? = null,
                             authenticator: Authenticator? = null): ConversationHandlerWebservice {
            return WebserviceFactory<ConversationHandlerWebservice>().createRetrofit2Webservice(
                    context,
                    ConversationHandlerWebservice::class.java,
                    1,
                    GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create(),
                    interceptor = interceptor,
                    authenticator = authenticator)
        }
    }

    /**
     * GET
     * /resource/androidmessaging/conversation-handler/channel/v2/for-users
     *
     * @param entityId  String entityId
     * @param entityHash String entityHash
     * @param spId       String spId
     * @param consumerId String userId
     * @return Single<WebserviceConversationDto>
     */
    @GET("/resource/androidmessaging/conversation-handler/channel/v2/for-users")
    fun getConversationForUsers(
            @Query("entityId") entityId: String?, @Query("entityHash") entityHash: String?,
            @Query("spId") spId: String?, @Query("userId") consumerId: String?
    ): Single<WebserviceConversationDto>

    /**
     * Retrofit leaves a null query argument out of the URL, so any of these three may be omitted
     * from the request.
     */
    @GET("/resource/consandroid/programmable-chat-management/twilio/token")
    fun getUserConversationToken(
            @Query("clientId") clientId: String?, @Query("entityId") entityId: String?, @Query("entityHash") entityHash: String?
    ): Single<ConversationToken>

    /**
     * returns chat eligibility dto for specified user
     *
     * @param consumerId The user's ID.
     */
    @GET("/resource/consandroid/conversation-handler/user/eligibility/{consumerId}")
    fun getBatchEligibility(@Path("consumerId") consumerId: String?, @Query("spIds") ids: List<String>?, @Query("entityId") entityId: String?, @Query("entityHash") entityHash: String?): Single<EligibilityMap>
}
