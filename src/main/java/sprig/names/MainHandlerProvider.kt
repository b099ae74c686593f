package sprig.names

import android.os.Handler
import android.os.Looper

/**
 * Provides the main looper handler used for deferred work.
 */
internal object MainHandlerProvider : () -> Handler {
  /**
   * Returns a new handler on each call; every one uses the main looper.
   */
  override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
