/*
 * Runs the signed-in SP app to Home and dispatches ShowRadioSelectionDialog with three items and a
 * callback that records the item picked. It then waits for the dialog view and checks its title
 * and the labels of its rows. It taps the third row and then Save, and checks that the callback
 * got that item and that Home is back on top of the root navigation.
 */
package com.pelvatia.mobile.core.ui.dialog.radioselection

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class)
class RadioSelectionDialogStartTest {

    /** Over Home, the dialog lists its choices; the one tapped is reported on Save, and the dialog closes. */
    @Test
    fun theChoiceTappedIsReportedOnSave() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        // launch starts the app's launcher activity; awaitView then waits until Home is attached.
        val activity = launch(app)
        awaitView<HomeView>(activity)
        // Set only by the onRadioSelectionMade callback.
        var picked: RadioSelectionItem? = null
        // Weekly is the only item given true as its second argument.
        val items = mutableListOf(RadioSelectionItem("Daily", key = "d"), RadioSelectionItem("Weekly", true, "w"),
            RadioSelectionItem("Monthly", key = "m"))
        app.store.dispatch(ShowRadioSelectionDialog(title = "How often?", items = items, onRadioSelectionMade = { picked = it }))

        val dialog = awaitView<RadioSelectionDialogView>(activity)
        assertEquals("How often?", dialog.findViewById<TextView>(R.id.title).text.toString())
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerview)
        // The rows are laid out asynchronously, so the test waits for all three before it reads
        // them.
        untilTrue { list.childCount == 3 }
        assertEquals(listOf("Daily", "Weekly", "Monthly"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.label).text.toString() })

        // Index 2 is the Monthly row, which matches items[2] below.
        tap(list.getChildAt(2))
        tap(dialog.findViewById(R.id.positive_button))
        assertEquals(items[2], picked)
        // Closing can come after the callback, so the test waits before asserting the root screen.
        untilTrue { app.store.currentState().rootNavigation.top.key == HomeScreen }
        assertEquals(HomeScreen, app.store.currentState().rootNavigation.top.key)
    }
}
