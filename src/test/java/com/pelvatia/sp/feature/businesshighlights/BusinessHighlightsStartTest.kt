/*
 * Holds two classes. The first stubs two highlight types, opens profile details, and reads the
 * checkboxes by their text. It then checks the one not yet set and submits, and waits for the
 * backend to hold both names. The second feeds the screen's reducer a templates request and then a
 * templates error, with no app.
 */
package com.pelvatia.sp.feature.businesshighlights

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsScreenState
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsTemplatesError
import com.pelvatia.sp.feature.businesshighlights.domain.BusinessHighlightsTemplatesRequest
import com.pelvatia.sp.feature.businesshighlights.domain.reduceBusinessHighlightsScreenState
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.openProfileDetails
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Profile details' Business highlights offers the highlight types, the business's own checked, and saves the choice. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class BusinessHighlightsStartTest {

    @Test
    fun aHighlightIsAddedToTheBusiness() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        SpTestApp.backend.put("/gateway/service-provider-profile/v1/business-highlight-types", """{"businessHighlightTypes": [
            {"businessHighlightTypeId": 1, "name": "Family owned", "description": null, "iconUrl": null},
            {"businessHighlightTypeId": 2, "name": "Veteran owned", "description": null, "iconUrl": null}]}""")
        val activity = openProfileDetails(app)

        activity.tap(R.id.business_highlights_button)
        // Exactly two checkboxes are expected, one for each stubbed type.
        idleUntil("the highlights") { activity.shown<android.widget.CheckBox>().size == 2 }
        // Keyed by label, so getValue throws if a type's checkbox is missing.
        val boxes = activity.shown<android.widget.CheckBox>().associateBy { it.text.toString() }
        // Family owned is checked before any click, so its state comes from the business's saved
        // highlights.
        assertTrue(boxes.getValue("Family owned").isChecked)
        // performClick toggles Veteran owned on.
        boxes.getValue("Veteran owned").performClick()
        activity.tap(R.id.business_highlights_submit_button)

        idleUntil("the highlights saved") {
            // The safe call allows for the path holding nothing yet. The stored list must name
            // both highlights, in this order.
            SpTestApp.backend.get("/gateway/service-provider-profile/v1/serviceprovider/4242/business-highlights")?.toString() ==
                """["Family owned","Veteran owned"]"""
        }
    }

}

/** The screen's reducer alone, without the app. */
class BusinessHighlightsReducerTest {
    /** A failed load of the business's highlights ends the loading, so the spinner does not spin on. */
    @Test
    fun aFailedHighlightsLoadStopsTheSpinner() {
        // A templates request from the default state sets the loading flag.
        val loading = reduceBusinessHighlightsScreenState(BusinessHighlightsScreenState(), BusinessHighlightsTemplatesRequest)
        assertTrue(loading.spBusinessHighlightTemplatesLoading)

        // The error then clears loading and sets the error flag.
        val failed = reduceBusinessHighlightsScreenState(loading, BusinessHighlightsTemplatesError)
        assertFalse(failed.spBusinessHighlightTemplatesLoading)
        assertTrue(failed.spBusinessHighlightTemplatesError)
    }
}
