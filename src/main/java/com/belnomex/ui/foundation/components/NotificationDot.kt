/*
 * Badge that shows a count only when the count is positive, hides itself otherwise and caps large
 * counts at a 99+ label.
 */
package com.belnomex.ui.foundation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.databinding.AngiNotificationDotBinding

class NotificationDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = AngiNotificationDotBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.visibility = View.GONE
    }

    fun setCount(count: Int) {
        // For example, -3 becomes 0 and hides the badge, 42 shows as 42, and 250 becomes 100,
        // which shows as 99+.
        val displayCount = count.coerceIn(0, 100)
        binding.root.visibility = if (displayCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.count.text = if (displayCount < 100) {
            displayCount.toString()
        } else {
            "99+"
        }
    }
}
