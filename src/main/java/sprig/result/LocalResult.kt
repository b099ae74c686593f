package sprig.result

import java.net.URL

/**
 * Result that holds either a local file URL or the exception that occurred instead.
 */
sealed class LocalResult {

  /**
   * The file is available at [localFileUrl].
   */
  data class Success(val localFileUrl: URL) : LocalResult()

  /**
   * The operation failed. The cause is given in [exception].
   */
  data class Error(val exception: Exception) : LocalResult()
}
