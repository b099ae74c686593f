package com.norrino.pros.utilities.chromecustomtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

/**
 * A Custom Tabs service connection that forwards its events to a weakly held
 * [ServiceConnectionCallback], so the binding does not keep the callback (an activity) alive.
 */
class ServiceConnection(connectionCallback: ServiceConnectionCallback) : CustomTabsServiceConnection() {

    private val connectionCallback = WeakReference(connectionCallback)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        connectionCallback.get()?.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        connectionCallback.get()?.onServiceDisconnected()
    }
}
