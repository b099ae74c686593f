package sprig.names

/**
 * Records SDK readiness, flushes queued JavaScript and forwards the SDK_READY event.
 */
internal class SdkReadyCallback(
  private val eventData: String
) : (Boolean) -> Unit {
  override fun invoke(isReady: Boolean) {
    SprigWebController.sdkReady = isReady

    // When the SDK is not ready, registered events are cleared. Queued JavaScript is still flushed
    // in either case.
    if (!isReady) {
      EventRegistry.clearRegisteredEvents()
    }

    while (!SprigWebController.pendingJavascript.isEmpty()) {
      val nextJs = SprigWebController.pendingJavascript.poll()
      nextJs?.let(SprigWebController::executeJavascript)
    }

    SprigWebController.onEvent("SDK_READY", eventData)
  }
}
