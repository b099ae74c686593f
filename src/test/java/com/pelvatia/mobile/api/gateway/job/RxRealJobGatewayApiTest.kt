/*
 * Tests the Rx job gateway client against a local backend. The backend answers a route with the
 * JSON put for it, and backend.received lists the requests that arrived. The client's Single is
 * read with blockingGet. A route with nothing put on it answers 404, which the second test expects
 * as the Single's error.
 */
package com.pelvatia.mobile.api.gateway.job

import com.pelvatia.mobile.api.gateway.job.internal.RxRealJobGatewayApi
import com.pelvatia.mobile.api.gateway.job.vo.JobStatusFilter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import stubs.backend.BackendServer

class RxRealJobGatewayApiTest {

    private val backend = BackendServer().start()

    private val api = RxRealJobGatewayApi(
        gatewayBaseUrl = backend.baseUrl,
        interceptor = object : JobGatewayInterceptor() {
            override fun authToken() = "token-1"
            override fun anonymousId() = "anon"
            override fun appName() = "SP App"
            override fun appVersion() = "6.15.0"
            override fun sourceAppHeaderValue() = "spAndroid"
            override fun applyHeaders(requestBuilder: Request.Builder) {}
        },
        authenticator = null,
        clientBuilder = OkHttpClient.Builder()
    )

    @After
    fun stop() = backend.close()

    @Test
    fun readsTheCountOfTheSpsNewJobs() {
        // Only provider 7 gets a body, so provider 8 in the next test finds nothing.
        backend.put("/gateway/job/v1/service_providers/7/jobs", """{"totalResults": 3}""")

        val response = api.getJobs(7, JobStatusFilter.NEW, 0, 1).blockingGet()

        assertEquals(3, response.totalResults)
        // The arguments reach the query in this order: status from the filter (NEW sent as "new"),
        // then offset 0 and limit 1.
        assertEquals("status=new&offset=0&limit=1", backend.received.single().query)
    }

    @Test
    fun aFailedCallFailsTheSingleWithItsHttpStatus() {
        val error = runCatching { api.getJobs(8, JobStatusFilter.ALL, 0, 1).blockingGet() }.exceptionOrNull()

        // The Rx client reports the status as Retrofit's HttpException, and the test checks the
        // code is 404.
        assertEquals(404, (error as HttpException).code())
    }
}
