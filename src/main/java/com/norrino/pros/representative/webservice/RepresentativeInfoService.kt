/*
 * Declares a Retrofit endpoint that fetches a RepresentativeInfo for a given spId, offered as both
 * an RxJava Single and a suspend function; both send r_version, defaulting to "1".
 */
package com.norrino.pros.representative.webservice

import com.norrino.pros.representative.model.RepresentativeInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RepresentativeInfoService {

    @GET("/resource/pro-mobile-bff/customer-support/{spId}")
    fun getRepresentativeInfo(
        @Path("spId") spId: Long,
        @Query("r_version") version: String = "1",
    ): Single<RepresentativeInfo>

    /**
     * Same request as the Single variant, but it returns the body directly and throws when the
     * call fails.
     */
    @GET("/resource/pro-mobile-bff/customer-support/{spId}")
    suspend fun getRepresentativeInfoSuspending(
        @Path("spId") spId: Long,
        @Query("r_version") version: String = "1",
    ): RepresentativeInfo
}
