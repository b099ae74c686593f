package com.norrino.pros.insights.network

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.insights.network.model.WeightedAverageResponseTime
import com.norrino.sharedcomponents.RequestType
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * The Response Time Service contains the Retrofit annotations for calling the API endpoint to fetch data.
 */
@Instrumented
interface ResponseTimeService {

    companion object {
        /**
         * This must stay const because annotation arguments need compile-time constants. It is the
         * last path segment of both endpoint URLs, so changing it changes both.
         */
        const val AVERAGE_RESPONSE_TIME_DATA_KEY = "AVERAGE_RESPONSE_TIME"
    }

    /**
     * Fetch average response data from the backend for a given pro
     * @param subjectId service provider
     * @param fromDate
     * @param toDate
     * @param requestType RequestType.OIDC_NO_URL_REWRITE is the default tag
     * @return WeightedAverageResponseTime
     * */
    @GET("/pro-insights/data/weighted-average/{subjectID}/$AVERAGE_RESPONSE_TIME_DATA_KEY")
    suspend fun fetchSpAverageResponseTime(
        @Path("subjectID") subjectId: String,
        @Query("startDate") fromDate: String,
        @Query("endDate") toDate: String,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): WeightedAverageResponseTime?

    /**
     * Fetch average response data from the backend for a given pro's competitors based on provided
     * filters
     * @param subjectId service provider
     * @param pwcMsa nearest metro area to pro
     * @param fromDate
     * @param toDate
     * @param requestType RequestType.OIDC_NO_URL_REWRITE is the default tag
     * @return WeightedAverageResponseTime
     * */
    @GET("/pro-insights/data/competitor/weighted-average/{subjectID}/{pwcMsa}/$AVERAGE_RESPONSE_TIME_DATA_KEY")
    suspend fun fetchCompetitorResponseTime(
        @Path("subjectID") subjectId: String,
        @Path("pwcMsa") pwcMsa: String,
        @Query("startDate") fromDate: String,
        @Query("endDate") toDate: String,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE,
    ): WeightedAverageResponseTime?
}
