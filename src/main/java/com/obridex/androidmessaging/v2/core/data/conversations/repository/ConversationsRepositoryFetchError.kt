/*
 * Reports a failed repository fetch by emitting an Error status that wraps the given throwable to
 * the collector.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RepositoryRequestStatus>.emitFetchError(
    error: Throwable,
) {
    emit(RepositoryRequestStatus.Error(error))
}
