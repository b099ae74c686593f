/*
 * Checks both states of HexagonStepView with animation off, so the scale and alpha values are
 * already final when read. An active step shows its number at full scale over the blue background
 * with the icon shrunk to zero. A completed step reverses this: the icon over the gray background.
 */
package com.norrino.pros.views

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.databinding.OnboardingWelcomeLineItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HexagonStepViewTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsTheActiveStepNumberOnBlueThenTheIconOnGrayOnceComplete() {
        val step = OnboardingWelcomeLineItemBinding.inflate(LayoutInflater.from(context)).hexagonStepView

        // A delta of 0 means each scale and alpha must be exactly 0 or 1, as the end state is set
        // without animation.
        step.setActiveStep(2, animate = false)
        assertEquals("2", step.binding.hexagonText.text.toString())
        assertEquals(1f, step.binding.hexagonText.scaleX, 0f)
        assertEquals(0f, step.binding.hexagonIcon.scaleX, 0f)
        assertEquals(1f, step.binding.hexagonBackgroundBlue.alpha, 0f)
        assertEquals(0f, step.binding.hexagonBackgroundGray.alpha, 0f)

        // Completing after being active must swap every value, not only add the icon.
        step.setAsComplete(animate = false)
        assertEquals(0f, step.binding.hexagonText.scaleX, 0f)
        assertEquals(1f, step.binding.hexagonIcon.scaleX, 0f)
        assertEquals(1f, step.binding.hexagonBackgroundGray.alpha, 0f)
        assertEquals(0f, step.binding.hexagonBackgroundBlue.alpha, 0f)
    }
}
