/*
 * Provides an ExtendedFloatingActionButton with the primary floating look and no extra behavior.
 */
package com.belnomex.ui.components.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.belnomex.ui.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The context is wrapped with the base_button_primary_floating overlay, and
 * primaryButtonFloatingAngiStyle is the default style attribute, so XML attributes take precedence
 * over both.
 */
@Instrumented
class PrimaryFloatingButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : ExtendedFloatingActionButton(
    ContextThemeWrapper(context, R.style.base_button_primary_floating),
    attributeSet,
    R.attr.primaryButtonFloatingAngiStyle
)
