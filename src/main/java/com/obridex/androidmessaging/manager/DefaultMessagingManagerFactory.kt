/*
 * Wires up the deprecated MessagingManager. Each call builds a new manager from a DAO taken from
 * HAMessagingDatabase, a new ConversationTokenManager, a new webservice factory, the RxJava IO
 * scheduler and the shared EligibilityCache. The interceptor and authenticator given to this
 * constructor reach only the token manager. The ones passed to getMessagingManager go to the
 * manager itself. enableEncryption just stores the passphrase provider.
 */
package com.obridex.androidmessaging.manager

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obridex.androidmessaging.persistence.HAMessagingDatabase
import com.obridex.androidmessaging.persistence.dao.ConversationDao
import com.obridex.androidmessaging.webservice.ConversationHandlerWebservice
import com.obridex.androidmessaging.webservice.ConversationParticipantType

import io.reactivex.schedulers.Schedulers

import okhttp3.Authenticator
import okhttp3.Interceptor

@Deprecated("Replaced by Messaging V2")
class DefaultMessagingManagerFactory(private val context: Context,
                                     private val interceptor: Interceptor? = null,
                                     private val authenticator: Authenticator? = null) : MessagingManagerFactory {

    private var passphraseProvider: MessagingManagerFactory.EncryptionPassphraseProvider? = null

    override fun getMessagingManager(
        entityId: String,
        entityHash: String?,
        participantType: ConversationParticipantType,
        showAppMessaging: Boolean,
        closeUnusedConversationDelayMinutes: Long,
        chatTokenAl: String?,
        interceptor: Interceptor?,
        authenticator: Authenticator?
    ): MessagingManager {
        // A new MessagingManager is built on every call and nothing is kept here, so callers
        // needing a single instance must hold on to it.
        return MessagingManager(
            context,
            entityId,
            entityHash,
            participantType,
            getConversationDao(),
            getConversationTokenManager(entityId, entityHash),
            ConversationHandlerWebservice.Factory(),
            showAppMessaging,
            Schedulers.io(),
            EligibilityCache.getInstance(),
            closeUnusedConversationDelayMinutes,
            chatTokenAl,
            interceptor = interceptor,
            authenticator = authenticator)
    }

    @VisibleForTesting
    override fun getConversationDao(): ConversationDao {
        return HAMessagingDatabase.getInstance(context).conversationDao()
    }

    @VisibleForTesting
    override fun getConversationTokenManager(entityId: String, entityHash: String?): ConversationTokenManager {
        // Uses the interceptor and authenticator from this factory's constructor, not the per-call
        // ones given to getMessagingManager.
        return ConversationTokenManager(context, entityId, entityHash,
            ConversationHandlerWebservice.Factory(), interceptor, authenticator)
    }

    override fun enableEncryption(passphraseProvider: MessagingManagerFactory.EncryptionPassphraseProvider) {
        this.passphraseProvider = passphraseProvider
    }

    @Deprecated(
        "Use Timber",
        ReplaceWith("MessagingLog", "com.obridex.androidmessaging.v2.core.data.analytics")
    )
    @Suppress("DEPRECATION")
    override val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()
}
