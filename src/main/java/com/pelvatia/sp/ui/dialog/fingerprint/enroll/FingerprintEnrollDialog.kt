/*
 * Registers the enroll dialog with the flow framework, building a new FingerprintEnrollDialogView
 * whenever a view is requested.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.enroll

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object FingerprintEnrollDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = FingerprintEnrollDialogView(context, attrs)
}
