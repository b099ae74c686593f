/*
 * Declares the Retrofit call that fetches the subscription package for one service-provider id.
 * Its request tag defaults to RequestType.OIDC_NO_URL_REWRITE.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.spinfomanager.model.ProTypeResponse
import com.norrino.sharedcomponents.RequestType
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Tag

interface SubscriptionPackageApi {
    @GET("/gateway/service-provider-management/resource/subscription/v1/packages/{spId}")
    suspend fun getProType(@Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE, @Path("spId") spId: Long): ProTypeResponse
}
