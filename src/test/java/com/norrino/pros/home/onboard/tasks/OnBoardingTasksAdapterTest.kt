/*
 * Tests OnBoardingTasksAdapter alone in a bare Activity. A RecyclerView with a LinearLayoutManager
 * shows what updateTasks is given, and a second call with a shorter list must leave only that
 * list's rows, with the right content.
 */
package com.norrino.pros.home.onboard.tasks

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnBoardingTasksAdapterTest {

    /**
     * The name becomes the title "Task <name>", which the last assertion reads back.
     */
    private fun task(name: String) = OnBoardingTaskInfoItem(name, "Task $name", "", 1, Lifetime.TILL_COMPLETE, null)

    /** A reload with fewer tasks (one completed and dropped) shows only the tasks left, as the home screen does on resume. */
    @Test
    fun aShorterListShowsOnlyItsTasks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The click callback does nothing here, since no tap is made.
        val adapter = OnBoardingTasksAdapter { _, _, _ -> }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.updateTasks(listOf(task("a"), task("b"), task("c")))
        // Idles 1 s so queued list updates and layout run before the rows are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // childCount counts laid-out rows, and all three fit in the window.
        assertEquals(3, list.childCount)

        adapter.updateTasks(listOf(task("b")))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(1, list.childCount)
        // The one row left must show b, so the list drops a and c rather than just trimming its
        // end.
        assertEquals("Task b", list.getChildAt(0).findViewById<TextView>(R.id.item_on_boarding_title).text.toString())
    }
}
