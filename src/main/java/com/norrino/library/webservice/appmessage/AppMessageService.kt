/*
 * Declares the app-message endpoint for Retrofit 1, with a blocking overload that returns the list
 * and an overload that passes it to a Callback.
 */
package com.norrino.library.webservice.appmessage

import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit.Callback
import retrofit.http.GET
import retrofit.http.Query

@Instrumented
interface AppMessageService {

    /**
     * The path already carries platform=Android, and the three query parameters are added after
     * it.
     */
    @GET("/resource/appmessage/?platform=Android")
    fun getAppMessages(@Query("appName") appName: String?, @Query("appVersion") appVersion: Int, @Query("lastMessageId") lastMessageId: Int): AppMessageList?

    @GET("/resource/appmessage/?platform=Android")
    fun getAppMessages(@Query("appName") appName: String?, @Query("appVersion") appVersion: Int, @Query("lastMessageId") lastMessageId: Int, callback: Callback<AppMessageList>?)
}
