/*
 * Adds a fixed set of identifying query parameters and a JSON Accept header to every Retrofit 1
 * request. Most values come from the constructor, while the device model and OS release are read
 * from Build at request time.
 */
package com.norrino.library.webservice.interceptor.retrofit1

import android.os.Build

import com.norrino.library.utils.StringUtils

import retrofit.RequestInterceptor

class ParametersInterceptor(private val version: Int,
                            private val applicationId: String,
                            private val rUsername: String,
                            private val rAccessKey: String,
                            private val carrier: String,
                            private val appVersionName: String,
                            private val appSessionId: String? = null) : RequestInterceptor {

    override fun intercept(request: RequestInterceptor.RequestFacade) {
        request.addQueryParam("r_username", rUsername)
        request.addQueryParam("r_accesskey", rAccessKey)
        request.addQueryParam("r_version", version.toString())
        request.addQueryParam("r_platform", "android")
        // Falls back to UNKNOWN when the Build field is null, so the parameter is always present.
        request.addQueryParam("r_model", Build.MODEL ?: "UNKNOWN")
        request.addQueryParam("r_osversion", Build.VERSION.RELEASE ?: "UNKNOWN")
        request.addQueryParam("r_application_id", applicationId)
        request.addQueryParam("r_carrier", carrier)
        request.addQueryParam("r_app_version", appVersionName)

        // sessionID is sent only when appSessionId is neither null nor empty, so the default null
        // leaves it out.
        if (!StringUtils.isEmpty(appSessionId)) {
            request.addQueryParam("sessionID", appSessionId)
        }

        request.addHeader("Accept", "application/json")
    }

}
