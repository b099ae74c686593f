/*
 * Emits an ImageTapped event for a message. An existing mediaUri is used directly; otherwise a
 * temporary media url is fetched on the IO dispatcher and wrapped in a GlideUrl. The event is
 * still emitted when the lookup fails, and then it carries null.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.bumptech.glide.load.model.GlideUrl
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.view.state.MessagingViewEvent
import com.obridex.androidmessaging.view.utils.emit
import com.twilio.conversations.extensions.getTemporaryContentUrl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal class ShowImageViaCallbacksAction(
    private val viewModel: MessagingViewModel,
    private val message: ConversationMessage
) {

    suspend fun run() {
        val image = message.mediaUri
            ?: withContext(viewModel.dispatcherProvider.io) {
                try {
                    val url = message.media?.getTemporaryContentUrl()
                    // Keying the cache on the timestamp lets repeated taps reuse a cached image,
                    // even though each fetch returns a different url.
                    object : GlideUrl(url) {
                        override fun getCacheKey(): String {
                            // The message timestamp stays stable while the temporary url changes
                            return message.timeStamp.toString()
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation yields no image.
                    null
                } catch (e: Exception) {
                    // Any other failure is logged and recorded when a factory instance exists, and
                    // it also produces a null image.
                    MessagingManagerFactory.instance?.crashlytics?.log("Message media url unavailable")
                    MessagingManagerFactory.instance?.crashlytics?.recordException(e)
                    null
                }
            }

        viewModel._events.emit(
            MessagingViewEvent.ImageTapped(image)
        )
    }
}
