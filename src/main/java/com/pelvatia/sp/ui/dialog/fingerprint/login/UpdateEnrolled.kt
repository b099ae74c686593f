/*
 * Message carrying a new EnrolledState, compared by value as a data class.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.login

data class UpdateEnrolled(val enrolledState: EnrolledState)
