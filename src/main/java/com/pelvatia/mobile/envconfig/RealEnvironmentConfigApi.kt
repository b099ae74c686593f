/*
 * Provides the list of environments from a remote configuration service, falling back to a JSON
 * list bundled as a raw resource when the call errors or cannot be created. The secondary
 * constructor builds the service; the primary accepts any EnvironmentConfigService.
 */
package com.pelvatia.mobile.envconfig

import android.content.res.Resources

import com.pelvatia.mobile.envconfig.internal.EnvironmentConfigService
import com.pelvatia.mobile.envconfig.internal.EnvironmentsResponse
import com.pelvatia.mobile.envconfig.vo.Environment
import com.pelvatia.sp.R
import com.google.gson.Gson

import io.reactivex.Single

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RealEnvironmentConfigApi(
        private val resources: Resources,
        private val service: EnvironmentConfigService
): EnvironmentConfigApi {

    /**
     * Builds the service with a default OkHttp client; responses are parsed by Gson and returned
     * as RxJava 2 types.
     */
    constructor(resources: Resources) : this(resources, Retrofit.Builder()
            .baseUrl("https://config.sample-host.example")
            .client(OkHttpClient.Builder()
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(EnvironmentConfigService::class.java))

    override fun getEnvironments(): Single<List<Environment>> {
        return try {
            // see if the API worked. If not, return our raw resource file as a fallback
            service.getEnvironments()
                    .onErrorReturn { getFallbackEnvironments() }
                    .map { it.environments }
        } catch (e: Throwable) {
            // the request could not be set up, so use the raw resource file directly
            Single.just(getFallbackEnvironments().environments)
        }
    }

    private fun getFallbackEnvironments(): EnvironmentsResponse {
        // Parses the bundled file with a new Gson instance on each call; use closes the reader
        // even if parsing throws.
        return resources.openRawResource(R.raw.fallback_environments).bufferedReader().use { Gson().fromJson(it, EnvironmentsResponse::class.java) }
    }

}
