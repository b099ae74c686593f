/*
 * Navigation target that opens FingerprintLoginDialog through a single shared object instance.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.login

import com.pelvatia.mobile.core.navigation.NavigateTo

object ShowFingerprintLoginDialog : NavigateTo(FingerprintLoginDialog)
