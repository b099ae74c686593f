package com.pelvatia.sp.data

import com.pelvatia.mobile.alpush.ALPushLogger
import com.pelvatia.mobile.core.component.cacheable.Cacheable
import com.pelvatia.sp.data.redux.AppState
import timber.log.Timber

/** The Android notification channel the SP pushes are posted on. */
internal const val PUSH_NOTIFICATION_CHANNEL_ID = "sp_notifications"
internal const val PUSH_NOTIFICATION_CHANNEL_NAME = "Notifications"
internal const val PUSH_NOTIFICATION_CHANNEL_DESCRIPTION = "New leads, messages and reviews"

/** Where the persisted cid and epid live in the state (see provideCacheableDataStore). */
internal val cidStateSelector: (AppState) -> Cacheable<*> = { it.session.cid }

@Suppress("UNCHECKED_CAST")
internal val cidStateUpdater: (AppState, Cacheable<*>) -> AppState =
    { state, cacheable -> state.copy(session = state.session.copy(cid = cacheable as Cacheable<String>)) }

internal val epidStateSelector: (AppState) -> Cacheable<*> = { it.session.epid }

@Suppress("UNCHECKED_CAST")
internal val epidStateUpdater: (AppState, Cacheable<*>) -> AppState =
    { state, cacheable -> state.copy(session = state.session.copy(epid = cacheable as Cacheable<String>)) }

/** Sends the push library's log to the app's log. */
internal class ConfigLogger : ALPushLogger.Logger {
    override fun log(message: String) {
        Timber.d(message)
    }

    override fun logError(message: String, throwable: Throwable?) {
        Timber.e(throwable, message)
    }
}
