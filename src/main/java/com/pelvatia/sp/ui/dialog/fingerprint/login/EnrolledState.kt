package com.pelvatia.sp.ui.dialog.fingerprint.login

/**
 * Values representing whether the user has decided that they would enroll in fingerprint login
 */
enum class EnrolledState {
    /**
     * NOT_ASKED means the user has given neither a yes nor a no answer yet.
     */
    YES, NO, NOT_ASKED
}
