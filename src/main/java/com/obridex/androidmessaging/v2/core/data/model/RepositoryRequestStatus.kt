/*
 * Reports a repository request's stage: fetching, subscribing, complete, or failed with the error
 * it raised.
 */
package com.obridex.androidmessaging.v2.core.data.model

sealed class RepositoryRequestStatus {
    object Fetching : RepositoryRequestStatus()
    object Subscribing : RepositoryRequestStatus()
    object Complete : RepositoryRequestStatus()
    class Error(val error: Throwable) : RepositoryRequestStatus()
}
