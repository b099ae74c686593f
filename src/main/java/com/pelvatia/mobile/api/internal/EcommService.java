/*
 * Retrofit interface for prepaid jobs in the mobile API: fetching one job, listing a service
 * provider's active, completed or all jobs a page at a time, and updating a job's note or status.
 * The three listings share the PrepaidJobs type, so getJobsByUrl can decode a page from any of
 * them.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.vo.JobNoteUpdated;
import com.pelvatia.mobile.api.vo.JobStatusUpdated;
import com.pelvatia.mobile.api.vo.PrepaidJob;
import com.pelvatia.mobile.api.vo.PrepaidJobs;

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

interface EcommService {
    @GET("/mobile/{version}/ecomm/jobs/{jobId}")
    Single<PrepaidJob> getJob(@Path("version") ApiVersion v, @Path("jobId") int jobId);

    /**
     * The URL is used as given, so paging and version must already be in it.
     */
    @GET
    Single<PrepaidJobs> getJobsByUrl(@Url String url);

    /**
     * offset and limit are ints, so both are always sent in the query.
     */
    @GET("/mobile/{version}/ecomm/service_providers/{serviceProviderId}/jobs/active")
    Single<PrepaidJobs> getActiveJobs(@Path("version") ApiVersion v,
                                      @Path("serviceProviderId") int serviceProviderId,
                                      @Query("offset") int offset,
                                      @Query("limit") int limit);

    @GET("/mobile/{version}/ecomm/service_providers/{serviceProviderId}/jobs")
    Single<PrepaidJobs> getAllJobs(@Path("version") ApiVersion v,
                                   @Path("serviceProviderId") int serviceProviderId,
                                   @Query("offset") int offset,
                                   @Query("limit") int limit);

    @GET("/mobile/{version}/ecomm/service_providers/{serviceProviderId}/jobs/completed")
    Single<PrepaidJobs> getCompletedJobs(@Path("version") ApiVersion v,
                                         @Path("serviceProviderId") int serviceProviderId,
                                         @Query("offset") int offset,
                                         @Query("limit") int limit);

    /**
     * Unlike the reads, these two paths have no version segment and no id, so the request body
     * holds everything sent.
     */
    @PUT("/mobile/ecomm/jobs/note")
    Single<JobNoteUpdated> updateJobNote(@Body UpsertJobNoteRequest request);

    /**
     * The reply body is read as JobStatusUpdated.
     */
    @PUT("/mobile/ecomm/jobs/status")
    Single<JobStatusUpdated> setJobStatus(@Body SetJobStatusRequest request);
}
