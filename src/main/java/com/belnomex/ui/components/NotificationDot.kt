/*
 * Custom view that inflates a count badge into itself and keeps it hidden until setCount receives
 * a positive number, capping the displayed text.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.belnomex.ui.databinding.AngiNotificationDotBinding

public class NotificationDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = AngiNotificationDotBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        binding.root.isVisible = false
    }

    public fun setCount(count: Int) {
        // The count is clamped to 0..100: 42 shows "42", 150 becomes 100 and shows "99+", and -3
        // becomes 0, which hides the dot.
        val actualCount = count.coerceIn(0, 100)
        binding.root.isVisible = actualCount > 0
        binding.count.text = actualCount.takeIf { it < 100 }?.toString() ?: "99+"
    }
}
