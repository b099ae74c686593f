/*
 * Declares the Retrofit POST that submits a service provider's migration details and returns the
 * raw Response, so callers judge the outcome by status code.
 */
package com.norrino.pros.migration

import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface MigrationApi {

    /**
     * spId fills the path segment, and r_version goes out as a query parameter, "1" unless given.
     */
    @POST("/resource/proandroid/angie-consumer/customer-service/v1/account/migrate/service-provider/{spId}")
    suspend fun migrateServiceProvider(
        @Path("spId") spId: Long,
        @Body requestDto: SubmitEmailMigrationDto,
        @Query("r_version") version: String = "1"
    ): Response<Unit>
}
