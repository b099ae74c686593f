/*
 * Caps the scroll view's measured height: a non-null fixedHeight forces exactly that height,
 * otherwise the view may grow only up to maxHeight, and width is measured unchanged.
 */
package com.teldaro.internal.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class SprigNestedScrollView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

	var fixedHeight: Int? = null
	var maxHeight: Int = Int.MAX_VALUE

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// fixedHeight wins over maxHeight, and the parent's incoming height spec is ignored either
		// way.
		val newHeightMeasureSpec = fixedHeight?.let { height ->
			MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
		} ?: MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
		super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
	}
}
