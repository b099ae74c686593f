package com.norrino.pros.views

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.databinding.ActivityRequestPaymentCongratsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountdownViewTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun emptiesItsIndicatorOverTheGivenTimeAndThenCallsBack() {
        val countdown = ActivityRequestPaymentCongratsBinding.inflate(LayoutInflater.from(context))
            .requestPaymentCongratsCloseButton
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        var done = false

        countdown.startCountdown(owner, 4000) { done = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val halfway = countdown.binding.countdownCloseIndicator.progress
        assertTrue("progress $halfway", halfway in 400..600)
        assertFalse(done)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(0, countdown.binding.countdownCloseIndicator.progress)
        assertTrue(done)
    }
}
