/*
 * Shows help for connecting one external calendar, built from the calendar name, video URL and FAQ
 * URL that createIntent packs as extras and onCreate reads back. onCreate fills the views, hiding
 * the video link or FAQ button when its URL is null or empty, then logs a screen metric once the
 * analytics logger and spId are set. Link and button taps later go through logSegments, which
 * relies on those fields already being initialized. The done action in the options menu ends the
 * screen with RESULT_CODE_HELP_FINISHED, while up and back leave the result unset.
 */
package com.norrino.pros.calendar.views.calendarsync.helpdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.calendar.views.calendarsync.CalendarHelpItems
import com.norrino.pros.calendar.views.calendarsync.CalendarItems
import com.norrino.pros.databinding.ActivityCalendarSyncHelpDetailBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.chromecustomtabs.CustomTabsHelper
import com.norrino.pros.utilities.kotlinextensions.onUrlClicked
import com.norrino.pros.utilities.kotlinextensions.stripUrlUnderlines
import kotlin.LazyThreadSafetyMode

class CalendarSyncHelpDetailActivity : BaseBottomBarNavigationActivity<BottomNavigationViewPresenter>() {

    companion object {
        /**
         * Extra keys shared by createIntent and onCreate, so both sides must use these constants
         * to agree.
         */
        const val CALENDAR_NAME = "CALENDAR_NAME"
        const val VIDEO_URL = "VIDEO_URL"
        const val FAQ_URL = "FAQ_URL"
        /**
         * Set only by the done action, so a caller can tell it apart from leaving by back or up.
         */
        const val RESULT_CODE_HELP_FINISHED = 1

        private const val GOOGLE_DRIVE_URL = "http://docs.google.com/gview?embedded=true&url=%s"

        fun createIntent(
            context: Context,
            calendarName: String?,
            videoUrl: String?,
            faqUrl: String?
        ): Intent {
            // Any of the three values may be null; onCreate treats a null URL like an empty one
            // and hides that control.
            return Intent(context, CalendarSyncHelpDetailActivity::class.java).apply {
                putExtra(CALENDAR_NAME, calendarName)
                putExtra(VIDEO_URL, videoUrl)
                putExtra(FAQ_URL, faqUrl)
            }
        }
    }

    override fun getContainerView(): Int {
        return R.layout.activity_calendar_sync_help_detail
    }

    // The content layout is the first child of the base activity's container
    private val binding: ActivityCalendarSyncHelpDetailBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so this must only be read on the main thread
        // and only after the container holds the inflated layout.
        ActivityCalendarSyncHelpDetailBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    private lateinit var segmentAnalyticsLogger: SegmentAnalyticsLogger
    private lateinit var spInfoManager: SpInfoManager
    private var spId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val calendarName = intent.getStringExtra(CALENDAR_NAME)
        val videoUrl = intent.getStringExtra(VIDEO_URL)
        val faqUrl = intent.getStringExtra(FAQ_URL)

