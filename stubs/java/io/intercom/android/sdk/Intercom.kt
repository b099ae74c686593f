// Stand-in for Intercom's Android SDK (io.intercom.android:intercom-sdk): the registry serves
// 17.4.7, whose POM imports a Compose BOM (2025.11.01) that the registry lacks, and 14.0.0, which
// needs Compose ripple and tooling versions that it lacks. Only the members that the pros app
// calls: the client keeps the user, the user hash and the messenger state in memory; no messenger
// is shown and nothing is sent.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(val apiKey: String, val appId: String) {
    var bottomPadding: Int = 0
        private set
    var userHash: String? = null
        private set
    var registration: Registration? = null
        private set
    var messengerShown: Boolean = false
        private set
    var pushMessagesHandled: Int = 0
        private set

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
    }

    fun setUserHash(hash: String?) {
        userHash = hash
    }

    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback? = null) {
        if (registration.userId.isNullOrEmpty() && registration.email.isNullOrEmpty()) {
            callback?.onFailure(IntercomError(0, "A registration needs a user id or an email"))
            return
        }
        this.registration = registration
        callback?.onSuccess()
    }

    fun present() {
        messengerShown = true
    }

    fun displayMessenger() {
        messengerShown = true
    }

    /** No conversations arrive in the stand-in, so the count stays 0 and listeners are only kept. */
    val unreadConversationCount: Int = 0

    private val unreadCountListeners = mutableListOf<UnreadConversationCountListener>()

    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadCountListeners.add(listener)
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadCountListeners.remove(listener)
    }

    fun logout() {
        registration = null
        userHash = null
        messengerShown = false
    }

    fun handlePushMessage() {
        pushMessagesHandled++
    }

    companion object {
        private var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom(apiKey, appId)
        }

        @JvmStatic
        fun client(): Intercom = client ?: throw IllegalStateException("Intercom.initialize was not called")
    }
}
