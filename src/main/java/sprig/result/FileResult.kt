package sprig.result

import java.net.URL

/**
 * Result that holds either a local file URL or the exception that occurred instead.
 */
sealed class FileResult {

  /**
   * The file is available at [localFileUrl].
   */
  data class Success(val localFileUrl: URL) : FileResult()

  /**
   * The operation failed. The cause is given in [exception].
   */
  data class Error(val exception: Exception) : FileResult()
}
