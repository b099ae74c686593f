package sprig.names

/**
 * Function reference to the controller's logError.
 */
internal class ErrorLogFunction(
  private val receiver: SprigWebController
) : (Throwable) -> Unit {
  /**
   * Forwards each throwable unchanged to the receiver's logError.
   */
  override fun invoke(throwable: Throwable) {
    receiver.logError(throwable)
  }
}
