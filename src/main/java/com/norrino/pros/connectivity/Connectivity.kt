/*
 * Turns default-network callbacks from the system connectivity service into a flow of online
 * flags, and each change also sets isOnline and sends an analytics event. observe registers one
 * callback per collection and keeps the latest one in callback, so unregisterCallback can stop it
 * early. Closing the flow then unregisters it again and ignores the error this raises.
 */
package com.norrino.pros.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Singleton
class Connectivity @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsInterface: AnalyticsInterface
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var callback: ConnectivityManager.NetworkCallback? = null
    /**
     * Null until a callback first reports; after that it holds the last reported status.
     */
    var isOnline: Boolean? = null

    fun reportOnlineStatus(isOnline: Boolean) {
        this.isOnline = isOnline
        // The event name is lowercased, giving for example "connection status: online".
        val connectionStatus = (if ( isOnline) "Connection Status: Online" else "Connection Status: Offline").lowercase()
        analyticsInterface.trackEvent(eventName = connectionStatus, additionalProperties = mutableMapOf())
    }

    // Emits the default network's availability until the collector stops, then unregisters the callback.
    fun observe(): Flow<Boolean>{
        // distinctUntilChanged drops repeats: onLost followed by onUnavailable emits false once,
        // though analytics is still tracked twice.
        return callbackFlow {
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    reportOnlineStatus(true)
                    // send suspends, so the non-suspending callback launches a coroutine in the
                    // producer scope to emit.
                    launch {
                        send(true)
                    }

                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    reportOnlineStatus(false)
                    launch {
                        send(false)
                    }
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    reportOnlineStatus(false)
                    launch {
                        send(false)
                    }
                }
            }

            callback = networkCallback
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            awaitClose {
                // Clears the shared field only when no later collection has replaced it.
                if (callback === networkCallback) callback = null
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                } catch (e: IllegalArgumentException) {
                    // Already unregistered through unregisterCallback.
                }
            }
        }.distinctUntilChanged()
    }


    /**
     * Unregisters only the most recent callback; its flow stays open but receives no further
     * updates.
     */
    fun unregisterCallback(){
        callback?.let {
            connectivityManager.unregisterNetworkCallback(it)
            callback=null
        }
    }
}
