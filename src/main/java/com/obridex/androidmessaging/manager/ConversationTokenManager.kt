/*
 * Supplies a conversation token, reusing the one cached in private shared preferences until it is
 * 28 minutes old and otherwise fetching a new one from the webservice. lookupConversationToken
 * reads the cache through isTokenExpired and falls back to a blocking server call. That call
 * writes the token and the current time back in a single edit. clearUserConversationToken removes
 * both entries, so the saved time then reads as 0 and the token counts as expired. Failures are
 * logged and turned into an empty string rather than thrown.
 */
package com.obridex.androidmessaging.manager

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.obridex.androidmessaging.webservice.ConversationHandlerWebservice
import com.norrino.webservice.NetworkCall

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor

import timber.log.Timber

open class ConversationTokenManager(private val context: Context,
    private val entityId: String,
    private val entityHash: String?,
    val messagingWebserviceFactory: ConversationHandlerWebservice.Factory,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null) {

    companion object {
        const val MESSAGING_DATA = "MESSAGING_DATA"
        const val CONVERSATION_TOKEN_SAVED_TIME = "CHAT_TOKEN_SAVED_TIME"
        const val CONVERSATION_TOKEN = "CHAT_TOKEN"

        @VisibleForTesting
        internal val CONVERSATION_TOKEN_TIME_TO_LIVE_MILLISECONDS = TimeUnit.MINUTES.toMillis(28)
    }

    private val sharedPreferences = context.getSharedPreferences(MESSAGING_DATA, Context.MODE_PRIVATE)

    /**
     * Returns an empty string when the cache misses and the server call also fails.
     */
    internal fun lookupConversationToken(): String {
        val savedUserConversationToken = getSavedUserConversationToken()

        return if(savedUserConversationToken.isEmpty()) { // empty when expired or never cached
            getConversationTokenFromServer()
        } else {
            savedUserConversationToken
        }
    }

    private fun getSavedUserConversationToken() : String {
        return if(isTokenExpired) {
            ""
        } else {
            // A null from getString is mapped to empty, so callers only need the isEmpty test.
            sharedPreferences.getString(CONVERSATION_TOKEN, "") ?: ""
        }
    }

    private fun getConversationTokenFromServer() : String {
        return try {
            NetworkCall.Util.performNetworkCall {
                val webservice = messagingWebserviceFactory
                    .createWebService(context, interceptor, authenticator)

                // entityId is passed as both of the first two arguments, and blockingGet holds the
                // calling thread until the response arrives.
                val token = webservice.getUserConversationToken(entityId, entityId, entityHash).blockingGet()

                // Cached before returning, so lookups within the next 28 minutes skip the network.
                cacheUserConversationToken(token.token)

                token.token
            }
        } catch(e : Throwable) {
            Timber.e(e)
            ""
        }
    }

    private fun cacheUserConversationToken(token: String) {
        // Time and token go in one edit so they stay paired, and apply persists them
        // asynchronously.
        sharedPreferences.edit()
            .putLong(CONVERSATION_TOKEN_SAVED_TIME, System.currentTimeMillis())
            .putString(CONVERSATION_TOKEN, token)
            .apply()
    }

    fun clearUserConversationToken() {
        sharedPreferences.edit()
            .remove(CONVERSATION_TOKEN_SAVED_TIME)
            .remove(CONVERSATION_TOKEN)
            .apply()
    }

    val tokenExpiresTime: Long
        get() = sharedPreferences.getLong(CONVERSATION_TOKEN_SAVED_TIME, 0) + CONVERSATION_TOKEN_TIME_TO_LIVE_MILLISECONDS

    val isTokenExpired: Boolean
        get() = System.currentTimeMillis() > tokenExpiresTime
}
