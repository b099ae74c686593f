/*
 * Provides a MaterialButton with the small neutral secondary look and no behavior of its own.
 */
package com.belnomex.ui.components.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.belnomex.ui.R
import com.google.android.material.button.MaterialButton
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The context is wrapped with base_button_secondary_neutral_small, and
 * secondaryNeutralButtonSmallAngiStyle serves as the default style attribute, so layout XML
 * attributes take precedence.
 */
@Instrumented
class SecondaryNeutralSmallButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : MaterialButton(
    ContextThemeWrapper(
        context,
        R.style.base_button_secondary_neutral_small
    ),
    attributeSet,
    R.attr.secondaryNeutralButtonSmallAngiStyle
)
