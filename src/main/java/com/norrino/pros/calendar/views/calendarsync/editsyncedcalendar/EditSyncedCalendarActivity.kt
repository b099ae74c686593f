/*
 * Shows a synced calendar's settings and its calendar instances in a recycler list, and lets the
 * user pick primary or additional calendars, open the calendar, switch account or disable sync.
 * onCreate reads the two models and a finishing flag from the intent made by createIntent. On each
 * resume the presenter is asked for the instance list, and its view callbacks fill the adapter.
 * While a sync is being finished and Done has not been pressed, leaving the screen disables the
 * sync instead of closing it. A successful disable sets RESULT_CODE_SYNC_DISABLED_SUCCESS and
 * finishes.
 */
package com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.calendar.factory.CalendarPresenterFactory
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.CalendarInstanceApiModel
import com.norrino.pros.calendar.webservice.StandardRedirectUriDTO
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.databinding.ActivityEditSyncedCalendarBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.chromecustomtabs.CustomTabsHelper
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class EditSyncedCalendarActivity :
    BaseBottomBarNavigationActivity<EditSyncedCalendarPresenter>(),
    EditSyncedCalendarView,
    EditSyncedCalendarAdapter.EditSyncedCalendarClickListener {

    companion object {
        private const val EXTRA_SYNCED_CALENDAR = "EXTRA_SYNCED_CALENDAR"
        private const val EXTRA_CALENDAR = "EXTRA_CALENDAR"
        private const val EXTRA_IS_FINISHING_SYNC = "IS_FINISHING_SYNC"

        const val REQUEST_CODE_IS_SYNC_DISABLED = 2
        /**
         * Passed to setResult in onDisableSyncSuccess so the caller can tell that the sync was
         * disabled.
         */
        const val RESULT_CODE_SYNC_DISABLED_SUCCESS = 3

        /**
         * Generates Java overloads, so Java callers can leave out isFinishingSync and get false.
         */
        @JvmOverloads
        fun createIntent(
            context: Context,
            syncedCalendar: SyncedCalendarApiModel,
            calendar: CalendarApiModel,
            isFinishingSync: Boolean = false
        ): Intent {
            return Intent(context, EditSyncedCalendarActivity::class.java).apply {
                putExtra(EXTRA_SYNCED_CALENDAR, syncedCalendar)
                putExtra(EXTRA_CALENDAR, calendar)
                putExtra(EXTRA_IS_FINISHING_SYNC, isFinishingSync)
            }
        }
    }

    // The layout is inflated into the base activity's container view.
    private val binding: ActivityEditSyncedCalendarBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Takes the first child of the container as the layout root. The lazy value is first read
        // in onCreate after super.onCreate, which is why it is not thread-safe.
        val container: ViewGroup = findViewById(R.id.container)
        val view = container.getChildAt(0)
        ActivityEditSyncedCalendarBinding.bind(view)
    }

    /**
     * True when the screen may close normally. It starts true unless a sync is being finished, and
     * it becomes true when Done is pressed.
     */
    private var isDone = false

    private lateinit var syncedCalendar: SyncedCalendarApiModel
    private lateinit var calendar: CalendarApiModel
    private lateinit var calendarAdapter: EditSyncedCalendarAdapter

    /**
     * Reads syncedCalendar, so it must not be used before onCreate assigns that field. It is true
     * only for an MHelpDesk sync that is not yet done, and then both the title and the help menu
     * are left out.
     */
    private val isFinishingMHelpDeskSync: Boolean
        get() = !isDone && syncedCalendar.serviceId == ApiConstants.CalendarServiceId.MHelpDesk.id

    override fun getContainerView(): Int {
        return R.layout.activity_edit_synced_calendar
    }

    override fun getMenuItemId(): Int {
        return R.id.action_place_holder
    }

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): EditSyncedCalendarPresenter {
        return CalendarPresenterFactory.getInstance().createEditSyncedCalendarPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ManagerFactory.getInstance().eventLogger.onPageView("Sync Settings")

        val isFinishingSync = intent.getBooleanExtra(EXTRA_IS_FINISHING_SYNC, false)
        // For example, with isFinishingSync = true, isDone starts false, so back presses disable
        // the sync until Done is pressed.
        isDone = !isFinishingSync

        // The non-null assertions throw if the intent lacks these extras, such as an intent not
        // built by createIntent.
        calendar = intent.getParcelableExtra(EXTRA_CALENDAR)!!
        syncedCalendar = intent.getParcelableExtra(EXTRA_SYNCED_CALENDAR)!!

        // This check must come after both models are read, because the getter uses syncedCalendar.
        if (!isFinishingMHelpDeskSync) {
            title = calendar.displayName
        }

        val layoutManager = LinearLayoutManager(this)
        calendarAdapter = EditSyncedCalendarAdapter(this, calendar, syncedCalendar, isFinishingSync)

        binding.editSyncedCalendarRecycler.apply {
            this.layoutManager = layoutManager
            adapter = calendarAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isFinishingMHelpDeskSync) {
            menuInflater.inflate(R.menu.calendar_sync_help_menu, menu)
            // Done is an action view, so its click reaches this listener rather than
            // onOptionsItemSelected.
            menu.findItem(R.id.calendar_sync_help_done)?.actionView?.setOnClickListener {
                onDonePressed()
            }
        }
        return true
    }

    private fun onDonePressed() {
        // Set before calling onBackPressed so that the override takes the normal close path
        // instead of disabling the sync.
        isDone = true
        onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // Both the activity flag and the adapter's own finishing state must hold. The loading
        // dialog shown here is dismissed in onDisableSyncSuccess or onDisableSyncFailed.
        if (!isDone && calendarAdapter.isFinishingSync()) {
            showLoadingDialog(R.string.loading_dialog)
            presenter.disableSync()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including the return from a custom tab opened by this
        // screen.
        presenter.getCalendarInstanceList(syncedCalendar)
    }

    override fun onGetCalendarInstanceListSuccess(
        calendars: List<CalendarInstanceApiModel>,
        isFinishingSync: Boolean
    ) {
        if (isFinishingSync) {
            // When the presenter reports a finishing sync, the local model is replaced by its
            // confirmed copy, and later instance selections send that copy.
            syncedCalendar = syncedCalendar.asConfirmed()
        }

        calendarAdapter.setCalendars(calendars)
    }

    override fun onGetCalendarInstanceListFailed() {
        dismissLoadingDialog()
        AlertDialog.Builder(this).apply {
            setTitle(R.string.calendar_sync)
            setMessage(R.string.error_getting_additional_calendars)
            setPositiveButton(R.string.ok) { _, _ ->
                if (!isDone) {
                    showLoadingDialog(R.string.loading_dialog)
                    presenter.disableSync()
                }
            }
        }.show()
    }

    override fun onDisableSyncSuccess() {
        dismissLoadingDialog()
        presenter.sendDisableSyncEvent(syncedCalendar.serviceId)

        // Clears the shared confirmation flag after a disable.
        ManagerFactory.getInstance().hasSeenSyncedCalendarConfirmation = false

        // The refresh runs on the io scheduler and is not awaited before the activity finishes.
        SpInfoManager.getInstance().syncSpInfo().subscribeOn(schedulerProvider.io()).subscribe()

        setResult(RESULT_CODE_SYNC_DISABLED_SUCCESS)
        finish()
    }

    override fun onDisableSyncFailed() {
        dismissLoadingDialog()
        showErrorDialog(R.string.calendar_sync, R.string.calendar_desync_error)
    }

    override fun onFinishedMHelpDeskSync() {
        finish()
    }

    override fun onOpenCalendar(calendar: CalendarApiModel) {
        // Opens the calendar's deep link in a custom tab.
        CustomTabsHelper.launchCustomTab(this, calendar.settings.deepLinkUrl)
    }

    override fun onUseDifferentAccount() {
        presenter.useDifferentAccount(calendar)
    }

    override fun onGetStandardRedirectUriSuccess(standardRedirectUriDTO: StandardRedirectUriDTO) {
        // Opens the app redirect URI from the result in a custom tab.
        CustomTabsHelper.launchCustomTab(this, standardRedirectUriDTO.appRedirectUri)
    }

    override fun onGetStandardRedirectUriFailed() {
        dismissLoadingDialog()
        showErrorDialog(R.string.calendar_sync, R.string.error_setting_up_authorization)
    }

    /**
     * Primary and additional picks both go through the same presenter call, using the current and
     * possibly confirmed syncedCalendar.
     */
    override fun onSelectPrimaryCalendar(calendars: List<CalendarInstanceApiModel>) {
        presenter.selectCalendarInstances(syncedCalendar, calendars)
    }

    override fun onSelectAdditionalCalendar(calendars: List<CalendarInstanceApiModel>) {
        presenter.selectCalendarInstances(syncedCalendar, calendars)
    }

    override fun onDisableSyncClick() {
        AlertDialog
            .Builder(this)
            .setTitle(R.string.disable_sync)
            .setMessage(R.string.appointments_no_longer_synced)
            .setCancelable(true)
            .setNegativeButton(getString(R.string.cancel).uppercase(Locale.getDefault()), null)
            .setPositiveButton(R.string.disable) { _, _ ->
                showLoadingDialog(R.string.loading_dialog)
                // Reached only after the user confirms. Unlike the back path, it runs whatever the
                // value of isDone.
                presenter.disableSync()
            }
            .show()
    }
}
