package com.pelvatia.mobile.api.gateway.util

/**
 * Carries the exception of an [ApiResult.NetworkError] out of an Rx Single or Completable.
 */
class RxSingleCoroutineException(cause: Throwable) : RuntimeException(cause)
