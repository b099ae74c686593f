/*
 * Declares the Retrofit endpoint behind the job listing, with the version, request id and paging
 * all passed by the caller on each call.
 */
package com.pelvatia.mobile.api.gateway.job.internal

import com.pelvatia.mobile.api.gateway.job.vo.GetJobsResponse
import com.pelvatia.mobile.api.gateway.job.vo.JobStatusFilter
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the job gateway.
 */
internal interface JobService {

    @GET("/gateway/job/{version}/service_providers/{spId}/jobs")
    suspend fun getJobs(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") traceId: UUID,
        @Path("spId") spId: Long,
        @Query("status") statusFilter: JobStatusFilter?,
        @Query("offset") offset: Long,
        @Query("limit") limit: Int
    ): Response<GetJobsResponse>
}
