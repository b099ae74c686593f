/*
 * Text input layout that resets its edit text's padding so the helper text lines up with the typed
 * text.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import com.belnomex.ui.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Aligns the helper text with a text of an input.
 */
class AlignedHelperTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * After inflation the start padding is zero, the top and bottom padding use margin_2, and the
     * end padding is kept.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        editText?.setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.margin_2),
            editText?.paddingEnd ?: 0,
            resources.getDimensionPixelSize(R.dimen.margin_2)
        )
    }

    /**
     * Every layout pass runs after inflation and replaces that padding, setting the start padding
     * to margin_2 as well; the end padding keeps its current value, or 0 when there is no edit
     * text.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        editText?.setPadding(
            resources.getDimensionPixelSize(R.dimen.margin_2),
            resources.getDimensionPixelSize(R.dimen.margin_2),
            editText?.paddingEnd ?: 0,
            resources.getDimensionPixelSize(R.dimen.margin_2)
        )
    }
}
