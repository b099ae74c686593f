package com.pelvatia.sp.ui.home

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.MainActivity
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.awaitItem
import com.pelvatia.sp.awaitText
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.ui.account.dashboard.PerformanceView
import com.pelvatia.sp.ui.estimatedcallsinfo.EstimatedCallsInfoView
import com.pelvatia.sp.ui.faq.FaqView
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsScreen
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.pelvatia.sp.holdFlags
import com.pelvatia.sp.givePhoneApp
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppView
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import com.pelvatia.sp.ui.dialog.deals.DealsDialogView
import com.pelvatia.sp.ui.home.photoUpload.HomePhotoIntroductionView
import com.pelvatia.sp.ui.home.photoUpload.HomePhotoUploadView

/** The home dashboard of a signed-in user, with the business's numbers that the backend stand-in holds. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
abstract class HomeDashboardStart {

    protected val app = ApplicationProvider.getApplicationContext<SPApp>()
    protected val backend get() = SpTestApp.backend

    /**
     * Returns the launched activity together with its HomeView once awaitView finds it. A test
     * that needs other data for these paths puts it after the call, as PerformanceStartTest does
     * for the service-provider list.
     */
    protected fun openHome(): Pair<Activity, HomeView> {
        holdBusiness()
        // An empty offer list, so the advertiser has no deals and home offers the deals card.
        backend.put("/gateway/offer/v1/offers/search", """{"offers":[]}""")
        backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 1, "serviceProviders": [{"id": 4242,
            "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "profileCompletion": 100, "metrics": null,
            "advertisingStatus": "Advertiser", "isAdvertiser": true, "starRating": 4.5}]}""")
        // Totals 12 from 7 calls, 2 estimated calls and 3 quote requests; the tests read 12, 7 and
        // 2 from it.
        backend.put(
            "/gateway/office-home/v1/contacts/service_provider/4242/metrics",
            """{"contactTypeMetrics":[{"contactType":"Calls","contactCount":7},{"contactType":"Estimated Calls","contactCount":2},
               {"contactType":"RequestAQuote","contactCount":3}],"aggregatedContactCount":12}"""
        )
        // One task is done (completion 1.0) and one half done (0.5, shown as 50% complete); the
        // rows follow the order of onBoardingTasks.
        backend.put(
            "/gateway/office-home/v1/service_providers/4242/checklist",
            """{"items":[{"name":"logo","completed":false}],"displayOnBoardingTasks":true,
               "onBoardingTasks":[{"name":"CreateShowcases","displayName":"Add a showcase","description":"Show your work","completion":1.0},
               {"name":"CompleteYourProfile","displayName":"Complete your profile","description":"Add your hours","completion":0.5}]}"""
        )
        val activity = launch(app)
        return activity to awaitView(activity)
    }



}

class HomeDashboardStartTest : HomeDashboardStart() {
    /** Home's numbers and checklist, then what they open: the performance charts, the estimated-calls info (with the business's estimated calls), the FAQ, the deals offer, whose call button dials the account owner. */
    @Test
    fun showsTheMetricsAndTheChecklistAndOpensWhatTheyLeadTo() {
        // openHome does not set this path, so it is put here to let the deals dialog dial the
        // owner's phone.
        backend.put("/gateway/office-home/v1/service_providers/4242/account_owner",
            """{"name": "Morgan Lee", "email": "morgan.lee@example.com", "phone": "6145550199"}""")
        givePhoneApp(app)
        val (activity, home) = openHome()

        // Waits until the store holds both the metrics and the checklist before reading either of
        // them.
        untilTrue { app.store.currentState().homeScreenState.contactMetrics.isNotEmpty() && app.store.currentState().homeScreenState.onBoardingChecklist != null }
        assertEquals(12L, app.store.currentState().homeScreenState.aggregatedContactCount)
        assertEquals(7L, app.store.currentState().homeScreenState.contactMetrics.single { it.contactType == "Calls" }.contactCount)
        awaitText(activity, "Complete your profile")

        tap(home.findViewById(R.id.view_metrics_button))
        awaitView<PerformanceView>(activity)
        // Back from the performance charts returns to home, and the next step looks home up again
        // rather than reusing the earlier view.
        activity.onBackPressed()

        // the info counts the business's estimated calls (2 of office-home's metrics); "Got it" returns home
        tap(awaitView<HomeView>(activity).findViewById(R.id.calls_legend_tooltip))
        // The text carries the 2 estimated calls from the seeded metrics.
        awaitText(activity, "2 calls came in on your tracking numbers")
        val info = awaitView<EstimatedCallsInfoView>(activity)
        // The body must equal the string resource formatted with 2, the Estimated Calls count.
        assertEquals(app.getString(R.string.estimated_calls_body, 2), info.findViewById<android.widget.TextView>(R.id.estimated_calls_body).text.toString())
        tap(info.findViewById(R.id.got_it_button))
        // Got it pops the info screen; waiting for HomeScreen on top keeps the next tap on home.
        untilTrue { app.store.currentState().rootNavigation.top.key == HomeScreen }
        assertEquals(HomeScreen, app.store.currentState().rootNavigation.top.key)
        tap(awaitView<HomeView>(activity).findViewById(R.id.text_faq_button))
        awaitView<FaqView>(activity)
        assertTrue(app.store.currentState().rootNavigation.top.key != HomeScreen)
        activity.onBackPressed()

        // An advertiser without deals is offered them.
        val card = awaitView<HomeView>(activity).findViewById<android.view.View>(R.id.deals_card)
        // The card only shows once the empty offer list has been read, so the test waits before
        // tapping it.
        untilTrue { card.isShown }
        tap(card)
        // Deals are set up with the account owner: the call dials the owner's phone.
        untilTrue { app.store.currentState().homeScreenState.accountOwner != null }
        // Taps call only after the account owner is in the state, so the dial carries the owner's
        // phone number from the data put at the start.
        tap(awaitView<DealsDialogView>(activity).findViewById(R.id.call_button))
        val dial = shadowOf(activity).nextStartedActivity
        // Uses safe calls, so a missing intent fails the assertion instead of throwing.
        assertEquals(android.content.Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:6145550199", dial?.data.toString())
    }
}

class PerformanceStartTest : HomeDashboardStart() {
    /**
     * Home's "view metrics" opens the performance charts with what office-home holds for the business: the 90 days'
     * contacts, the category groups with contacts or advertising (advertised first) and the reviews' total and rating.
     */
    @Test
    fun theChartsShowTheBusinesssContactsByCategoryGroupAndItsReviews() {
        val (activity, home) = openHome()
        // Put after openHome, so these entries serve the fetches made from here on, such as those
        // of the performance screen opened below.
        backend.put("/gateway/office-home/v3/users/current/service_providers", """{"total": 1, "serviceProviders": [{"id": 4242,
            "serviceProviderAlId": 4242, "name": "Pat's Plumbing", "profileCompletion": 100,
            "metrics": {"reviewCount": 40, "newReviewCount": 0, "overallReviewCount": 40},
            "advertisingStatus": "Advertiser", "isAdvertiser": true, "starRating": 4.5}]}""")
        backend.put("/gateway/office-home/v1/service_providers/4242/metrics", """{"reviews": {"reviewCount": 40, "newReviewCount": 0}, "profileCompletion": 100}""")
        // Three groups: Heating with 5 contacts, Roofing with no contacts and no advertising, and
        // Plumbing, advertised, with 7. The test expects Roofing to be dropped and Plumbing to
        // come first.
        backend.put("/gateway/office-home/v1/contacts/service_provider/4242/metrics/category_groups", """{"aggregatedContactCount": 12,
            "contactTypeMetrics": [{"contactType": "Calls", "contactCount": 7}, {"contactType": "RequestAQuote", "contactCount": 5}],
            "categoryGroupMetrics": [
              {"categoryGroup": {"id": 1, "name": "Heating", "hasAdvertisingIn": false, "categories": [{"id": 11, "name": "Furnaces"}]},
               "contactTypeMetrics": [{"contactType": "RequestAQuote", "contactCount": 5}], "aggregatedContactCount": 5},
              {"categoryGroup": {"id": 2, "name": "Roofing", "hasAdvertisingIn": false, "categories": [{"id": 21, "name": "Gutters"}]},
               "contactTypeMetrics": [], "aggregatedContactCount": 0},
              {"categoryGroup": {"id": 3, "name": "Plumbing", "hasAdvertisingIn": true,
                "categories": [{"id": 107, "name": "Drains"}, {"id": 108, "name": "Water heaters"}]},
               "contactTypeMetrics": [{"contactType": "Calls", "contactCount": 7}], "aggregatedContactCount": 7}]}""")

        tap(home.findViewById(R.id.view_metrics_button))
        val charts = awaitView<PerformanceView>(activity).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_performance_content)
        // the contacts, the header, the category groups, the reviews: the user scrolls down through them
        untilTrue { charts.isShown && charts.adapter?.itemCount == 5 }
        // Five items are awaited: the contacts card, a header, the two kept groups and the reviews
        // card. card scrolls to a position and waits for its holder, because a RecyclerView binds
        // only positions near the screen. The returned view holds that item only until it is
        // scrolled away.
        fun card(at: Int): android.view.View {
            charts.scrollToPosition(at)
            untilTrue { charts.findViewHolderForAdapterPosition(at) != null }
            return charts.findViewHolderForAdapterPosition(at)!!.itemView
        }
        fun text(card: android.view.View, id: Int) = card.findViewById<android.widget.TextView>(id).text.toString()

        // The last category-groups request must carry a time range; only the presence of startTime
        // and endTime is checked, not their values.
        val query = backend.received.last { it.path.endsWith("/4242/metrics/category_groups") }.query.orEmpty()
        assertTrue(query, "startTime=" in query && "endTime=" in query)
        assertEquals("Pat's Plumbing", awaitView<PerformanceView>(activity).findViewById<android.widget.TextView>(R.id.performance_subheading).text.toString())
        assertEquals("12", text(card(0), R.id.total_count))
        // Roofing, with no contacts and no advertising, is left out; the advertised group comes first
        assertEquals(5, charts.adapter!!.itemCount)
        // each card read as it shows (a card scrolled away is bound again to another)
        val groups = listOf(2, 3).map { at -> card(at).let { listOf(text(it, R.id.text_item_title), text(it, R.id.text_category_listings),
            text(it, R.id.total_count), it.findViewById<android.view.View>(R.id.text_is_advertising).isShown.toString()) } }
        // Positions 2 and 3 are read one at a time, because scrolling to one may rebind the
        // other's view. Whether the advertising label is shown is kept as a string, so each row
        // compares as one list.
        assertEquals(listOf(listOf("Plumbing", "Drains, Water heaters", "7", "true"), listOf("Heating", "Furnaces", "5", "false")), groups)
        val reviews = card(4)
        // 40 is the reviewCount, and 4.5 below is the service provider's starRating.
        assertEquals("40", text(reviews, R.id.metric3_value))
        assertEquals(app.getString(R.string.dashboard_reviews_total_reviews), text(reviews, R.id.metric3_label))
        assertEquals("4.5", text(reviews, R.id.performance_metric_rating_bar_text))
    }
}

class OnBoardingChecklistStartTest : HomeDashboardStart() {
    /** A finished task is marked done; tapping an open one (the second row) opens where it is done: the profile details, fetched afresh. */
    @Test
    fun aTaskShowsItsProgressAndOpensWhereItIsDone() {
        val (activity, home) = openHome()
        val tasks = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.on_boarding_task_rv)
        // The finished task must show its complete mark and hide its percentage.
        val done = awaitItem(tasks, "Add a showcase")
        assertTrue(done.findViewById<android.view.View>(R.id.item_on_boarding_progress_complete).isShown)
        assertFalse(done.findViewById<android.view.View>(R.id.item_on_boarding_progress_percentage).isShown)
        val open = awaitItem(tasks, "Complete your profile")
        assertFalse(open.findViewById<android.view.View>(R.id.item_on_boarding_progress_complete).isShown)
        // A completion of 0.5 shows as 50% complete.
        assertEquals("50% complete", open.findViewById<android.widget.TextView>(R.id.item_on_boarding_progress_percentage).text.toString())

        tap(open)
        awaitView<ProfileDetailsView>(activity)
        assertEquals(ProfileDetailsScreen, app.store.currentState().rootNavigation.top.key)
        // the screen starts empty and holds the profile once its own fetch is answered
        untilTrue { app.store.currentState().profileDetailsScreenState.serviceProvider != null }
        // The screen starts empty and holds the business only after its own fetch, hence the wait
        // above.
        assertEquals("Pat's Plumbing", app.store.currentState().profileDetailsScreenState.serviceProvider?.name)
        awaitText(activity, "Company info")
    }
}

class HomePhotoUploadStartTest : HomeDashboardStart() {
    /** With the camera the photo button introduces the upload, then offers the library and the camera; without it, it asks for it. */
    @Test
    fun thePhotoButtonIntroducesTheUploadOrAsksForTheCamera() {
        // Granted before launch, so the first tap takes the path for an available camera: the
        // intro, then the library and camera choices.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val (activity, home) = openHome()

        tap(home.findViewById(R.id.home_photo_upload_fab))
        tap(awaitView<HomePhotoIntroductionView>(activity).findViewById(R.id.home_photo_intro_ok))
        awaitText(activity, "Photo library")
        awaitText(activity, "Take a photo")
        activity.onBackPressed()
        untilTrue { app.store.currentState().rootNavigation.top.key == HomeScreen }

        // Denied while the app runs, so the next tap must read the permission again and show the
        // upload view with its remind-later choice.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        tap(awaitView<HomeView>(activity).findViewById(R.id.home_photo_upload_fab))
        // Remind later returns to home, which the checks below wait for.
        tap(awaitView<HomePhotoUploadView>(activity).findViewById(R.id.home_photo_upload_remind_later))
        untilTrue { app.store.currentState().rootNavigation.top.key == HomeScreen }
        assertEquals(HomeScreen, app.store.currentState().rootNavigation.top.key)
    }
}


class TransitionToUnifiedAppStartTest : HomeDashboardStart() {
    @Test
    fun homeOffersTheMoveToTheNewApp() {
        // Does not call openHome: holding this flag and the business is enough for launch to show
        // the transition view.
        holdFlags("AppUnificationMessageAndroid")
        holdBusiness()
        val activity = launch(app)

        awaitView<TransitionToUnifiedAppView>(activity)
    }
}

/** Play Core's update service, which the device lacks, as Play Core's own FakeAppUpdateManager ([fake]). */
@Implements(AppUpdateManagerFactory::class)
class ShadowFakeAppUpdateManagerFactory {
    companion object {
        /**
         * Must be set before the app calls create, or reading the lateinit property throws.
         */
        lateinit var fake: FakeAppUpdateManager

        @JvmStatic @Implementation
        fun create(context: Context): AppUpdateManager = fake
    }
}

@Config(shadows = [ShadowFakeAppUpdateManagerFactory::class])
class ForcedUpdateStartTest : HomeDashboardStart() {
    /** With AndroidProForcedUpdate on and an update out, the start opens Play's immediate update; turned down, it opens again when the app is back. */
    @Test
    fun anAvailableUpdateIsForcedAgainAfterItIsTurnedDown() {
        // Reports an update with version code 2, available for the immediate flow.
        val fake = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        // Assigned before the activity is built, since the shadowed factory returns it on
        // creation.
        ShadowFakeAppUpdateManagerFactory.fake = fake
        holdFlags("AndroidProForcedUpdate")
        holdBusiness()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Builds MainActivity directly from the launch intent and keeps the controller for the
        // pause and resume below.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

        untilTrue { fake.isImmediateFlowVisible }
        assertTrue(fake.isImmediateFlowVisible)
        assertEquals(AppUpdateType.IMMEDIATE, fake.typeForUpdateInProgress)

        // Turned down, Play's screen closes and the app is back: it asks for the immediate update again
        fake.userRejectsUpdate()
        // Rejecting closes the fake's flow at once, so if the flow is visible again later it can
        // only be because the app asked again.
        assertFalse(fake.isImmediateFlowVisible)
        // Pausing and then resuming stands in for the app coming back after Play's screen has
        // closed.
        main.pause().resume()
        untilTrue { fake.isImmediateFlowVisible }
        assertTrue(fake.isImmediateFlowVisible)
        assertEquals(AppUpdateType.IMMEDIATE, fake.typeForUpdateInProgress)
    }
}
