// Stand-in for Intercom's push client (io.intercom.android.sdk.push; the SDK is not served, see
// ../Intercom.kt): the calls of the SP app's MainMessagingService. The device token is kept on the
// client; a push is Intercom's when its data names Intercom's SDK as its receiver, and handling one
// hands it to the Intercom client, which counts it.
package io.intercom.android.sdk.push

import android.app.Application
import io.intercom.android.sdk.Intercom

class IntercomPushClient {

    fun sendTokenToIntercom(application: Application, token: String) {
        deviceToken = token
    }

    fun isIntercomPush(data: Map<String, String>): Boolean = data["receiver"] == "intercom_sdk"

    fun handlePush(application: Application, data: Map<String, String>) {
        if (isIntercomPush(data)) Intercom.client().handlePushMessage()
    }

    companion object {
        /** The last device token sent to Intercom. */
        @JvmStatic
        var deviceToken: String? = null
            private set
    }
}
