/*
 * OkHttp interceptor for Retrofit 2 that rebuilds each outgoing request's URL with identifying
 * query parameters, adds a JSON Accept header and passes the new request down the chain. Unlike
 * the Retrofit 1 version, it reads the application id, carrier and app version from the Context,
 * and it reads the session id from SessionManager on every call, so a changed session applies from
 * the next request.
 */
package com.norrino.library.webservice.interceptor.retrofit2

import android.content.Context
import android.os.Build

import com.norrino.library.R
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class Parameters2Interceptor(
    private val rUsername: String,
    private val rAccessKey: String,
    private val apiVersion: Int,
    private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val originalHttpUrl = original.url
        val urlBuilder = originalHttpUrl.newBuilder()

        // addQueryParameter appends, so a name already in the original URL keeps its value and
        // gets a second copy.
        urlBuilder
            .addQueryParameter("r_username", rUsername)
            .addQueryParameter("r_accesskey", rAccessKey)
            .addQueryParameter("r_version", apiVersion.toString())
            .addQueryParameter("r_platform", "android")
            .addQueryParameter("r_model", Build.MODEL ?: "UNKNOWN")
            .addQueryParameter("r_osversion", Build.VERSION.RELEASE ?: "UNKNOWN")
            .addQueryParameter("r_application_id", context.resources.getString(R.string.r_application_id))
            .addQueryParameter("r_carrier", EnvUtils.getCarrier(context))
            .addQueryParameter("r_app_version", EnvUtils.getVersionName(context))

        val sessionManager = SessionManager.getInstance()
        // sessionID is added only for a non-empty session id.
        if (sessionManager.getSessionId().isNotEmpty()) {
            urlBuilder.addQueryParameter("sessionID", sessionManager.getSessionId())
        }

        val url = urlBuilder.build()

        // addHeader appends rather than replacing an Accept header the request already has.
        val requestBuilder = original.newBuilder()
            .addHeader("Accept", "application/json")
            .url(url)

        val request: Request = requestBuilder.build()

        return chain.proceed(request)
    }

}
