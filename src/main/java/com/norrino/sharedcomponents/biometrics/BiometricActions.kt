package com.norrino.sharedcomponents.biometrics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BiometricActions {
    // show fingerprint sensor, for user to log in
    fun showPrompt()


    fun dismissPrompt()


    /**
     * BiometricViewModel calls this only when both arrays are non-empty.
     */
    fun fillCredentials(username: ByteArray, password: ByteArray)

    fun onCredentialsSaved()


    fun onCipherMissing()
}
