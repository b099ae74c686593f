/*
 * Tests the countdown close button from the payment congrats layout. startCountdown takes a
 * lifecycle owner, a duration in milliseconds and a callback, and the callback fires once the
 * indicator's progress reaches zero. A LifecycleRegistry driven by hand is the owner, so each test
 * sets the lifecycle state itself. The main looper's clock is then advanced past the duration to
 * let the countdown finish.
 */
package com.norrino.pros.views

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.databinding.ActivityRequestPaymentCongratsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountdownViewTest {

    /**
     * The layouts are inflated with HAProTheme applied to the application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.HAProTheme)

    /**
     * Owner exposes its registry so a test can move the lifecycle state directly.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun callsBackWithItsIndicatorEmptyOnceTheTimeIsUp() {
        val binding = ActivityRequestPaymentCongratsBinding.inflate(LayoutInflater.from(context))
        // The countdown starts from a post, which runs once the view is in a window.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(binding.root)
        val countdown = binding.requestPaymentCongratsCloseButton
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        var done = false

        // 4000 ms of countdown against 4500 ms of looper time leaves 500 ms of margin. The
        // callback must not have fired before the clock moves.
        countdown.startCountdown(owner, 4000) { done = true }
        assertFalse(done)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500))
        assertEquals(0, countdown.binding.countdownCloseIndicator.progress)
        assertTrue(done)
    }

    @Test
    fun aCountdownStartedAgainAfterAStopRunsOnceTheOwnerResumes() {
        val binding = ActivityRequestPaymentCongratsBinding.inflate(LayoutInflater.from(context))
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(binding.root)
        val countdown = binding.requestPaymentCongratsCloseButton
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        var done = false

        // The first countdown is started and stopped while the owner is only STARTED; its empty
        // callback is never checked.
        countdown.startCountdown(owner, 4000) { }
        countdown.stopCountdown()
        countdown.startCountdown(owner, 1000) { done = true }
        // The owner reaches RESUMED only after the second start. The 1000 ms countdown must then
        // finish within 1500 ms of looper time, but not before.
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertFalse(done)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(done)
    }
}
