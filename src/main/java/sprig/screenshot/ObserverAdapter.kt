package sprig.screenshot

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A Kotlin SAM (Single Abstract Method) adapter for Android's [Observer] interface.
 * This class allows a Kotlin lambda function to be used where an Observer is expected.
 * Two adapters are equal when they wrap the same function.
 *
 * @property function The lambda function to be called when the observed value changes.
 *
 * @see Observer
 */
internal class ObserverAdapter<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override val functionDelegate: Function<*>
        get() {
            return function
        }

    /**
     * Equality uses only the wrapped function, so a fresh adapter around the same function matches
     * an existing one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * The hash follows the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
