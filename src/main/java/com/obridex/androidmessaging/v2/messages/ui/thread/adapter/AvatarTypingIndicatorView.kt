package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.obridex.androidmessaging.databinding.ChatTypingIndicator2Binding
import com.obridex.androidmessaging.v2.core.ui.Avatar

class AvatarTypingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ChatTypingIndicator2Binding.inflate(LayoutInflater.from(context), this, true)

    private var currentDot = 0
    private val lightDotColor =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_300))
    private val darkDotColor =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_400))
    private val dots = arrayOf(binding.dot1, binding.dot2, binding.dot3)

    /**
     * Bound to the main looper, so tint changes always run on the UI thread whoever calls
     * startAnimation.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val animationRunnable = object : Runnable {
        // Each tick darkens one dot and reposts itself, so currentDot cycles 0, 1, 2, 0. Each dot
        // stays dark for 300 ms, and a full cycle takes 900 ms.
        override fun run() {
            // Reset all dots to the light color
            for (dot in dots) {
                dot.backgroundTintList = lightDotColor
            }

            // Set the current dot to dark
            dots[currentDot].backgroundTintList = darkDotColor

            // Move to the next dot
            currentDot = (currentDot + 1) % dots.size

            // Loop the animation
            handler.postDelayed(this, 300) // Adjust speed as needed
        }
    }

    init {
        // The animation starts at construction, so an inflated view animates without an explicit
        // start call.
        startAnimation()
    }

    fun startAnimation() {
        handler.post(animationRunnable)
    }

    fun cancelAnimation() {
        // The runnable reposts itself, so only removing it from the queue stops the loop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarted on attach, clearing any pending tick first so only one loop runs.
        cancelAnimation()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopped on detach so the self-reposting runnable doesn't keep running and holding this
        // view while off screen.
        cancelAnimation()
    }

    // Set the avatar using an Avatar object
    fun setAvatar(avatar: Avatar) {
        binding.avatarIcon.setAvatar(avatar)
    }
}
