// Stand-in for Intercom's Android SDK (see Intercom.kt): the result of a user login.
package io.intercom.android.sdk

interface IntercomStatusCallback {
    fun onSuccess()

    fun onFailure(intercomError: IntercomError)
}
