package sprig.screenshot

/**
 * Error handler that swallows every Throwable; nothing is logged or rethrown.
 */
internal object IgnoreThrowableB : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // This function is intentionally left empty to ignore the Throwable.
    }
}
