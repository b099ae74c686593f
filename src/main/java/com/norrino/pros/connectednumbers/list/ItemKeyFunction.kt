package com.norrino.pros.connectednumbers.list

import com.newrelic.agent.android.instrumentation.Instrumented

// Maps a lazy list index to the key of the item at that index.
@Instrumented
class ItemKeyFunction(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = keyAt(index)

    /**
     * Index must be within items; out-of-range values throw IndexOutOfBoundsException.
     */
    fun keyAt(index: Int) = key(items[index])
}
