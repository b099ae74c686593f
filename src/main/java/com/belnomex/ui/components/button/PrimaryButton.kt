/*
 * Provides a MaterialButton with the primary look and adds no behavior beyond construction.
 */
package com.belnomex.ui.components.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.belnomex.ui.R
import com.google.android.material.button.MaterialButton
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The context is themed with base_button_primary, and primaryButtonAngiStyle acts as the default
 * style attribute, so attributes set in layout XML still win.
 */
@Instrumented
class PrimaryButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : MaterialButton(
    ContextThemeWrapper(
        context,
        R.style.base_button_primary
    ),
    attributeSet,
    R.attr.primaryButtonAngiStyle
)
