package com.norrino.pros.connectednumbers

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactory
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import io.split.android.client.localhost.LocalhostSplitFactory
import kotlin.concurrent.thread
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The outside Split SDK in its own localhost mode, whatever the app's SDK key: the flags come from the device's
 * cacheDir/localhost/splits.properties (one "flag treatment" a line) instead of Split's servers.
 *
 * Read from a file, the flags are ready before the app, which builds the client and then listens, can listen for
 * SDK_READY (the SDK drops a listener added after the event); over the network they come later. So a listener
 * for SDK_READY hears it once the client is ready, as the SDK tells it: off the main thread, and on it (the view form).
 */
@Implements(SplitFactoryBuilder::class)
class ShadowLocalhostSplit {
    companion object {
        /** The factory the app built last. */
        var factory: SplitFactory? = null

        @JvmStatic @Implementation
        fun build(apiKey: String, key: Key, config: SplitClientConfig, context: Context): SplitFactory {
            val local = LocalhostSplitFactory(key.matchingKey(), context, config)
            return object : SplitFactory by local {
                override fun client(): SplitClient = ReadyListenedClient(local.client())
            }.also { factory = it }
        }
    }

    private class ReadyListenedClient(private val client: SplitClient) : SplitClient by client {
        override fun on(event: SplitEvent, task: SplitEventTask) {
            if (event != SplitEvent.SDK_READY) return client.on(event, task)
            thread(isDaemon = true) {
                while (!client.isReady) Thread.sleep(10)
                runCatching { task.onPostExecution(this) }
                Handler(Looper.getMainLooper()).post { runCatching { task.onPostExecutionView(this) } }
            }
        }
    }
}
