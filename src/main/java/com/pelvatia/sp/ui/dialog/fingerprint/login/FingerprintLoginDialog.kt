package com.pelvatia.sp.ui.dialog.fingerprint.login

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.pelvatia.mobile.core.flow.Dialog

/**
 * Dialog to prompt the user to use their fingerprint to log in.
 */
object FingerprintLoginDialog : Dialog() {
    /**
     * Builds a new FingerprintLoginDialogView each time a view is requested.
     */
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        FingerprintLoginDialogView(context, attrs)
}
