/*
 * An image view that starts hidden and always measures to zero size, so it takes no layout space
 * even if made visible.
 */
package com.norrino.pros.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class TestSettingsButton
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        visibility = View.GONE
    }

    public override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // instead of calling super, always reports a zero size
        setMeasuredDimension(0, 0)
    }
}
