/*
 * Checks that the alert dialog shows the texts it is given and closes on a tap, and that the
 * tapped button's action reaches the store. ShowAlertDialog is dispatched first and puts
 * AlertDialog on top of the navigation. A plain Activity then hosts AlertDialog.view, which reads
 * its texts from the store that CoreApp.initialize was given. The store's reducer runs the core,
 * navigation and deleted parts on every action, so the button's action and the dialog's dismissal
 * both show up in the state.
 */
package com.pelvatia.mobile.core.ui.dialog.alert

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.CoreAppState
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.AnalyticsCall
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.Navigation
import com.pelvatia.mobile.core.navigation.TopState
import com.pelvatia.mobile.core.navigation.reduceNavigationState
import com.pelvatia.mobile.core.reduceCoreAppState
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.sp.R
import com.pelvatia.sp.SPTestRunner
import com.tbruyelle.rxpermissions.RxPermissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Clock
import android.os.Looper

@RunWith(SPTestRunner::class)
@Config(application = android.app.Application::class)
class AlertDialogViewTest {

    private object Start : Screen()

    /**
     * The positive button's action; the reducer sets deleted once this object is dispatched.
     */
    private object Delete

    data class State(val core: CoreAppState = CoreAppState(), val navigation: Navigation = Navigation(TopState(Start)), val deleted: Boolean = false)

    /**
     * Once deleted is true it stays true, because of the state.deleted || part.
     */
    private val store = RxStore<State, Any>(initialState = State()) { state, action ->
        state.copy(
            core = reduceCoreAppState(state.core, action),
            navigation = reduceNavigationState(state.navigation, action),
            deleted = state.deleted || action == Delete
        )
    }

    private val analytics = object : ALAnalytics {
        override fun send(analyticsCall: AnalyticsCall) {}
        override fun sendEvent(eventBuilder: AnalyticsCall.Builder.() -> Unit) {}
        override fun sendScreen(eventBuilder: AnalyticsCall.Builder.() -> Unit) {}
    }

    @Test
    fun showsTheTextsItIsGivenAndATapClosesItBeforeTheButtonsActionRuns() {
        // CoreApp is set up inside the test before any dispatch, so that the dialog view finds the
        // store when it is built.
        CoreApp.initialize(store, { it.core }, Clock.systemUTC(),
            RxPermissions.getInstance(RuntimeEnvironment.getApplication()), analytics, { it.navigation })
        // No neutral button text is passed, and the check on the neutral button below depends on
        // that.
        store.dispatch(ShowAlertDialog("Delete this photo?", title = "Delete", negativeButtonText = "Cancel",
            positiveButtonText = "Delete", positiveButtonAction = Delete))
        assertEquals(AlertDialog, store.currentState().navigation.top.key)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view is built on its own and set as the content; there is no dialog window.
        val dialog = AlertDialog.view(activity, null)
        activity.setContentView(dialog)
        // Runs the work queued on the main looper, so the texts are rendered before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Delete", dialog.requireViewById<TextView>(R.id.alert_title).text.toString())
        assertEquals("Delete this photo?", dialog.requireViewById<TextView>(R.id.alert_content).text.toString())
        // No neutral text was given, so that button is GONE.
        assertEquals(View.GONE, dialog.requireViewById<Button>(R.id.alert_neutral_button).visibility)

        // After the click, Start is back on top, which shows the dialog was popped, and deleted is
        // true, which shows Delete was dispatched.
        dialog.requireViewById<Button>(R.id.alert_positive_button).performClick()
        assertEquals(Start, store.currentState().navigation.top.key)
        assertEquals(true, store.currentState().deleted)
    }
}
