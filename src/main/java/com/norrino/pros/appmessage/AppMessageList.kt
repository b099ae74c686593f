package com.norrino.pros.appmessage

import com.squareup.moshi.Json

class AppMessageList {
    /**
     * Read and written under the JSON key "message", not the property name.
     */
    @Json(name = "message")
    var messages: List<AppMessage> = listOf()
        // Sorted by id on every read.
        get() = field.sortedBy { it.id }
}
