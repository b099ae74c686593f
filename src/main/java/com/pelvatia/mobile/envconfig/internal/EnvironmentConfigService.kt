package com.pelvatia.mobile.envconfig.internal

import io.reactivex.Single
import retrofit2.http.GET

/**
 * The configuration host's list of environments.
 */
interface EnvironmentConfigService {

    @GET("environments")
    fun getEnvironments(): Single<EnvironmentsResponse>
}
