/*
 * Declares one Retrofit POST endpoint that sends an AppVersionPostBody and reports only completion
 * or error through an RxJava Completable, with no response body.
 */
package com.norrino.pros.webservice.appversion

import android.content.Context

import com.norrino.pros.webservice.ProWebserviceFactory

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * For sending app version info ..
 */
interface AppVersionWebService {
    @POST("/resource/proandroid/sp-mobile/version")
    fun postAppVersion(@Body body: AppVersionPostBody): Completable

    companion object {
        fun create(context: Context): AppVersionWebService {
            // A new ProWebserviceFactory is constructed on every create call, and the Context goes
            // straight to it.
            return ProWebserviceFactory<AppVersionWebService>().createRetrofit2WebserviceWithAuth(
                context,
                AppVersionWebService::class.java
            )
        }
    }
}
