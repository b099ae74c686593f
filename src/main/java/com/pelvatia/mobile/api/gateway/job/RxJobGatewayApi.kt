/*
 * Declares the RxJava form of the job listing call, which answers a Single instead of an
 * ApiResult.
 */
package com.pelvatia.mobile.api.gateway.job

import com.pelvatia.mobile.api.gateway.job.vo.GetJobsResponse
import com.pelvatia.mobile.api.gateway.job.vo.JobStatusFilter
import io.reactivex.Single

/**
 * RxJava 2 variant of [JobGatewayApi].
 */
interface RxJobGatewayApi {

    /**
     * statusFilter is non-null here, so Rx callers must pass a filter; JobGatewayApi.getJobs
     * accepts null.
     */
    fun getJobs(
        spId: Long,
        statusFilter: JobStatusFilter,
        offset: Long,
        limit: Int
    ): Single<GetJobsResponse>
}
