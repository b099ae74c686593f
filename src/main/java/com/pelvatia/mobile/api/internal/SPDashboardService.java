/*
 * Retrofit call for the office gateway's dashboard metrics. Unlike the ApiVersion services, it
 * takes the version as a plain String.
 */
package com.pelvatia.mobile.api.internal;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

interface SPDashboardService {
    /**
     * For example, version v1 gives /gateway/office/v1/dashboard/metrics. A null period is left
     * out of the query.
     */
    @GET("/gateway/office/{version}/dashboard/metrics")
    Single<DashboardMetricsResponse> getSPMetrics(@Path("version") String version, @Query("period") String period);
}
