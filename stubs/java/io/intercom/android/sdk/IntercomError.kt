// Stand-in for Intercom's Android SDK (see Intercom.kt): why a call failed.
package io.intercom.android.sdk

class IntercomError(val errorCode: Int, val errorMessage: String)
