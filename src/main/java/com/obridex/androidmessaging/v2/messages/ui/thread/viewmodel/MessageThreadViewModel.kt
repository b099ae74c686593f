package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import kotlinx.coroutines.flow.first

class MessageThreadViewModel {
// region private

    /**
     * Tries re-send image message.
     *
     * Logs a "Sending" analytics event.
     * Compresses image and retries sending it.
     * If sent, logs a "SendSuccessful" analytics event.
     * Else, reports the failure.
     *
     * @param message the media message to re-send
     */
    private suspend fun tryResendImageMessage(message: MessageItemUiState.Media) {
        val retryingThisMessage = message

        // The analytics event is skipped when required data is missing.
        run sending@{
            // Each event field is resolved before the event is built. A missing conversation sid,
            // author id or client name logs a note and skips only this event. return@sending
            // leaves the run block, not the method, so the resend still goes ahead.
            log(
                event = MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                    uuid = retryingThisMessage.uuid,
                    conversationSid = conversationSidFlow.first() ?: run {
                        messagingLog.i(
                            message = "Conversation sid not found " +
                                    "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}",
                        )
                        return@sending
                    },
                    authorId = authenticationRepository.getCurrentUser()?.id ?: run {
                        messagingLog.i(
                            message = "Author not found " +
                                    "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}"
                        )
                        return@sending
                    },
                    trackingSource = clientConversationRepository.getClientName().ifEmpty { null }
                        ?: run {
                            // An empty client name counts as missing, because ifEmpty turns it
                            // into null before the elvis.
                            messagingLog.i(
                                message = "Tracking source not found " +
                                        "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}",
                            )
                            return@sending
                        },
                    projectId = projectDetailsUiState.value.srOid,
                    pARTICIPANT_SID = currentParticipantSid.first() ?: run {
                        // Unlike the other fields, a missing participant sid does not skip the
                        // event. It is sent with an empty string instead.
                        messagingLog.i(
                            message = "Participant id not found " +
                                    "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}",
                        )
                        ""
                    },
                    hasImage = true,
                    hasMessage = true,
                    messageMetadata = textMessageArg?.metadata,
                ),
            )
        }

        // Without an upload uri there is nothing to compress, so the failure is reported and no
        // send is attempted.
        val retryingThisUploadUri = retryingThisMessage.uploadUri ?: run {
            this@MessageThreadViewModel.onRetrySendImageMessageFailed(
                messageItemUiState = retryingThisMessage,
                error = Exception("attachment not found"),
            )
            return
        }

        // The image is compressed again on every retry, from the stored upload uri.
        val compressedImage = imageCompressor.compress(retryingThisUploadUri)
        if (compressedImage.isSuccess) {
            // isSuccess has been checked, so getOrNull() holds the compressed attachment here.
            val result = getMessageThreadManager().retrySendMediaMessage(
                attachment = compressedImage.getOrNull()!!,
                uuid = retryingThisMessage.uuid,
            )

            if (result is SendMessageResult.Sent) {
                // Same rule as the Sending event: a missing required field skips only this log,
                // not the rest of the method. The flows are read again after the send completes.
                run sendSuccessful@{
                    log(
                        event = MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                            uuid = retryingThisMessage.uuid,
                            conversationSid = conversationSidFlow.first() ?: run {
                                messagingLog.i(
                                    message = "Conversation sid not found " +
                                            "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}",
                                )
                                return@sendSuccessful
                            },
                            authorId = authenticationRepository.getCurrentUser()?.id ?: run {
                                messagingLog.i(
                                    message = "Author not found " +
                                            "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}"
                                )
                                return@sendSuccessful
                            },
                            trackingSource = clientConversationRepository.getClientName().ifEmpty { null }
                                ?: run {
                                    messagingLog.i(
                                        message = "Tracking source not found " +
                                                "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}",
                                    )
                                    return@sendSuccessful
                                },
                            projectId = projectDetailsUiState.value.srOid,
                            pARTICIPANT_SID = currentParticipantSid.first() ?: run {
                                messagingLog.i(
                                    message = "Participant id not found " +
                                            "for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class.simpleName}",
                                )
                                ""
                            },
                            hasImage = true,
                            hasMessage = true,
                            messageMetadata = textMessageArg?.metadata,
                        ),
                    )
                }
            }

            // Results other than Sent or Failed produce neither a success event nor a failure
            // report.
            if (result is SendMessageResult.Failed) {
                this@MessageThreadViewModel.onRetrySendImageMessageFailed(
                    messageItemUiState = retryingThisMessage,
                    error = result.cause,
                )
            }
        } else {
            // Passes on the compression error. If exceptionOrNull() gives null, the method returns
            // without reporting.
            this@MessageThreadViewModel.onRetrySendImageMessageFailed(
                messageItemUiState = retryingThisMessage,
                error = compressedImage.exceptionOrNull() ?: return,
            )
        }
    }
}
