package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent

private suspend fun MessageThreadViewModel.processLink(link: URLSpan) {
    // These are substring checks, not prefix checks, so order decides. A URL containing both
    // "tel:" and "mailto:" is treated as a phone link.
    val intent = when {
        link.url.contains("tel:") -> {
            logPhoneTap()
            Intent(Intent.ACTION_DIAL)
        }
        link.url.contains("mailto:") -> {
            logEmailTap()
            Intent(Intent.ACTION_SENDTO)
        }
        link.url.contains("geo:") -> {
            logAddressTap()
            Intent(Intent.ACTION_VIEW)
        }
        else -> {
            logUrlTap()
            Intent(Intent.ACTION_VIEW)
        }
    }

    // Every branch, including the fallback, gets the full unmodified URL as its data.
    intent.data = Uri.parse(link.url)

    _events.emit(MessageThreadEvent.NavigateToLink(intent))
}
