/*
 * Adapts a supplier function into the compose message details repository, calling it on every
 * request and wrapping its list, or any throwable it raises, in a Result.
 */
package com.pelvatia.sp.ui.inbox

import com.obridex.inbox.compose.data.ComposeMessageDetails
import com.obridex.inbox.compose.data.ComposeMessageDetailsRepository

class AdsComposeMessageDetailsRepository(val result: () -> List<ComposeMessageDetails>) :
  ComposeMessageDetailsRepository {

  override suspend fun getComposeMessageDetails(): Result<List<ComposeMessageDetails>> {
    return try {
      Result.success(result())
    } catch (t: Throwable) {
      Result.failure(t)
    }
  }
}
