/*
 * Shows the About screen inside the bottom-navigation base activity: the app version and links to
 * store review, license, terms and privacy pages. onCreate first makes sure both loggers are set,
 * from Hilt or else from ManagerFactory. It then logs the screen view and wires the views, so
 * anything using the loggers must come after that check. Each link click logs an action metric
 * tagged with the current spId, plus a screen metric for the three document links, then starts an
 * activity. Tapping the version text ten times throws a test crash.
 */
package com.norrino.pros.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.activities.LegalActivity
import com.norrino.pros.activities.UserTriggeredTestCrash
import com.norrino.pros.analytics.AnalyticsLoggable
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.databinding.ActivityAboutBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.analytics.SettingsActions
import com.norrino.pros.settings.analytics.SettingsScreen
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.migration.OptionalInject
import dagger.hilt.android.migration.OptionalInjectCheck
import javax.inject.Inject

@AndroidEntryPoint(BaseBottomBarNavigationActivity::class)
@OptionalInject
class AboutActivity : Hilt_AboutActivity<BottomNavigationViewPresenter>() {

    // The layout is inflated as the first child of the base activity's container
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Only safe after super.onCreate, when the container child exists. NONE skips locking
        // because onCreate and the click listeners use it on the main thread.
        ActivityAboutBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var segmentAnalyticsLogger: AnalyticsLoggable

    /**
     * Layout for the base activity's container; binding relies on it being the container's first
     * child.
     */
    override fun getContainerView(): Int {
        return R.layout.activity_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without Hilt injection the lateinit fields stay unset, and the logging calls just below
        // would throw UninitializedPropertyAccessException.
        if (!OptionalInjectCheck.wasInjectedByHilt(this)){
            eventLogger = ManagerFactory.getInstance().eventLogger
            segmentAnalyticsLogger = ManagerFactory.getInstance().segmentAnalyticsLogger
        }

        eventLogger.event("Settings: Legal Information")
        // spId() reads the shared spInfoManager on every call, so each metric uses the current
        // value.
        segmentAnalyticsLogger.log(SettingsScreen(AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP).getScreenMetric(spId = spId()))

        showUpButton()
        populateViews()
        addListeners()
    }

    private fun populateViews() {
        // Reads versionName for this app's own package from PackageManager.
        binding.tvVersion.text = "Version " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    private fun addListeners() {

        binding.tvVersion.setOnClickListener(object : View.OnClickListener{
            // The counter belongs to this listener object, so it restarts at zero whenever the
            // activity is recreated.
            private val CRASH_COUNT = 10
            private var count = 0

            override fun onClick(v: View) {
                // Pre-increment makes taps one to nine give count 1..9; the tenth tap makes count
                // 10, which meets CRASH_COUNT and throws.
                if(++count >= CRASH_COUNT){
                    throw UserTriggeredTestCrash()
                }
            }
        })

        // Play Store
        binding.containerReviewOnGooglePlay.setOnClickListener {
            // The store is opened before the metric is logged, so an exception from the fallback
            // start skips the metric.
            startPlayStoreMarketActivity()

            segmentAnalyticsLogger.log(SettingsActions(AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP,AnalyticsUserAction.ABOUT_THIS_APP_REVIEW).getActionMetric(spId = spId()))
        }

        // License Agreement
        binding.tvAgreement.setOnClickListener {
            // For each document link, the action on this screen is logged first, then the screen
            // about to open, then navigation starts.
            segmentAnalyticsLogger.log(SettingsActions(AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP,AnalyticsUserAction.ABOUT_THIS_END_USER_LICENSE).getActionMetric(spId = spId()))
            segmentAnalyticsLogger.log(SettingsScreen(AnalyticsScreenLocation.ABOUT_THIS_END_USER_LICENSE).getScreenMetric(spId = spId()))

            val intent = Intent(this@AboutActivity, LegalActivity::class.java)
            startActivity(intent)
        }

        // Terms & Conditions
        binding.tvTermsAndConditions.setOnClickListener {
            segmentAnalyticsLogger.log(SettingsActions(AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP,AnalyticsUserAction.ABOUT_THIS_TERMS_AND_CONDITION).getActionMetric(spId = spId()))
            segmentAnalyticsLogger.log(SettingsScreen(AnalyticsScreenLocation.ABOUT_THIS_TERMS_AND_CONDITION).getScreenMetric(spId = spId()))

            // Terms open in the app's WebViewActivity, with a title and a URI read from resources.
            startActivity(WebViewActivity.createIntent(this@AboutActivity, "Terms and Conditions", getString(R.string.terms_and_conditions_uri)))

        }

        // Privacy Policy
        binding.tvPrivacyPolicy.setOnClickListener {
            segmentAnalyticsLogger.log(SettingsActions(AnalyticsScreenLocation.ACCOUNT_ABOUT_THIS_APP,AnalyticsUserAction.ABOUT_THIS_APP_PRIVACY).getActionMetric(spId = spId()))
            segmentAnalyticsLogger.log(SettingsScreen(AnalyticsScreenLocation.ABOUT_THIS_APP_PRIVACY).getScreenMetric(spId = spId()))

            // The privacy policy instead goes to whichever app handles ACTION_VIEW for this URI.
            val uri = Uri.parse(getString(R.string.privacy_policy_uri))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts like back; any other item goes to the base class.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getMenuItemId(): Int {
        return R.id.action_place_holder
    }

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): BottomNavigationViewPresenter {
        return createDefaultBottomNavigationViewPresenter(view)
    }

    private fun startPlayStoreMarketActivity() {
        eventLogger.event("Contact Us: Review on Google Play")
        val uri = Uri.parse(getString(R.string.play_store_uri))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The store URI is tried first; if no activity can handle it, the backup URI is opened
        // instead. That second start has no catch of its own.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_backup_uri))))
        }
    }

    companion object {
        const val ABOUT_ACTIVITY_SP_ID = "ABOUT_ACTIVITY_SP_ID"

        @JvmStatic
        fun createIntent(context: Context, spId: Long): Intent {
            // Stores spId under ABOUT_ACTIVITY_SP_ID as a Long extra.
            return Intent(context, AboutActivity::class.java).putExtra(ABOUT_ACTIVITY_SP_ID, spId)
        }
    }

    private fun spId(): Long {
        // entityId comes from requireSpInfo() on the shared ManagerFactory instance, read fresh on
        // each call.
        return ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
    }
}
