package com.pelvatia.mobile.api.gateway.exception

import com.pelvatia.mobile.api.gateway.vo.GatewayError
import retrofit2.HttpException

/**
 * @property gatewayError The ErrorBody returned from the API
 * @property httpCause The [HttpException] that caused this error
 */
data class GatewayApiException(
  val gatewayError: GatewayError,
  val httpCause: HttpException
) : RuntimeException("${gatewayError.code}: ${gatewayError.message}", httpCause)
