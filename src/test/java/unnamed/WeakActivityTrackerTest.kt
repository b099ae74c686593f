/*
 * Checks that WeakActivityTracker ties an event to the activity that registered it: no other
 * activity matches it, and stopping that activity ends the match.
 */
package unnamed

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeakActivityTrackerTest {

    @Test
    fun anEventBelongsToItsActivityUntilThatActivityStops() {
        val survey = Robolectric.buildActivity(Activity::class.java).setup()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        // It is registered after both activities are set up, so its callbacks see only survey's
        // later pause and stop.
        survey.get().application.registerActivityLifecycleCallbacks(WeakActivityTracker)
        WeakActivityTracker.registerEvent("proLeadQuality", survey.get())

        assertTrue(WeakActivityTracker.isEventActivity("proLeadQuality", survey.get()))
        assertFalse(WeakActivityTracker.isEventActivity("proLeadQuality", other))

        survey.pause().stop()
        assertFalse(WeakActivityTracker.isEventActivity("proLeadQuality", survey.get()))
    }
}
