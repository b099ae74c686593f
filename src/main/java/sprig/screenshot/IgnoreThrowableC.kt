package sprig.screenshot

/**
 * Error handler that drops every Throwable silently, without logging or rethrowing.
 */
internal object IgnoreThrowableC : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // This function is intentionally left empty to ignore the Throwable.
    }
}
