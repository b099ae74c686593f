package com.pelvatia.sp.ui.covidupdates

import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.openProfileDetails
import com.pelvatia.sp.tap
import com.pelvatia.sp.type
import com.pelvatia.sp.untilTrue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Profile details' health and safety measures: the business's COVID properties, changed and saved to it. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class CovidUpdateStartTest {

    private val app = ApplicationProvider.getApplicationContext<SPApp>()
    /**
     * A getter, so each use reads SpTestApp's current backend rather than one captured when the
     * test object was built.
     */
    private val backend get() = SpTestApp.backend

    @Test
    fun aChangedPropertyIsSavedToTheBusinessAndShownWhenOpenedAgain() {
        val activity = openProfileDetails(app)
        val profile = "/gateway/service-provider-profile/v3/serviceprovider/4242/profile"
        // Adds a properties array to the stored profile JSON, replacing any properties key already
        // there. The screen then opens with masks checked, limited services chosen and its detail
        // text filled.
        backend.put(profile, JsonObject(backend.get(profile)!!.jsonObject + ("properties" to Json.parseToJsonElement(
            """[{"name": "COVID-19-WearMasksGloves", "value": "true"}, {"name": "COVID-19-WorkAvailability", "value": "Offering Limited Services"},
               {"name": "COVID-19-AvailabilityDetail", "value": "Estimates by video"}]"""))).toString())

        tap(activity.findViewById(R.id.health_safety_button))
        var screen = awaitView<CovidUpdateScreenView>(activity)
        // Waits on the checkbox because the profile arrives asynchronously; the two checks after
        // it run only once the form is filled.
        untilTrue { screen.findViewById<CheckBox>(R.id.masks_cb).isChecked }
        assertTrue(screen.findViewById<RadioButton>(R.id.limited_rb).isChecked)
        assertEquals("Estimates by video", screen.findViewById<EditText>(R.id.services_details_limited_edit_text).text.toString())

        tap(screen.findViewById(R.id.video_cb))
        tap(screen.findViewById(R.id.temp_closed_rb))
        val detail = screen.findViewById<EditText>(R.id.services_details_temp_closed_edit_text)
        // Choosing the temporarily-closed radio button reveals its detail field, so the test waits
        // until the field is shown before typing into it.
        untilTrue { detail.isShown }
        type(detail, "Closed until March")
        tap(screen.findViewById(R.id.save_changes_btn))
        // Saving moves navigation off this screen. Waiting for that puts the save's request before
        // the read of the received requests below.
        untilTrue { app.store.currentState().rootNavigation.top.key != CovidUpdateScreen }
        // Takes the body of the last request to the properties endpoint as text. Each expected
        // property is then looked for as a compact JSON substring, so the check depends on the
        // body being serialized without spaces.
        val sent = backend.received.last { it.path.endsWith("/service_provider/4242/properties") }.body
        // ExteriorWorkOnly was never set and is still expected as false, so the save also sends
        // properties the form did not touch.
        listOf("COVID-19-VideoCalling" to "true", "COVID-19-WearMasksGloves" to "true", "COVID-19-ExteriorWorkOnly" to "false",
            "COVID-19-WorkAvailability" to "Temporarily Closed", "COVID-19-AvailabilityDetail" to "Closed until March").forEach { (name, value) ->
            assertTrue(sent, """{"name":"$name","value":"$value"}""" in sent)
        }

        tap(activity.findViewById(R.id.health_safety_button))
        // The type argument is inferred from the declared type of screen.
        screen = awaitView(activity)
        untilTrue { screen.findViewById<CheckBox>(R.id.video_cb).isChecked }
        assertTrue(screen.findViewById<RadioButton>(R.id.temp_closed_rb).isChecked)
        assertEquals("Closed until March", screen.findViewById<EditText>(R.id.services_details_temp_closed_edit_text).text.toString())
    }
}
