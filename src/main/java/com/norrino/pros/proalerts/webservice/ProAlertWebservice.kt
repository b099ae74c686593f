/*
 * Retrofit interface for pro alerts, built through the shared factory with authentication. getAll
 * fetches the alert settings as a Single. The two dismiss calls post an arbitrary body and
 * complete without a payload. dismissAlert takes its whole URL path from the caller, while
 * dismissTermsAndConditionsAlert uses a fixed endpoint.
 */
package com.norrino.pros.proalerts.webservice

import android.content.Context

import com.norrino.pros.proalerts.model.ProAlert
import com.norrino.pros.webservice.ProWebserviceFactory

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProAlertWebservice {

    companion object Util {
        fun create(context: Context): ProAlertWebservice {
            return ProWebserviceFactory<ProAlertWebservice>()
                    .createRetrofit2WebserviceWithAuth(context, ProAlertWebservice::class.java,
                            2)
        }
    }

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host root and drops any path
     * in the base URL.
     */
    @GET("/resource/proandroid/pro-alert-settings/settings/")
    fun getAll(): Single<List<ProAlert>>

    /**
     * With encoded = true, Retrofit inserts the value as given, so a slash in path stays a
     * separator.
     */
    @POST("/{path}")
    fun dismissAlert(@Path(value = "path", encoded = true) path: String, @Body body: Any): Completable

    @POST("/resource/pro-alert/terms")
    fun dismissTermsAndConditionsAlert(@Body body: Any): Completable
}
