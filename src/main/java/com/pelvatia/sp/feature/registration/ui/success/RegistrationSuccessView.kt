/*
 * Frame layout that inflates the registration success layout into itself and exposes the binding
 * as b.
 */
package com.pelvatia.sp.feature.registration.ui.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.sp.databinding.ScreenRegistrationSuccessBinding

class RegistrationSuccessView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    val b: ScreenRegistrationSuccessBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated views directly as children of this frame.
        b = ScreenRegistrationSuccessBinding.inflate(inflater, this, true)
    }
}
