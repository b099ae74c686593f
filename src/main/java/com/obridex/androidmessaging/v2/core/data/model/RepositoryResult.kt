/*
 * Pairs returned data with the status of the request that produced it.
 */
package com.obridex.androidmessaging.v2.core.data.model

data class RepositoryResult<out T>(
    val data: T,
    val requestStatus: RepositoryRequestStatus
)
