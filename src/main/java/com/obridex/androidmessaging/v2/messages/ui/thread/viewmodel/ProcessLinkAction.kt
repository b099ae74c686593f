/*
 * Turns a tapped link into a navigation event. The URL scheme prefix picks both the intent action
 * and the analytics event, the choice is logged, and the resulting event is emitted through the
 * view model's event flow.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Generates the [MessageThreadEvent] for a given link, logging the
 * analytics counterpart.
 */
internal class ProcessLinkAction(
    private val link: URLSpan,
    private val model: MessageThreadViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Exactly one analytics event is logged while the event is built, so the tap is recorded
        // even if the later emit suspends or is cancelled.
        val event =
            when {
                // Prefix checks are case-sensitive, so "TEL:123" skips this branch and falls
                // through to the generic view intent, which is logged as a URL tap.
                link.url.startsWith("tel:") ->
                    MessageThreadEvent.NavigateToLink(
                        Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse(link.url)
                        }.also { model.log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.PhoneNumber) }
                    )
                link.url.startsWith("mailto:") ->
                    MessageThreadEvent.NavigateToLink(
                        Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse(link.url)
                        }.also { model.log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Email) }
                    )
                link.url.startsWith("geo:") ->
                    MessageThreadEvent.NavigateToLink(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(link.url)
                        }.also { model.log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Address) }
                    )
                else ->
                    MessageThreadEvent.NavigateToLink(
                        Intent(Intent.ACTION_VIEW).apply {
                            // Any other scheme, including http and https, gets a plain view
                            // intent.
                            data = Uri.parse(link.url)
                        }.also { model.log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Url) }
                    )
            }
        model._events.emit(event)
    }
}
