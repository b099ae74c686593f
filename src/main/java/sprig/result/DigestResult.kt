package sprig.result

import java.net.URL
import sprig.event.digest.EventDigest

/**
 * Result that holds either a local file URL with its event digest or the exception that occurred instead.
 */
sealed class DigestResult {

  /**
   * The file is available at [localFileUrl]; [eventDigest] defaults to an empty list.
   */
  data class Success(val localFileUrl: URL, val eventDigest: List<EventDigest> = listOf()) : DigestResult()

  /**
   * The operation failed. The cause is given in [exception].
   */
  data class Error(val exception: Exception) : DigestResult()
}
