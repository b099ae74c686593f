package sprig.screenshot

/**
 * Error handler that discards every Throwable; nothing is logged or rethrown.
 */
internal object IgnoreThrowableA : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // This function is intentionally left empty to ignore the Throwable.
    }
}
