/*
 * Suspending source of the compose-message details list, wrapped in a Result.
 */
package com.obridex.inbox.compose.data

interface ComposeMessageDetailsRepository {

  suspend fun getComposeMessageDetails(): Result<List<ComposeMessageDetails>>
}
