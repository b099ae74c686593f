/*
 * Shows the calendar services a user can sync and drives linking one of them. Each resume asks the
 * presenter for calendars, and the adapter lists them. A tap logs analytics and asks the presenter
 * to register that calendar. The presenter answers through the view callbacks: it opens an
 * authorization page in a custom tab, finishes with a synced result, or shows an error. The custom
 * tabs client, connection and session fields are filled by binding and the service callbacks, read
 * by the session getter, and cleared in onDestroy. A redirect intent whose host is "oauth" and
 * whose path contains "complete" ends the flow, whether it arrives in onCreate or in onNewIntent.
 */
package com.norrino.pros.calendar.views.calendarsync.list

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.calendar.factory.CalendarPresenterFactory
import com.norrino.pros.calendar.views.calendarsync.CalendarItems
import com.norrino.pros.calendar.views.calendarsync.help.CalendarSyncHelpActivity
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.databinding.ActivityCalendarSyncListBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.mainpage.SettingsActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.chromecustomtabs.CustomTabsHelper
import com.norrino.pros.utilities.chromecustomtabs.ServiceConnection
import com.norrino.pros.utilities.chromecustomtabs.ServiceConnectionCallback
import timber.log.Timber
import kotlin.jvm.JvmStatic

/**
 * Acts as the presenter's view, the adapter's item click listener and the receiver of custom tabs
 * service connection events.
 */
