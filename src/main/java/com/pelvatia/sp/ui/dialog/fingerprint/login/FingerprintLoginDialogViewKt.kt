/*
 * Selects the fingerprintLogin slice of AppState as the dialog's view model.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.login

import com.pelvatia.sp.data.redux.AppState

fun AppState.toFingerprintLoginDialogViewModel() = fingerprintLogin
