/*
 * Radio button styled by wrapping the context in the angi_radio_button theme and always passing
 * radioButtonAngiStyle as the default style attribute.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import com.belnomex.ui.R

class AngiRadioButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(ContextThemeWrapper(context, R.style.angi_radio_button), attributeSet, R.attr.radioButtonAngiStyle)
