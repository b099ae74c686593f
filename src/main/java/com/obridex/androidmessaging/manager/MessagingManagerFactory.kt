/*
 * Declares the deprecated factory contract for building MessagingManager objects and their DAO and
 * token-manager parts. It also keeps a process-wide slot for the active factory. That slot in the
 * Util companion is a plain nullable var. MessagingBackgroundThreadPool reads it to reach
 * Crashlytics, so setInstance has to run before failures can be recorded.
 * EncryptionPassphraseProvider supplies the passphrase handed over through enableEncryption.
 */
package com.obridex.androidmessaging.manager

import androidx.annotation.VisibleForTesting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obridex.androidmessaging.persistence.dao.ConversationDao
import com.obridex.androidmessaging.webservice.ConversationParticipantType

import kotlin.ReplaceWith

import okhttp3.Authenticator
import okhttp3.Interceptor

@Suppress("DEPRECATION")
@Deprecated("Replaced by Messaging V2")
interface MessagingManagerFactory {

    interface EncryptionPassphraseProvider {
        val passphrase: String
    }

    companion object Util {
        /**
         * Renaming the JVM accessors to instance avoids a signature clash with the explicit
         * getInstance and setInstance functions below.
         */
        @get:JvmName("instance")
        @set:JvmName("instance")
        var instance: MessagingManagerFactory? = null

        fun getInstance(): MessagingManagerFactory? = instance

        fun setInstance(factory: MessagingManagerFactory?) {
            instance = factory
        }
    }

    /**
     * Implementations inherit these default values, so Kotlin callers may omit showAppMessaging,
     * chatTokenAl, interceptor and authenticator.
     */
    fun getMessagingManager(entityId: String,
                            entityHash: String?,
                            participantType: ConversationParticipantType,
                            showAppMessaging: Boolean = false,
                            closeUnusedConversationDelayMinutes: Long,
                            chatTokenAl: String? = null,
                            interceptor: Interceptor? = null,
                            authenticator: Authenticator? = null): MessagingManager

    @VisibleForTesting
    fun getConversationDao(): ConversationDao

    @VisibleForTesting
    fun getConversationTokenManager(entityId: String, entityHash: String?): ConversationTokenManager

    fun enableEncryption(passphraseProvider: EncryptionPassphraseProvider)

    @Deprecated(
        "Use Timber",
        ReplaceWith("MessagingLog", "com.obridex.androidmessaging.v2.core.data.analytics")
    )
    val crashlytics: FirebaseCrashlytics
}
