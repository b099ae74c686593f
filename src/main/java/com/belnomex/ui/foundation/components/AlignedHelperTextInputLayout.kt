/*
 * Text input layout that sets the inner edit text's padding at two points: once after inflation
 * and again after every layout pass.
 */
package com.belnomex.ui.foundation.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.belnomex.ui.foundation.R as FoundationR

class AlignedHelperTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

  /**
   * After inflation, the left side gets zero and the top and bottom get margin_2, while the
   * current end padding is reused as the right value.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    editText?.setPadding(0, resources.getDimensionPixelSize(FoundationR.dimen.margin_2),
            editText?.paddingEnd ?: 0, resources.getDimensionPixelSize(FoundationR.dimen.margin_2))
  }

  /**
   * This runs after the superclass lays out its children, so the margin_2 left padding set here
   * replaces the zero set at inflation.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    editText?.setPadding(resources.getDimensionPixelSize(FoundationR.dimen.margin_2),
            resources.getDimensionPixelSize(FoundationR.dimen.margin_2),
            editText?.paddingEnd ?: 0, resources.getDimensionPixelSize(FoundationR.dimen.margin_2))
  }
}
