package com.pelvatia.mobile.api.gateway.job.vo

/**
 * A page of jobs; [totalResults] counts all jobs that match the filter.
 */
data class GetJobsResponse(
    val totalResults: Int
)
