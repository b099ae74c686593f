/*
 * A hexagon step marker that shows either a step number or an icon over a blue or gray background.
 * Active steps show the number on blue, inactive steps show the number on gray, and completed
 * steps show the icon on gray. Backgrounds switch by cross-fading the alpha of the two layers. The
 * number and icon switch by shrinking one child's scaleX to 0 and then growing the other's to 1.
 * Each change is either animated or applied at once. tiltRight wobbles the whole view through
 * three short chained rotations.
 */
package com.norrino.pros.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.ViewHexagonStepBinding

@Instrumented
class HexagonStepView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: ViewHexagonStepBinding = ViewHexagonStepBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Length of a background fade in milliseconds; text and icon swaps split it into two 125 ms
     * halves, and the second half starts 125 ms late so the two run back to back.
     */
    private val animationDuration: Long = 250;

    fun setActiveStep(step: Int, animate: Boolean = true) {
        showBlueBackground(animate)
        // The text changes at once, even when animating, so a number that is already showing
        // switches without any transition.
        binding.hexagonText.text = "$step"
        animateTextVisibility(animate)
    }

    fun setInactiveStep(step: Int, animate: Boolean = true) {
        showGrayBackground(animate)
        binding.hexagonText.text = "$step"
        animateTextVisibility(animate)
    }

    /**
     * Rotates to 20°, then to -20°, then back to 0°, each over 50 ms, and each step starts in the
     * previous step's end action, so one wobble lasts about 150 ms.
     */
    fun tiltRight() {
        this.animate()
            .rotation(20f)
            .setDuration(HOVER_ANIMATION_DURATION)
            .withEndAction {
                tiltLeft(this)
            }
    }

    private fun tiltLeft(view: HexagonStepView) {
        view.animate()
            .rotation(-20f)
            .setDuration(HOVER_ANIMATION_DURATION)
            .withEndAction {
                resetTilt(view)
            }
    }

    private fun resetTilt(view: HexagonStepView) {
        view.animate()
            .rotation(0f)
            .setDuration(HOVER_ANIMATION_DURATION)
    }

    fun animateIconVisibility(animate: Boolean) {
        if (animate) {
            // The text collapses horizontally in the first half while the icon waits out its
            // delay, so the two never show at full width together.
            binding.hexagonText.animate()
                .scaleX(0f)
                .setDuration(animationDuration / 2)
                .setStartDelay(0)
                .start()

            binding.hexagonIcon.animate()
                .scaleX(1f)
                .setDuration(animationDuration / 2)
                .setStartDelay(animationDuration / 2)
                .start()
        } else {
            binding.hexagonIcon.scaleX = 1f
            binding.hexagonText.scaleX = 0f
        }
    }

    /**
     * Mirror of animateIconVisibility with the roles swapped: the icon shrinks first, then the
     * text grows.
     */
    fun animateTextVisibility(animate: Boolean) {
        if (animate) {
            binding.hexagonIcon.animate()
                .scaleX(0f)
                .setDuration(animationDuration / 2)
                .setStartDelay(0)
                .start()

            binding.hexagonText.animate()
                .scaleX(1f)
                .setDuration(animationDuration / 2)
                .setStartDelay(animationDuration / 2)
                .start()
        } else {
            binding.hexagonText.scaleX = 1f
            binding.hexagonIcon.scaleX = 0f
        }
    }

    fun showBlueBackground(animate: Boolean) {
        if (animate) {
            // Both layers fade linearly over the same 250 ms, so when starting from the gray state
            // their alphas add to 1 throughout the fade.
            binding.hexagonBackgroundBlue.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setInterpolator(LinearInterpolator())
                .start()
            binding.hexagonBackgroundGray.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setInterpolator(LinearInterpolator())
                .start()
        } else {
            binding.hexagonBackgroundBlue.alpha = 1f
            binding.hexagonBackgroundGray.alpha = 0f
        }
    }

    fun showGrayBackground(animate: Boolean) {
        if (animate) {
            binding.hexagonBackgroundGray.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setInterpolator(LinearInterpolator())
                .start()
            binding.hexagonBackgroundBlue.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setInterpolator(LinearInterpolator())
                .start()
        } else {
            binding.hexagonBackgroundGray.alpha = 1f
            binding.hexagonBackgroundBlue.alpha = 0f
        }
    }

    /**
     * Keeps the gray background of an inactive step but shows the icon in place of the number; the
     * text keeps its last value while hidden.
     */
    fun setAsComplete(animate: Boolean = true) {
        showGrayBackground(animate)
        animateIconVisibility(animate)
    }
}

/**
 * Length of each tilt step in milliseconds, private to this file and shared by the three rotation
 * methods.
 */
private const val HOVER_ANIMATION_DURATION = 50L
