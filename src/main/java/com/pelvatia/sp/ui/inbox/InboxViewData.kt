/*
 * Holds the IDs that identify the messaging user for the inbox. It is Serializable, and its
 * defaults let it be built with no arguments.
 */
package com.pelvatia.sp.ui.inbox

import java.io.Serializable

data class InboxViewData(
    val entityID: String = "",
    val entityHash: String? = null,
    val chatToken: String = ""
) : Serializable
