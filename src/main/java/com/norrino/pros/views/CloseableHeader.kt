/*
 * A header bar that inflates its layout into itself and reads its title and background from the
 * CloseableHeader styleable attributes. Taps on its close button go to a listener that callers can
 * set, replace or clear at any time.
 */
package com.norrino.pros.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewCloseableHeaderBinding

@Instrumented
class CloseableHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var onCloseClickListener: (() -> Unit)? = null
    private val binding: ViewCloseableHeaderBinding

    init {
        binding = ViewCloseableHeaderBinding.inflate(LayoutInflater.from(context), this)
        context.obtainStyledAttributes(attrs, R.styleable.CloseableHeader).run {
            binding.closeableHeaderTitle.text = getString(R.styleable.CloseableHeader_title) ?: ""
            // When the layout gives no android:background, the gray_6 color resource is used
            // instead.
            background = getDrawable(R.styleable.CloseableHeader_android_background)
                ?: AppCompatResources.getDrawable(context, R.color.gray_6)
            recycle()
        }
        // The lambda reads the field on each tap, so a listener set after init still works; with
        // none set, a tap does nothing.
        binding.closeableHeaderCloseButton.setOnClickListener { view: View? ->
            onCloseClickListener?.invoke()
        }
        elevation = context.resources.getDimension(R.dimen.closeable_header_elevation)
    }

    fun setOnCloseClickListener(listener: (() -> Unit)?) {
        onCloseClickListener = listener
    }

    fun setTitle(title: String?) {
        binding.closeableHeaderTitle.text = title
    }

}
