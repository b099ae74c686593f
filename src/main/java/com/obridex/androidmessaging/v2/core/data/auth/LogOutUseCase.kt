/*
 * Wipes every table of the local messaging database on the IO dispatcher during sign-out. Any
 * failure is reported as an analytics event and is not rethrown.
 */
package com.obridex.androidmessaging.v2.core.data.auth

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingAnalyticsLogger
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Instrumented
class LogOutUseCase(
    private val angiMessagingDatabase: AngiMessagingDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val messagingAnalyticsLogger: MessagingAnalyticsLogger,
) {
    suspend fun purgeDatabase() {
        withContext(ioDispatcher) {
            try {
                angiMessagingDatabase.clearAllTables()
            } catch (e: Exception) {
                // The failure is swallowed after logging, so purgeDatabase returns normally and
                // logout still counts it as success. A null exception message is logged as the
                // text null.
                messagingAnalyticsLogger.logEvent(
                    "MESSAGING_STATE",
                    mapOf(
                        "status" to "CLEAR_DB_ERROR",
                        "logOutError" to e.message.toString()
                    )
                )
            }
        }
    }
}
