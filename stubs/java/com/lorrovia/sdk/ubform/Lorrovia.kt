// Stand-in for the feedback SDK's Lorrovia entry point (the registry doesn't serve the SDK): only the
// members the app calls. It keeps the app id, the custom variables, the sent events and the
// fragment manager that forms would show in, in memory; it shows no form, as there is no form server.
package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager

object Lorrovia {
    var appId: String? = null
        private set
    val customVariables: MutableMap<String, Any?> = mutableMapOf()
    val sentEvents = mutableListOf<String>()
    var fragmentManager: FragmentManager? = null
        private set

    fun initialize(
        context: Context,
        appId: String,
        httpClient: Any?,
        callback: LorroviaReadyCallback?,
    ) {
        this.appId = appId
        callback?.onLorroviaInitialized()
    }

    fun sendEvent(context: Context, event: String) {
        sentEvents += event
    }

    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }
}
