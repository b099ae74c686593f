package com.norrino.pros.connectednumbers.list

import com.newrelic.agent.android.instrumentation.Instrumented

// Maps a lazy list index to the content type of the item at that index.
@Instrumented
class ItemContentTypeFunction(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentTypeAt(index)

    /**
     * Index must lie within items, or the list lookup throws before contentType runs.
     */
    fun contentTypeAt(index: Int) = contentType(items[index])
}