class CalendarSyncListActivity : BaseBottomBarNavigationActivity<CalendarSyncListPresenter>(),
    CalendarSyncListView, CalendarSyncAdapter.CalendarSyncItemClickListener,
    ServiceConnectionCallback {

    // The layout is inflated into the base activity's container, so bind its first child
    private val binding: ActivityCalendarSyncListBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding is made on first use, because the container child exists only after the base
        // activity has inflated the layout.
        ActivityCalendarSyncListBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(0)
        )
    }

    private lateinit var segmentAnalyticsLogger: SegmentAnalyticsLogger
    private lateinit var spInfoManager: SpInfoManager
    private lateinit var calendarListAdapter: CalendarSyncAdapter
    /**
     * Set in onServiceConnected and cleared on disconnect or destroy; while it is null, no session
     * can be made.
     */
    private var client: CustomTabsClient? = null
    /**
     * Kept only when binding succeeded, so onDestroy unbinds only a connection that is really
     * bound.
     */
    private var connection: CustomTabsServiceConnection? = null
    /**
     * Cached by the session getter, so every authorization launch reuses one session.
     */
    private var customTabsSession: CustomTabsSession? = null

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CalendarSyncListActivity::class.java)
        }

        /**
         * Request and result codes shared with callers; setSyncResultAndFinish returns
         * RESULT_CODE_CALENDAR_SYNCED.
         */
        const val REQUEST_CODE_IS_CALENDAR_SYNCED = 0
        const val RESULT_CODE_CALENDAR_SYNCED = 1
    }

    /**
     * Makes a session lazily and keeps it in step with the client. If the client is null, any
     * cached session is dropped and null is returned, for example after onServiceDisconnected. If
     * a client exists but no session does, one is made with a logging NavigationCallback.
     */
    private val session: CustomTabsSession?
        get() {
            when {
                client == null -> {
                    customTabsSession = null
                }
                customTabsSession == null -> {
                    customTabsSession = client?.newSession(NavigationCallback())
                }
            }
            return customTabsSession
        }

    override fun getContainerView(): Int = R.layout.activity_calendar_sync_list

    override fun getMenuItemId(): Int = R.id.action_place_holder

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): CalendarSyncListPresenter =
        CalendarPresenterFactory.Holder.getInstance().createCalendarSyncListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A launch that carries a completed oauth redirect is forwarded to settings with the same
        // URI, and this activity finishes.
        handleCreatedByCalendarSyncedIntent(intent)
        calendarListAdapter = CalendarSyncAdapter(this, this.resources)
        ManagerFactory.Util.getInstance()
            .eventLogger.onPageView("Sync Schedule")
        with(this) {
            val layoutLayoutManager = LinearLayoutManager(this)
            val dividerItemDecoration =
                DividerItemDecoration(this, layoutLayoutManager.orientation)
            AppCompatResources.getDrawable(this, R.drawable.line_divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }

            val calendarSyncViewBinding = binding
            calendarSyncViewBinding.calendarSyncRecycler.layoutManager =
                layoutLayoutManager
            calendarSyncViewBinding.calendarSyncRecycler.addItemDecoration(
                dividerItemDecoration
            )
            calendarSyncViewBinding.calendarSyncRecycler.adapter =
                calendarListAdapter

            // The logger and SpInfoManager are read only on click, after the lines below this
            // listener have assigned them.
            binding.calendarSyncListNeedHelp.setOnClickListener {
                segmentAnalyticsLogger.log(
                    Action(
                            AnalyticsScreenLocation.SYNC_SCHEDULE,
                            AnalyticsUserAction.NEED_HELP_CLICKED
                        ).getActionMetric(spInfoManager.requireSpInfo().entityId)
                )
                startActivity(CalendarSyncHelpActivity.createIntent(this@CalendarSyncListActivity))
            }
            // Binding here lets the browser warm up before the user picks a calendar.
            bindCustomTabsService()

            spInfoManager = SpInfoManager.getInstance()
            segmentAnalyticsLogger = ManagerFactory.Util.getInstance().segmentAnalyticsLogger
        }
    }

    private fun handleCreatedByCalendarSyncedIntent(intent: Intent) {
        if (isCalendarSyncComplete(intent)) {
            startActivity(SettingsActivity.createIntent(this).apply {
                data = intent.data
            })
            finish()
        }
    }

    private fun isCalendarSyncComplete(intent: Intent): Boolean {
        return intent.data?.let {
            // For example, a URI with host "oauth" and path "/x/complete" gives true. A missing
            // URI gives false, and a null path becomes "", which also gives false.
            it.host == "oauth" && it.path.orEmpty().contains("complete")
        } ?: false
    }

    private fun bindCustomTabsService() {
        // Already connected, so a second binding is not made.
        if (client != null) return

        // If no browser supports custom tabs, nothing is bound; the client stays null, the session
        // getter returns null, and the tab opens without a session.
        val packageName = CustomTabsHelper.getPackageNameToUse(this) ?: ""
        if (packageName.isNotEmpty()) {
            connection = ServiceConnection(this)
            val ok = CustomTabsClient.bindCustomTabsService(this, packageName, connection!!)
            // On a failed bind the connection is dropped, so onDestroy does not try to unbind it.
            if (!ok) {
                connection = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fresh after returning from the help screen or
        // the browser.
        presenter.getSyncedCalendar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only when a connection was kept, then resets all three custom tabs fields
        // together.
        connection?.let {
            unbindService(it)
            client = null
            customTabsSession = null
            connection = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        // A redirect that reaches the running activity ends it with the synced result; any other
        // new intent is ignored.
        if (isCalendarSyncComplete(intent)) {
            setSyncResultAndFinish()
        }
    }

    private fun setSyncResultAndFinish() {
        setResult(RESULT_CODE_CALENDAR_SYNCED)
        finish()
    }

    override fun onCalendarSyncItemClick(calendar: CalendarApiModel) {
        val entityId = spInfoManager.requireSpInfo().entityId
        calendar.displayName.let {
            // A display name that matches none of the six identifiers logs nothing, but
            // registration still goes ahead below.
            when (it) {
                CalendarItems.GOOGLE_CALENDAR.identifier -> segmentAnalyticsLogger.log(
                    Action(
                            AnalyticsScreenLocation.SYNC_SCHEDULE,
                            AnalyticsUserAction.GOOGLE_CALENDAR
                        ).getActionMetric(entityId)
                )
                CalendarItems.APPLE_CALENDAR.identifier -> segmentAnalyticsLogger.log(
                    Action(
                            AnalyticsScreenLocation.SYNC_SCHEDULE,
                            AnalyticsUserAction.APPLE_ICLOUD
                        ).getActionMetric(entityId)
                )
                CalendarItems.OUTLOOK_CALENDAR.identifier -> segmentAnalyticsLogger.log(
                    Action(
                            AnalyticsScreenLocation.SYNC_SCHEDULE,
                            AnalyticsUserAction.OUTLOOK
                        ).getActionMetric(entityId)
                )
                CalendarItems.OFFICE_365_CALENDAR.identifier -> segmentAnalyticsLogger.log(
                    Action(
                            AnalyticsScreenLocation.SYNC_SCHEDULE,
                            AnalyticsUserAction.OFFICE
                        ).getActionMetric(entityId)
                )
                CalendarItems.SERVICE_TITAN.identifier -> segmentAnalyticsLogger.log(
                    Action(
                            AnalyticsScreenLocation.SYNC_SCHEDULE,
                            AnalyticsUserAction.SERVICE_TITAN
                        ).getActionMetric(entityId)
                )
                CalendarItems.MARKET_SHARP.identifier -> segmentAnalyticsLogger.log(
                    Action(
                            AnalyticsScreenLocation.SYNC_SCHEDULE,
                            AnalyticsUserAction.MARKET_SHARP
                        ).getActionMetric(entityId)
                )
            }
        }
        // The loading dialog is dismissed by the presenter's answer, since each view callback
        // below starts with dismissLoadingDialog.
        showLoadingDialog(R.string.loading_dialog)
        presenter.registerSp(calendar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onGetAllCalendarsSuccess(calendars: List<CalendarApiModel>) {
        dismissLoadingDialog()
        calendarListAdapter.setCalendars(calendars)
    }

    override fun onGetAllCalendarsFailed(throwable: Throwable?) {
        dismissLoadingDialog()
        // Without a calendar list there is nothing to show, so dismissing the dialog closes the
        // activity.
        AlertDialog.Builder(this)
            .setTitle(R.string.calendar_sync)
            .setMessage(R.string.error_getting_calendars)
            .setCancelable(true)
            .setOnDismissListener { dialog: DialogInterface ->
                dialog.dismiss()
                finish()
            }
            .show()
    }

    override fun onAuthorize(calendarName: String, authUrl: String) {
        dismissLoadingDialog()
        // The session may be null when the service is unbound or disconnected; the helper receives
        // it as it is.
        CustomTabsHelper.launchCustomTab(this, session, authUrl)
    }

    override fun onServiceConnected(client: CustomTabsClient) {
        // Asks the browser to warm up, then stores the client so the session getter can build a
        // session from it.
        client.warmup(0L)
        this.client = client
    }

    override fun onServiceDisconnected() {
        client = null
    }

    /**
     * Authorization setup failed; the activity stays open so the user can try another calendar.
     */
    override fun onError(throwable: Throwable) {
        dismissLoadingDialog()
        showErrorDialog(R.string.calendar_sync, R.string.error_setting_up_authorization)
    }

    /**
     * Only logs the navigation event codes the custom tab reports and changes no state.
     */
    private class NavigationCallback : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            Timber.i("onNavigationEvent: Code = $navigationEvent")
        }
    }

    /**
     * This path needs no browser step, so the activity finishes at once with the synced result.
     */
    override fun onSyncMHelpDesk() {
        dismissLoadingDialog()
        setSyncResultAndFinish()
    }

    /**
     * Shows the calendar loading error text; unlike onGetAllCalendarsFailed, the activity stays
     * open.
     */
    override fun onUnregisterSpFailed() {
        dismissLoadingDialog()
        showErrorDialog(
            R.string.calendar_sync,
            R.string.error_getting_calendars
        )
    }
}