        // The calendar name is formatted into the title, and the screen metric below matches
        // against this title.
        title = getString(R.string.calendar_name_help, calendarName)
        // Watch video
        if (TextUtils.isEmpty(videoUrl)) {
            binding.watchVideo.visibility = View.GONE
        } else {
            val videoLink = getString(R.string.watch_video_link, videoUrl)
            // The string resource is formatted with the URL and then parsed as HTML into link
            // spans. LinkMovementMethod is what makes those spans respond to taps.
            binding.watchVideo.text = HtmlCompat.fromHtml(videoLink, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.watchVideo.movementMethod = LinkMovementMethod.getInstance()
            binding.watchVideo.stripUrlUnderlines()
            binding.watchVideo.onUrlClicked {
                // Runs after onCreate has returned, so the lateinit logger and spId set further
                // down are ready by then.
                logSegments(calendarName,true)
            }
        }

        // Faq
        if (TextUtils.isEmpty(faqUrl)) {
            binding.viewFaq.visibility = View.GONE
        } else {
            binding.viewFaq.setOnClickListener {
                // Uri.encode percent-encodes the whole FAQ URL, so it stays a single query value
                // inside the viewer format. For example, "a/b c" becomes "a%2Fb%20c". This local
                // value shadows the faqUrl read from the intent.
                val faqUrl = String.format(GOOGLE_DRIVE_URL, Uri.encode(faqUrl))
                CustomTabsHelper.launchCustomTab(this, faqUrl)
                logSegments(calendarName, false)
            }
        }

        // The calendar name fills both placeholders of the description string.
        binding.helpDescription.text = getString(
            R.string.watch_the_video_to_see_how_to_connect,
            calendarName,
            calendarName
        )

        spInfoManager = SpInfoManager.getInstance()
        segmentAnalyticsLogger =
            ManagerFactory.getInstance().segmentAnalyticsLogger
        // Kept in a field because every screen and action metric in this class is tagged with this
        // id.
        spId = spInfoManager.requireSpInfo().entityId

        val screenName = title
        // A title that matches no CalendarHelpItems identifier logs no screen metric. Since
        // onCreate runs again when the activity is recreated, the metric can be logged more than
        // once.
        when (screenName) {
            CalendarHelpItems.GOOGLE_HELP_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Screen(AnalyticsScreenLocation.GOOGLE_CALENDAR_HELP).getScreenMetric(spId)
                )
            }
            CalendarHelpItems.APPLE_HELP_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Screen(AnalyticsScreenLocation.APPLE_CALENDAR_HELP).getScreenMetric(spId)
                )
            }
            CalendarHelpItems.OUTLOOK_HELP_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Screen(AnalyticsScreenLocation.OUTLOOK_CALENDAR_HELP).getScreenMetric(spId)
                )
            }
            CalendarHelpItems.OFFICE_365_HELP_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Screen(AnalyticsScreenLocation.OFFICE_365_CALENDAR_HELP).getScreenMetric(spId)
                )
            }
            CalendarHelpItems.M_HELP_DESK_HELP_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Screen(AnalyticsScreenLocation.M_HELP_DESK_CALENDAR_HELP)
                        .getScreenMetric(spId)
                )
            }
        }
    }

    /**
     * Maps the calendar name to its help screen location and logs either WATCH_VIDEO or VIEW_FAQ,
     * chosen by isWatchVidSegment. A null name, or one that matches no CalendarItems identifier,
     * logs nothing. The names here are CalendarItems identifiers, while the screen metric in
     * onCreate uses CalendarHelpItems.
     */
    private fun logSegments(calendarName: String?,isWatchVidSegment: Boolean) {
        when (calendarName) {
            CalendarItems.GOOGLE_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Action(
                        AnalyticsScreenLocation.GOOGLE_CALENDAR_HELP,
                        if(isWatchVidSegment) AnalyticsUserAction.WATCH_VIDEO else  AnalyticsUserAction.VIEW_FAQ
                    ).getActionMetric(spId)
                )
            }
            CalendarItems.APPLE_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Action(
                        AnalyticsScreenLocation.APPLE_CALENDAR_HELP,
                        if(isWatchVidSegment) AnalyticsUserAction.WATCH_VIDEO else  AnalyticsUserAction.VIEW_FAQ
                    ).getActionMetric(spId)
                )
            }
            CalendarItems.OUTLOOK_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Action(
                        AnalyticsScreenLocation.OUTLOOK_CALENDAR_HELP,
                        if(isWatchVidSegment) AnalyticsUserAction.WATCH_VIDEO else  AnalyticsUserAction.VIEW_FAQ
                    ).getActionMetric(spId)
                )
            }
            CalendarItems.OFFICE_365_CALENDAR.identifier -> {
                segmentAnalyticsLogger.log(
                    Action(
                        AnalyticsScreenLocation.OFFICE_365_CALENDAR_HELP,
                        if(isWatchVidSegment) AnalyticsUserAction.WATCH_VIDEO else  AnalyticsUserAction.VIEW_FAQ
                    ).getActionMetric(spId)
                )
            }
            CalendarItems.M_HELP_DESK.identifier -> {
                segmentAnalyticsLogger.log(
                    Action(
                        AnalyticsScreenLocation.M_HELP_DESK_CALENDAR_HELP,
                        if(isWatchVidSegment) AnalyticsUserAction.WATCH_VIDEO else  AnalyticsUserAction.VIEW_FAQ
                    ).getActionMetric(spId)
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // inflate menu
        menuInflater.inflate(R.menu.calendar_sync_help_menu, menu)
        // A menu item with its own action view does not send clicks to onOptionsItemSelected, so
        // the listener goes on the view itself. The safe call skips wiring if the item has no
        // action view.
        val actionBarMenu = menu.findItem(R.id.calendar_sync_help_done).actionView
        actionBarMenu?.setOnClickListener {
            // The result is set before finish() so it is delivered to the caller.
            setResult(RESULT_CODE_HELP_FINISHED)
            finish()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate behaves like back, so no result code is set on this
        // path.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getMenuItemId(): Int {
        return R.id.action_place_holder
    }

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): BottomNavigationViewPresenter {
        // Uses the base activity's default bottom bar presenter without customizing it.
        return createDefaultBottomNavigationViewPresenter(view)
    }
}
