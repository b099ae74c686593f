/*
 * Offers the job gateway as RxJava Single results by wrapping a RealJobGatewayApi and converting
 * each of its ApiResult values through apiResultToRxSingle.
 */
package com.pelvatia.mobile.api.gateway.job.internal

import com.pelvatia.mobile.api.gateway.job.JobGatewayInterceptor
import com.pelvatia.mobile.api.gateway.job.RxJobGatewayApi
import com.pelvatia.mobile.api.gateway.job.vo.GetJobsResponse
import com.pelvatia.mobile.api.gateway.job.vo.JobStatusFilter
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.OkHttpClient

class RxRealJobGatewayApi(
  gatewayBaseUrl: String,
  interceptor: JobGatewayInterceptor,
  authenticator: Authenticator?,
  gsonBuilder: GsonBuilder = GsonBuilder(),
  clientBuilder: OkHttpClient.Builder
) : RxJobGatewayApi {

  /**
   * The wrapped client gets an empty GatewayErrorHandler object, so errors are handled by the
   * interface's default members; this class takes no handler of its own.
   */
  val coroutineApi: RealJobGatewayApi = RealJobGatewayApi(
      gatewayBaseUrl,
      interceptor,
      authenticator,
      gsonBuilder,
      clientBuilder,
      object : GatewayErrorHandler {}
  )

  /**
   * Takes a non-null statusFilter, though the wrapped coroutine call would also accept null.
   */
  override fun getJobs(
    spId: Long,
    statusFilter: JobStatusFilter,
    offset: Long,
    limit: Int
  ): Single<GetJobsResponse> = apiResultToRxSingle { coroutineApi.getJobs(spId, statusFilter, offset, limit) }
}
