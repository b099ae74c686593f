/*
 * Checks that HaBottomSheetViewModel.itemClicked delivers only the values set after an observer
 * subscribes, delivers each of them in order, and delivers nothing once clearLiveEventsSubscribers
 * has been called for that owner.
 */
package com.norrino.pros.dialogs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HaBottomSheetViewModelTest {

    /**
     * A hand-built owner held at RESUMED, so its observer counts as active and receives each value
     * as soon as it is set.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun anItemClickReachesTheScreenOnceAndNotAfterItClearsItsSubscribers() {
        val model = HaBottomSheetViewModel()
        model.itemClicked.value = 1 // before anyone listens: not replayed
        val clicks = mutableListOf<Int>()
        model.itemClicked.observe(owner) { clicks += it }

        model.itemClicked.value = 2
        model.itemClicked.value = 3
        assertEquals(listOf(2, 3), clicks)

        model.clearLiveEventsSubscribers(owner)
        model.itemClicked.value = 4
        assertEquals(listOf(2, 3), clicks)
    }
}
