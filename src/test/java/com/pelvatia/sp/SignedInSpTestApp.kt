package com.pelvatia.sp

/** The SP app started by a user who signed in before (their session saved on the device). */
class SignedInSpTestApp : SpTestApp() {
    override fun savedSession() = signedIn(EMAIL)

    companion object {
        const val EMAIL = "pat.pro@example.com"
    }
}
