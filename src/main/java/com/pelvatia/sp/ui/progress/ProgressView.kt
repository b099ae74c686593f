/*
 * FrameLayout that inflates the progress-bar layout into itself when constructed.
 */
package com.pelvatia.sp.ui.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.sp.databinding.ViewProgressBarBinding

class ProgressView(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * With attachToRoot true, the inflated views become children of this view without a separate
     * addView call.
     */
    val b: ViewProgressBarBinding = ViewProgressBarBinding.inflate(LayoutInflater.from(context),
            this, true)
}
