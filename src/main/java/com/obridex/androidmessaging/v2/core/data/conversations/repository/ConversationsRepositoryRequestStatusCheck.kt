/*
 * Reports whether a status is the Complete case; every other status gives false.
 */
package com.obridex.androidmessaging.v2.core.data.conversations.repository

import com.obridex.androidmessaging.v2.core.data.model.RepositoryRequestStatus

internal suspend fun isRequestComplete(status: RepositoryRequestStatus): Boolean {
    return status is RepositoryRequestStatus.Complete
}
