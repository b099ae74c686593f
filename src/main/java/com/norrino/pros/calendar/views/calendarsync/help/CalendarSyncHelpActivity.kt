/*
 * Shows a list of calendar providers that the user can open for sync help. onCreate sets up the
 * list and logs a screen view. Each onResume asks the presenter for all calendars, which answers
 * through onGetAllCalendarsSuccess or onGetAllCalendarsFailed. Tapping an item logs a
 * provider-specific action and opens the detail screen through a registered result launcher. A
 * RESULT_FIRST_USER result from the detail screen is passed back to this screen's own caller.
 */
package com.norrino.pros.calendar.views.calendarsync.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.norrino.pros.calendar.factory.CalendarPresenterFactory
import com.norrino.pros.calendar.views.calendarsync.CalendarItems
import com.norrino.pros.calendar.views.calendarsync.helpdetail.CalendarSyncHelpDetailActivity
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager

class CalendarSyncHelpActivity :
    BaseBottomBarNavigationActivity<CalendarSyncHelpPresenter>(),
    CalendarSyncHelpView,
    CalendarSyncHelpAdapter.HelpItemClickListener {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, so this screen needs no input from its
         * caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CalendarSyncHelpActivity::class.java)
        }
    }

    /**
     * Nullable and only set in onCreate, so the presenter callbacks use safe calls on it.
     */
    private var adapter: CalendarSyncHelpAdapter? = null
    /**
     * Assigned at the end of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var segmentAnalyticsLogger: SegmentAnalyticsLogger
    private lateinit var spInfoManager: SpInfoManager

    override fun getContainerView(): Int {
        return R.layout.activity_calendar_sync_help
    }

    override fun getMenuItemId(): Int {
        return R.id.action_place_holder
    }

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): CalendarSyncHelpPresenter {
        // Builds the presenter from the factory with this activity as its view, which is how the
        // presenter's calendar results reach the callbacks below.
        return CalendarPresenterFactory.getInstance().createCalendarSyncHelpPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutManager = LinearLayoutManager(this)
        val dividerDecoration = DividerItemDecoration(this, layoutManager.orientation)
        // The `!!` makes onCreate throw if the divider drawable cannot be resolved.
        dividerDecoration.setDrawable(
            AppCompatResources.getDrawable(this, R.drawable.line_divider)!!
        )

        adapter = CalendarSyncHelpAdapter(this)

        findViewById<RecyclerView>(R.id.calendar_sync_help_recycler).apply {
            this.layoutManager = layoutManager
            addItemDecoration(dividerDecoration)
            // The qualified `this` is needed because inside apply a bare `adapter` would refer to
            // the RecyclerView's own adapter property and assign it to itself.
            adapter = this@CalendarSyncHelpActivity.adapter
        }

        spInfoManager = SpInfoManager.getInstance()

        segmentAnalyticsLogger = ManagerFactory.getInstance().segmentAnalyticsLogger.apply {
            // The screen event is tagged with the entity id from the stored session info.
            log(Screen(AnalyticsScreenLocation.CALENDAR_HELP).getScreenMetric(spInfoManager.requireSpInfo().entityId))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.calendar_sync_help_menu, menu)

        // The listener is attached only when the menu item has an action view; tapping it leaves
        // the screen the same way the back button does.
        menu.findItem(R.id.calendar_sync_help_done).actionView?.let { actionView ->
            actionView.setOnClickListener {
                onBackPressed()
            }
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including after returning from the detail screen, so the list
        // is fetched again each time.
        presenter?.getAllCalendars()
    }

    override fun onGetAllCalendarsSuccess(calendars: List<CalendarApiModel>) {
        adapter?.setCalendars(calendars)
    }

    override fun onGetAllCalendarsFailed(throwable: Throwable) {
        AlertDialog.Builder(this)
                .setMessage(R.string.error_getting_calendars)
                .setCancelable(true)
                .setOnDismissListener { dialog ->
                    dialog.dismiss()
                    // The dialog is cancelable, so a back press or an outside tap also dismisses
                    // it. Either way the screen closes, and no retry is offered.
                    finish()
                }
                .show()
    }

    override fun onHelpItemClick(calendar: CalendarApiModel) {
        val entityId = spInfoManager.requireSpInfo().entityId

        // The display name is compared with each provider identifier. A name that matches none
        // logs nothing but still opens the detail screen below.
        when (calendar.displayName) {
            CalendarItems.GOOGLE_CALENDAR.identifier -> {
                val action = AnalyticsUserAction.GOOGLE_CALENDAR
                val screen = AnalyticsScreenLocation.CALENDAR_HELP
                segmentAnalyticsLogger.log(Action(screen, action).getActionMetric(entityId))
            }
            CalendarItems.APPLE_CALENDAR.identifier -> {
                val action = AnalyticsUserAction.APPLE_ICLOUD
                val screen = AnalyticsScreenLocation.CALENDAR_HELP
                segmentAnalyticsLogger.log(Action(screen, action).getActionMetric(entityId))
            }
            CalendarItems.OUTLOOK_CALENDAR.identifier -> {
                val action = AnalyticsUserAction.OUTLOOK
                val screen = AnalyticsScreenLocation.CALENDAR_HELP
                segmentAnalyticsLogger.log(Action(screen, action).getActionMetric(entityId))
            }
            CalendarItems.OFFICE_365_CALENDAR.identifier -> {
                val action = AnalyticsUserAction.OFFICE
                val screen = AnalyticsScreenLocation.CALENDAR_HELP
                segmentAnalyticsLogger.log(Action(screen, action).getActionMetric(entityId))
            }
            CalendarItems.M_HELP_DESK.identifier -> {
                val action = AnalyticsUserAction.M_HELP_DESK_CLICKED
                val screen = AnalyticsScreenLocation.CALENDAR_HELP
                segmentAnalyticsLogger.log(Action(screen, action).getActionMetric(entityId))
            }
        }

        // This destructures settings by position: the first component is the video link and the
        // third is the heading, while the second is ignored.
        val (videoLink, _, heading) = calendar.settings

        // The launcher is created in a property initializer. That runs during construction, which
        // satisfies the rule that registerForActivityResult be called before the activity starts.
        // Any other result code leaves this screen open.
        calendarSyncCallback.launch(
            CalendarSyncHelpDetailActivity.createIntent(
                this,
                calendar.displayName,
                heading,
                videoLink
            )
        )
    }

    // Closes this screen as well when the detail screen reports RESULT_FIRST_USER
    private val calendarSyncCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_FIRST_USER) {
            // Passes the same code on to whoever launched this screen, so that caller can close in
            // turn.
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }
}
