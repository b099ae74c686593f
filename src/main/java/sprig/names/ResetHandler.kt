package sprig.names

/**
 * Flags a reset request and runs the reset.
 */
internal object ResetHandler : () -> Unit {
  override fun invoke() {
    // Set before the reset runs, so the flag is already true while it runs.
    SprigWebController.resetRequested = true
    SprigWebController.resetRunnable.run()
  }
}
