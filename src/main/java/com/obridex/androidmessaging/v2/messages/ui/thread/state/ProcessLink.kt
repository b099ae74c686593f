package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent

private suspend fun MessageThreadViewModel.processLink(link: URLSpan) {
    // These are prefix checks on the URL scheme, so each URL matches at most one kind of link.
    // Anything else is treated as a web link.
    val intent = when {
        link.url.startsWith("tel:") -> {
            logPhoneTap()
            Intent(Intent.ACTION_DIAL)
        }
        link.url.startsWith("mailto:") -> {
            logEmailTap()
            Intent(Intent.ACTION_SENDTO)
        }
        link.url.startsWith("geo:") -> {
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
