/*
 * Declares the Retrofit call that loads hot zip tasks, suspending until the GET returns a parsed
 * HotZipsResponse.
 */
package com.norrino.pros.home.recommendations.zips.repository

import com.norrino.pros.home.recommendations.zips.model.HotZipsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface RecommendedZipsApi {
    /**
     * Only spId and entityId must be supplied; entityHash and r_version fall back to their
     * defaults.
     */
    @GET("/resource/proandroid/pro-account/hot-zip-tasks/{spId}")
    public suspend fun fetchHotZips(
        @Path("spId") spId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String = "unknown",
        @Query("r_version") version: String = "1",
    ): HotZipsResponse
}
