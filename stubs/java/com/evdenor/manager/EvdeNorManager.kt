// Stand-in for the push SDK's EvdeNorManager (the registry doesn't serve the SDK): only the members
// the app calls. It keeps the registration and the user id in memory; a push is the SDK's when its
// data has rsys_src "orcl" (as PIONotificationManager.isResponsysPush reads it), and handling one
// records its data.
package com.evdenor.manager

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class EvdeNorManager private constructor(val context: Context) {
    var isRegistered = false
        private set
    var userId: String? = null
        private set
    val handledMessages = mutableListOf<Map<String, String>>()

    fun registerApp(useLocation: Boolean) {
        isRegistered = true
    }

    fun registerUserId(userId: String) {
        this.userId = userId
    }

    fun unregisterUserId() {
        userId = null
    }

    fun isResponsysPush(message: RemoteMessage): Boolean =
        message.data[SOURCE_KEY].equals(SOURCE, ignoreCase = true)

    fun handleMessage(message: RemoteMessage) {
        if (isResponsysPush(message)) handledMessages += message.data
    }

    companion object {
        private const val SOURCE_KEY = "rsys_src"
        private const val SOURCE = "orcl"
        @Volatile private var instance: EvdeNorManager? = null

        @JvmStatic
        fun getInstance(context: Context): EvdeNorManager =
            instance ?: synchronized(this) {
                instance ?: EvdeNorManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}
