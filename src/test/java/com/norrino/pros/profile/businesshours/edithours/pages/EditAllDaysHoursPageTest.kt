/*
 * Checks that picking midnight as the closing time on the all-days page is saved as 24 * 60
 * minutes, not 0, alongside the default opening time. A reflective proxy stands in for the
 * presenter: it answers the few calls made while the page binds and records the save callback's
 * first two arguments. The page is inflated from its own layout and bound before the picker is set
 * and save is clicked.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.utilities.di.ResourceProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hours page lets midnight, the end of the day, be picked as the closing time after a morning opening. */
@RunWith(RobolectricTestRunner::class)
class EditAllDaysHoursPageTest {

    /**
     * The layout is inflated with this themed context, so its views resolve attributes from the
     * app theme rather than the bare application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.HAProTheme)

    @Test
    fun midnightPickedAsTheClosingTimeIsSavedAsTheEndOfTheDay() {
        // Stays null if the click never reaches onAllDaysHoursSaveClicked, so the assertion then
        // fails against null.
        var saved: Pair<Any?, Any?>? = null
        // Only the resource provider and the two text getters get real answers; every other
        // presenter call returns null.
        val presenter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileBusinessHoursEditHoursPresenter::class.java)) { _, method, args ->
            when (method.name) {
                "getResourceProvider" -> ResourceProvider(context)
                "getAllDaysHeaderText", "getSingleDayDoneButtonText" -> ""
                "onAllDaysHoursSaveClicked" -> { saved = args[0] to args[1]; null }
                else -> null
            }
        } as ProfileBusinessHoursEditHoursPresenter
        val page = EditAllDaysHoursPage(presenter)
        val view = LayoutInflater.from(context).inflate(page.layoutId, null)
        // Binding needs the view inflated from page.layoutId, because the picker and the save
        // button live in that view.
        page.bindView(view)

        // Hour 0 stands for midnight here: with a morning opening, the expected close is 24 * 60 =
        // 1440 minutes, the end of the day.
        page.closingTimePicker.hour = 0
        view.requireViewById<View>(R.id.profileBusinessHoursEditDaySaveButton).performClick()

        assertEquals(DayOfWeek.DEFAULT_OPENING_TIME_MINUTES to 24 * 60, saved)
    }
}
