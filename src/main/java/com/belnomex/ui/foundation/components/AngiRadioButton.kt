/*
 * Radio button that always builds itself under the angi_radio_button theme overlay and takes its
 * default style from radioButtonAngiStyle.
 */
package com.belnomex.ui.foundation.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import com.belnomex.ui.foundation.R

class AngiRadioButton : AppCompatRadioButton {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors both end here, and defStyleAttr is not passed on, so
     * radioButtonAngiStyle is always the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(
                    ContextThemeWrapper(
                            context,
                            R.style.angi_radio_button
                    ),
                    attrs,
                    R.attr.radioButtonAngiStyle
            )
}
