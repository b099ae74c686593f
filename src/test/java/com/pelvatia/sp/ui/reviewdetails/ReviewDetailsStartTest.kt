/*
 * Opens the reviews tab with two held reviews, clicks the card of one and checks that its details
 * screen shows. It then writes a response, saves it, and waits until the backend's reviews data
 * contains it. Views are found through the shown and texts helpers, and each step waits with
 * idleUntil.
 */
package com.pelvatia.sp.ui.reviewdetails

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.texts
import com.pelvatia.sp.ui.respondtoreview.RespondToReviewView
import com.pelvatia.sp.ui.reviews.holdReviews
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A review of the reviews tab opens its details, where the user writes a response that the backend keeps. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class ReviewDetailsStartTest {

    @Test
    fun aReviewOpensItsDetailsAndTakesAResponse() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        holdReviews()
        val activity = launch(app)
        activity.tapTab(R.id.bottom_nav_reviews)
        idleUntil("the reviews") { "Leaky kitchen faucet" in activity.texts() }

        val card = activity.shown<TextView>().first { it.text.toString() == "Leaky kitchen faucet" }
        // Starts from the title text and walks up through its parents to the first view with a
        // click listener, so the click lands on whatever part of the card handles it; first throws
        // if none has one.
        generateSequence(card as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The details are recognized by the review's body text, which holdReviews builds from the
        // job name.
        idleUntil("the review's details") { "Great work on the Leaky kitchen faucet." in activity.texts() }
        assertTrue(activity.shown<ReviewDetailsView>().isNotEmpty())

        activity.tap(R.id.review_response_layout)
        idleUntil("the response screen") { activity.shown<RespondToReviewView>().isNotEmpty() }
        val respond = activity.shown<RespondToReviewView>().single()
        respond.shown<EditText>().single().setText("Thanks, Dana!")
        // Saves through the toolbar menu's action_save item rather than by tapping a view.
        respond.shown<Toolbar>().single().menu.performIdentifierAction(R.id.action_save, 0)

        idleUntil("the response kept") {
            "Thanks, Dana!" in SpTestApp.backend.get("/gateway/review/api/v1/serviceprovider/4242/reviews").toString()
        }
    }
}
