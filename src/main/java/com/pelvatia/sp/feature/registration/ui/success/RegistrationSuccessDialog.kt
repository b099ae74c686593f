/*
 * Registers the registration success view as a flow dialog; it overrides no analytics.
 */
package com.pelvatia.sp.feature.registration.ui.success

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object RegistrationSuccessDialog : Dialog() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RegistrationSuccessView(context, attrs)
}
