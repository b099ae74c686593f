/*
 * Declares Retrofit suspend endpoints that read and replace a provider's service tasks and
 * coverage areas, each addressed by the spId path segment and each sending an r_version query
 * value that defaults to "1"; each resource uses the same path for GET and PUT.
 */
package com.norrino.pros.tasksandgeos.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.tasksandgeos.model.servicelocations.put.request.ServiceLocationsPutRequest
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.request.ServicesOfferedPutRequestBody
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.response.ServicesOfferedPutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface ProAccountService {
    /**
     * Only this call returns a Retrofit Response wrapper, so the caller reads the HTTP status and
     * body itself instead of getting an exception on a non-2xx reply.
     */
    @PUT("/resource/proandroid/pro-account/service-tasks/tasks/{spId}")
    suspend fun updateServiceTasks(
        @Path("spId") spId: Long,
        @Body servicesOfferedPutRequest: ServicesOfferedPutRequestBody,
        @Query("r_version") version: String = "1"
    ) : Response<ServicesOfferedPutResponse>

    @GET("/resource/proandroid/pro-account/service-tasks/tasks/{spId}")
    suspend fun getServicesOffered(
        @Path("spId") spId: Long,
        @Query("r_version") version: String = "1"
    ): ServicesOffered

    @PUT("/resource/proandroid/pro-account/coverage-areas/coverage-area/{spId}")
    suspend fun updateCoverageAreas(
        @Path("spId") spId: Long,
        @Body serviceLocationsPutRequest: ServiceLocationsPutRequest,
        @Query("r_version") version: String = "1"
    ): ServiceLocationsPutResponse

    /**
     * Unlike the version value, radius has no default, so every caller must supply it; it is sent
     * as a query parameter alongside r_version.
     */
    @GET("/resource/proandroid/pro-account/coverage-areas/coverage-area/{spId}")
    suspend fun getCoverageAreas(
        @Path("spId") spId: Long,
        @Query("radius") radius: Int,
        @Query("r_version") version: String = "1"
    ): CoverageAreaResponse
}
