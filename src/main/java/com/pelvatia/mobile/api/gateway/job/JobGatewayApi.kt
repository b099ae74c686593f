package com.pelvatia.mobile.api.gateway.job

import com.pelvatia.mobile.api.gateway.job.vo.GetJobsResponse
import com.pelvatia.mobile.api.gateway.job.vo.JobStatusFilter
import com.pelvatia.mobile.api.gateway.util.ApiResult

/**
 * Contract of the job gateway endpoints; all functions suspend.
 */
interface JobGatewayApi {

    /**
     * A page of the SP's jobs, filtered by status when [statusFilter] is given.
     */
    suspend fun getJobs(
        spId: Long,
        statusFilter: JobStatusFilter?,
        offset: Long,
        limit: Int
    ): ApiResult<GetJobsResponse>
}
