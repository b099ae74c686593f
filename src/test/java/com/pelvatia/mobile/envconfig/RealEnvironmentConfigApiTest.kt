/*
 * Checks that RealEnvironmentConfigApi, backed by a Retrofit EnvironmentConfigService pointed at a
 * local BackendServer with no /environments answer, falls back to the environments in the app's
 * resources. It also checks that exactly one request was made, to /environments, and that it got a
 * 404.
 */
package com.pelvatia.mobile.envconfig

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.mobile.envconfig.internal.EnvironmentConfigService
import com.pelvatia.mobile.envconfig.vo.Environment
import com.pelvatia.sp.SPTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer

@RunWith(SPTestRunner::class)
@Config(application = Application::class)
class RealEnvironmentConfigApiTest {

    @Test
    fun aFailedRequestFallsBackToTheBundledEnvironments() {
        // use closes the server when the block ends, even if an assertion fails.
        BackendServer().start().use { backend ->
            val service = Retrofit.Builder().baseUrl(backend.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(EnvironmentConfigService::class.java)
            // The resources passed here are where the fallback list comes from.
            val api = RealEnvironmentConfigApi(ApplicationProvider.getApplicationContext<Context>().resources, service)

            // A Production and a Staging environment, in that order; blockingGet waits for the
            // single result.
            assertEquals(
                listOf(Environment("Production", "https://api.sample-host.example/"),
                    Environment("Staging", "https://api.staging.sample-host.example/")),
                api.getEnvironments().blockingGet())
            // single() also fails if more than one request was made.
            assertEquals("/environments" to 404, backend.received.single().let { it.path to it.status })
        }
    }
}
