/*
 * Runs MultiphaseProgressBarComponent inside the started app's MainActivity with native graphics,
 * so text is really measured. Each test adds a bar to the content view, waits for it to be laid
 * out and sets its values. It then waits until the bar's own global layout listeners are gone from
 * the view tree observer. Those listeners are counted by reflection on the observer.
 */
package com.norrino.pros.views

import android.view.ViewGroup
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The response-time bar (a Hilt view, here in the started app's first screen) as its values are set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so a long label wraps
class MultiphaseProgressBarComponentStartTest {

    /** The bar's own global layout listeners in its window's observer. */
    private fun MultiphaseProgressBarComponent.layoutListeners(): Int {
        // A null listener field means none were ever added, which counts as zero.
        val listeners = ReflectionHelpers.getField<Any?>(viewTreeObserver, "mOnGlobalLayoutListeners") ?: return 0
        // Only entries whose class name starts with the bar's class name count, which takes in its
        // nested and anonymous classes and leaves out other views' listeners.
        return ReflectionHelpers.getField<ArrayList<*>>(listeners, "mData")
            .count { it.javaClass.name.startsWith(MultiphaseProgressBarComponent::class.java.name) }
    }

    @Test
    fun eachValueSetLeavesNoLayoutListenerOnceTheBarIsLaidOut() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = MultiphaseProgressBarComponent(main)
        main.findViewById<ViewGroup>(android.R.id.content).addView(bar)
        // Values are set only after the first layout, so any listener they add must be removed by
        // a later layout pass.
        untilTrue { bar.isLaidOut }

        bar.userValue = 3f
        bar.userValueText = "3 hours"
        untilTrue { bar.layoutListeners() == 0 }
        assertEquals(0, bar.layoutListeners())
    }

    @Test
    fun aUserValueTextThatWrapsGetsTheZeroMatchConstraintWidth() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = MultiphaseProgressBarComponent(main)
        main.findViewById<ViewGroup>(android.R.id.content).addView(bar)
        untilTrue { bar.isLaidOut }

        // This text takes more than one line under real measuring, and then the label's width must
        // be 0, the ConstraintLayout match-constraint size.
        bar.userValueText = "Your typical response time is 3 hours, slower than most pros who answer leads in your area"
        untilTrue { bar.layoutListeners() == 0 }
        assertTrue(bar.binding.userValue.lineCount > 1)
        assertEquals(0, bar.binding.userValue.layoutParams.width)
    }
}
