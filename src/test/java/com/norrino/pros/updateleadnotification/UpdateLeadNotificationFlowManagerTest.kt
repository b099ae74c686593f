/*
 * Collects the manager's event flow on the main thread and advances Robolectric's main-looper
 * clock by hand after notifyUpdate. At 400 ms nothing has arrived, and after another 100 ms
 * exactly one event with value 1 has.
 */
package com.norrino.pros.updateleadnotification

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateLeadNotificationFlowManagerTest {

    @Test
    fun aLeadUpdateReachesItsListenerHalfASecondLater() {
        val manager = UpdateLeadNotificationFlowManager()
        val events = mutableListOf<Int>()
        // Main.immediate starts collecting at once on the test's main thread, so the collector is
        // listening before notifyUpdate.
        val listener = CoroutineScope(Dispatchers.Main.immediate).launch { manager.event.collect { events += it } }

        manager.notifyUpdate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(emptyList<Int>(), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(1), events)
        listener.cancel()
    }
}
