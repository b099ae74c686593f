/*
 * Builds a Retrofit client for the job gateway and exposes its calls as suspend functions
 * returning ApiResult. The init block changes the given OkHttpClient.Builder and GsonBuilder,
 * builds both, and creates the JobService proxy once. Every call then goes through safeApiCall, so
 * failed responses reach the injected gatewayErrorHandler. Each request carries the fixed endpoint
 * version and a fresh trace id.
 */
package com.pelvatia.mobile.api.gateway.job.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.job.JobGatewayApi
import com.pelvatia.mobile.api.gateway.job.JobGatewayInterceptor
import com.pelvatia.mobile.api.gateway.job.vo.GetJobsResponse
import com.pelvatia.mobile.api.gateway.job.vo.JobStatusFilter
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID

class RealJobGatewayApi(
  gatewayBaseUrl: String,
  interceptor: JobGatewayInterceptor,
  authenticator: Authenticator?,
  gsonBuilder: GsonBuilder = GsonBuilder(),
  clientBuilder: OkHttpClient.Builder,
  private val gatewayErrorHandler: GatewayErrorHandler
) : JobGatewayApi {

  /**
   * Its toString gives "v1", and this value is handed to the service on every request.
   */
  val ENDPOINT_VERSION: EndpointVersion = EndpointVersion.V1

  companion object {

    const val GATEWAY_PATH = "/gateway/job"

    /**
     * Retrofit asks converter factories in the order they were added, so the integer and string
     * factories get the first chance at a type. The Gson factory accepts any type, so it has to
     * stay last or it would shadow them.
     */
    private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit {
      val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()

      val toIntegerConverterFactory = ToIntegerConverterFactory()
      retrofitBuilder.addConverterFactory(toIntegerConverterFactory)

      val toStringConverterFactory = ToStringConverterFactory()
      retrofitBuilder.addConverterFactory(toStringConverterFactory)

      val rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()
      retrofitBuilder.addCallAdapterFactory(rxJava2CallAdapterFactory)

      val gsonConverterFactory = GsonConverterFactory.create(gson)
      retrofitBuilder.addConverterFactory(gsonConverterFactory)

      retrofitBuilder.client(client)

      return retrofitBuilder.baseUrl(baseUrl).build()
    }

    /**
     * Registers the threeten date and time adapters on the caller's builder in place; this must
     * run before gsonBuilder.create(), because an already built Gson does not see later
     * registrations.
     */
    private fun configureGson(gsonBuilder: GsonBuilder) {
      gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
          .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
          .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
    }
  }

  private val service: JobService

  /**
   * Failed responses are mapped by gatewayErrorHandler.handleGatewayError.
   */
  private suspend fun <T : Any> safeApiCall(
    apiCall: suspend () -> Response<T>
  ): ApiResult<T> =
      errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)

  init {
    // The interceptor and authenticator go onto the caller's builder itself, so passing the same
    // OkHttpClient.Builder to a second instance adds the interceptor twice.
    clientBuilder.addInterceptor(interceptor)
    authenticator?.let(clientBuilder::authenticator)

    configureGson(gsonBuilder)
    val gson = gsonBuilder.create()

    service = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
        .create(JobService::class.java)
  }

  override suspend fun getJobs(
    spId: Long,
    statusFilter: JobStatusFilter?,
    offset: Long,
    limit: Int
  ): ApiResult<GetJobsResponse> = safeApiCall {
    // Created inside the lambda, so each run of the call gets a new random id.
    val traceId = UUID.randomUUID()
    service.getJobs(ENDPOINT_VERSION, traceId, spId, statusFilter, offset, limit)
  }
}
