/*
 * A mutable app message record where every field has a default value.
 */
package com.norrino.pros.appmessage

data class AppMessage(
    var id: Int = 0,
    var typeId: Int = 0,
    var messageText: String? = null,
    var messageTitle: String? = null,
    var fetchedForAppVersion: Int = 0
)
