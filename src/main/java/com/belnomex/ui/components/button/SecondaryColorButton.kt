/*
 * Provides a MaterialButton with the colored secondary look and adds nothing beyond construction.
 */
package com.belnomex.ui.components.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.belnomex.ui.R
import com.google.android.material.button.MaterialButton
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The base_button_secondary_color overlay themes the context, and secondaryColorButtonAngiStyle is
 * the default style attribute, so attributes from layout XML override both.
 */
@Instrumented
class SecondaryColorButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : MaterialButton(
    ContextThemeWrapper(
        context,
        R.style.base_button_secondary_color
    ),
    attributeSet,
    R.attr.secondaryColorButtonAngiStyle
)
