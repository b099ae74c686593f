/*
 * Declares a suspending Retrofit GET for the current user, decoded into UserPermissionResponse.
 */
package com.norrino.pros.userpermissions

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.RequestType
import retrofit2.http.GET
import retrofit2.http.Tag

@Instrumented
interface UserPermissionService {

    /**
     * The RequestType travels as a request tag that interceptors can read; it defaults to
     * OIDC_NO_URL_REWRITE.
     */
    @GET("gateway/office-home/v2/users/current")
    suspend fun fetchEntitlements(
        @Tag
        requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): UserPermissionResponse
}
