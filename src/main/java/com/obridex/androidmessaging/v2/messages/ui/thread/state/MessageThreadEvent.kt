/*
 * Defines a sealed set of message thread events, so a `when` over them can be exhaustive; each
 * case carries only the values its handler needs, such as an Intent.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.content.Intent
import android.net.Uri

internal sealed interface MessageThreadEvent {
    data class NavigateToLink(val intent: Intent) : MessageThreadEvent
    data class NavigateToProjectDetails(val srOid: String) : MessageThreadEvent
    /**
     * A singleton with no data, since a copy needs no extra values.
     */
    object CopiedMessage : MessageThreadEvent
    data class NavigateToMediaGallery(val selectedMessageIndex: Long) : MessageThreadEvent
    data class SharedMedia(val intent: Intent) : MessageThreadEvent
    data class SavedMedia(val uri: Uri, val filename: String) : MessageThreadEvent
}
