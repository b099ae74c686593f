/*
 * Navigation action that opens FingerprintEnrollDialog, carrying two optional actions of any type,
 * both null by default.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.enroll

import com.pelvatia.mobile.core.navigation.NavigateTo

data class ShowFingerprintEnrollDialog(
    val enrollmentCompleteAction: Any? = null,
    val userPasswordAction: Any? = null
) : NavigateTo(FingerprintEnrollDialog)
