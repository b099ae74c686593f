/*
 * Fetches every content template page by page through the commands scheduler and caches the
 * combined list for cacheTtl. While the cache holds a list, it is returned without posting any
 * command. Each page's meta.nextToken drives the request for the next page.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.commands.CommandsScheduler
import com.twilio.util.expirableValue

import kotlin.properties.Delegates
import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope

@OptIn(kotlin.time.ExperimentalTime::class)
class ContentClient internal constructor(
    private val coroutineScope: CoroutineScope,
    private val commandsScheduler: CommandsScheduler,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val cacheTtl: Duration,
) {
    /**
     * getContentTemplates treats a null read of this expiring delegate as a cache miss.
     */
    private var cachedTemplates: List<ContentTemplate>? by Delegates.expirableValue(coroutineScope, cacheTtl)

    private val commandsConfig: CommandsConfig = commandsScheduler.config

    suspend fun getContentTemplates(): List<ContentTemplate> {
        // Reading into a local means a single read of the delegate decides between the cached and
        // the fresh path.
        val cached = cachedTemplates
        if (cached != null) {
            return cached
        }

        val initialCommand = GetContentTemplatesCommand(coroutineScope, commandsConfig, contentTemplatesUrl, pageSize)
        val initialResponse = commandsScheduler.post(initialCommand) as ContentTemplatesResponse
        val all = initialResponse.templates.toMutableList()
        var nextToken = initialResponse.meta.nextToken
        // The loop stops only when a response carries no nextToken; for example, 250 templates
        // served 100 per page take three posts.
        while (nextToken != null) {
            val command = GetContentTemplatesCommand(coroutineScope, commandsConfig, contentTemplatesUrl, pageSize, nextToken)
            val response = commandsScheduler.post(command) as ContentTemplatesResponse
            all.addAll(response.templates)
            nextToken = response.meta.nextToken
        }

        // The cache is written only after every page has arrived, so a failed post throws before
        // this line and leaves the cache unchanged.
        cachedTemplates = all

        return all
    }
}
