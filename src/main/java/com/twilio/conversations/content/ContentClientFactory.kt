/*
 * Builds a ContentClient with defaults of 100 templates per page and a five-second cache lifetime.
 * The lifetime is converted from seconds to a Duration.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsScheduler

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.seconds

/**
 * This annotation generates Java overloads so that Java callers can omit the trailing defaulted
 * parameters.
 */
@JvmOverloads
internal fun createContentClient(
    coroutineScope: CoroutineScope,
    commandsScheduler: CommandsScheduler,
    contentTemplatesUrl: String,
    pageSize: Int = 100,
    cacheTtlInSeconds: Long = 5,
): ContentClient {
    return ContentClient(
        coroutineScope = coroutineScope,
        commandsScheduler = commandsScheduler,
        contentTemplatesUrl = contentTemplatesUrl,
        pageSize = pageSize,
        cacheTtl = cacheTtlInSeconds.seconds,
    )
}
