/*
 * Screen showing the details of the calendar the user has synced. Each onResume shows a loading
 * dialog and asks the presenter for data. The presenter answers through one of the view callbacks,
 * and each of those dismisses the loading dialog. If onSelectCalendarFromList was called before
 * success, the screen opens the edit screen in finishing mode. Otherwise it shows a one-time
 * confirmation dialog and fills its views. When the edit screen returns the sync-disabled result
 * code, this screen passes that code to its own caller and finishes.
 */
package com.norrino.pros.calendar.views.calendarsync.syncedcalendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.calendar.factory.CalendarPresenterFactory
import com.norrino.pros.calendar.views.calendarsync.editsyncedcalendar.EditSyncedCalendarActivity
import com.norrino.pros.calendar.views.calendarsync.helpdetail.CalendarSyncHelpDetailActivity
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.databinding.ActivitySyncedCalendarBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.chromecustomtabs.CustomTabsHelper
import com.norrino.pros.utilities.kotlinextensions.isShowing
import com.norrino.pros.utilities.kotlinextensions.invisible
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class SyncedCalendarActivity : BaseBottomBarNavigationActivity<SyncedCalendarPresenter>(),
    SyncedCalendarView {

    /**
     * Binds to the first child of R.id.container, so it must not be read before that child exists.
     * NONE means no locking, so it is read only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySyncedCalendarBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * Set by onSelectCalendarFromList and consumed by the next onGetSyncedCalendarSuccess.
     */
    private var needsToFinishSync: Boolean = false
    /**
     * Keeps the confirmation dialog so that repeated loads do not stack a second copy. It is reset
     * to null when the dialog is dismissed.
     */
    private var syncEnabledDialog: AlertDialog? = null

    override fun getContainerView(): Int = R.layout.activity_synced_calendar

    override fun getMenuItemId(): Int = R.id.action_place_holder

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): SyncedCalendarPresenter {
        // The view argument is ignored, and this activity itself is passed as the presenter's
        // view.
        return CalendarPresenterFactory.getInstance().createSyncedCalendarPresenter(
            view = this
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SyncedCalendarActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setUpViews(calendar: CalendarApiModel, syncedCalendar: SyncedCalendarApiModel) {
        binding.syncedCalendarName.text = calendar.displayName
        binding.accountName.text = calendar.accountName
        binding.accountId.text = syncedCalendar.accountIdentifier
        binding.edit.setOnClickListener {
            val intent = EditSyncedCalendarActivity.createIntent(this@SyncedCalendarActivity,
                syncedCalendar, calendar)
            // Launched through the result launcher so that a sync-disabled result closes this
            // screen as well.
            isSyncDisabledLauncher.launch(intent)
        }
        binding.openCalendar.text = getString(R.string.open_calendar, calendar.displayName)
        binding.openCalendar.setOnClickListener {
            CustomTabsHelper.launchCustomTab(this, calendar.settings.deepLinkUrl)
        }
        binding.viewAndManage.text = getString(R.string.view_and_manage_appointments, calendar.displayName)
        binding.syncWithADifferentApp.text = getString(R.string.sync_with_a_different_app, calendar.displayName)

        // Null URLs become empty. The help button is hidden only when both are empty, and
        // invisible keeps its layout space.
        val faqUrl = calendar.settings.faqUrl.orEmpty()
        val videoUrl = calendar.settings.videoUrl.orEmpty()

        if (faqUrl.isEmpty() && videoUrl.isEmpty()) {
            binding.needHelp.invisible()
        } else {
            binding.needHelp.visible()
            binding.needHelp.setOnClickListener {
                // Expects displayName to be non-null at click time. The !! throws otherwise.
                startActivity(CalendarSyncHelpDetailActivity.createIntent(this@SyncedCalendarActivity,
                    calendar.displayName!!, videoUrl, faqUrl))
            }
        }
        binding.viewAndManage.text = getString(R.string.view_and_manage_appointments, calendar.displayName)
        binding.syncWithADifferentApp.text = getString(R.string.sync_with_a_different_app, calendar.displayName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the edit or help screen reloads the data.
        showLoadingDialog(R.string.loading_dialog)
        presenter.getSyncedCalendar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return  super.onOptionsItemSelected(item)
            }
        }
    }

    // Result code 3 means sync was disabled; pass it on and close this screen
    private val isSyncDisabledLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == EditSyncedCalendarActivity.RESULT_CODE_SYNC_DISABLED_SUCCESS) {
            setResult(EditSyncedCalendarActivity.RESULT_CODE_SYNC_DISABLED_SUCCESS)
            finish()
        }
    }
    /**
     * Handles the same sync-disabled outcome for results delivered by request code rather than
     * through the launcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == EditSyncedCalendarActivity.REQUEST_CODE_IS_SYNC_DISABLED && resultCode == EditSyncedCalendarActivity.RESULT_CODE_SYNC_DISABLED_SUCCESS -> {
                setResult(EditSyncedCalendarActivity.RESULT_CODE_SYNC_DISABLED_SUCCESS)
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSelectCalendarFromList() {
        // The presenter calls this before fetching the calendar list, so the following success
        // callback takes the finishing branch.
        needsToFinishSync = true
    }

    override fun onGetSyncedCalendarSuccess(
        calendar: CalendarApiModel,
        syncedCalendar: SyncedCalendarApiModel
    ) {
        dismissLoadingDialog()

        if (needsToFinishSync) {
            // Reset before launching, so the load triggered by the next resume shows the normal
            // details instead of reopening the edit screen.
            needsToFinishSync = false
            val intent = EditSyncedCalendarActivity.createIntent(this@SyncedCalendarActivity,
                syncedCalendar, calendar, isFinishingSync = true)
            isSyncDisabledLauncher.launch(intent)
        } else {
            // The dialog appears only if the user has never seen it and no copy is currently open.
            if (!ManagerFactory.getInstance().hasSeenSyncedCalendarConfirmation &&
                !syncEnabledDialog.isShowing()
            ) {
                syncEnabledDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.schedule_sync_enabled)
                    .setMessage(
                        this.getString(
                            R.string.view_and_manage_appointments,
                            calendar.displayName
                        )
                    )
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, null)
                    .setOnDismissListener {
                        Timber.i("Sync completed, has seen confirmation dialog")
                        // Runs on any dismissal, whether OK, back or an outside tap. It logs the
                        // completion event and marks the confirmation as seen, so the dialog does
                        // not appear again.
                        presenter.sendSyncCompleteEvent(syncedCalendar.serviceId)
                        ManagerFactory.getInstance().hasSeenSyncedCalendarConfirmation = true
                        syncEnabledDialog = null
                    }
                    .create()
                    .also(AlertDialog::show)
            }

            // The views are filled whether or not the dialog was shown.
            setUpViews(calendar, syncedCalendar)
            // Runs syncSpInfo on the io scheduler with no success or error handling.
            SpInfoManager.getInstance().syncSpInfo().subscribeOn(schedulerProvider.io()).subscribe()
        }
    }

    override fun onGetSyncedCalendarFailed(throwable: Throwable?) {
        dismissLoadingDialog()

        // Every failure, including a missing matching calendar, ends here. Dismissing the dialog
        // closes the screen.
        AlertDialog.Builder(this)
            .setTitle(R.string.calendar_sync)
            .setMessage(R.string.error_getting_synced_calendar)
            .setCancelable(true)
            .setOnDismissListener {
                it.dismiss()
                finish()
            }
            .show()
    }

    /**
     * An unconfirmed sync with no calendar choice shows the same error text as a failure and also
     * closes the screen on dismiss.
     */
    override fun onSyncedCalendarNotConfirmed() {
        dismissLoadingDialog()
        AlertDialog.Builder(this).setTitle(R.string.calendar_sync)
            .setMessage(R.string.error_getting_synced_calendar)
            .setCancelable(true).setOnDismissListener {
                it.dismiss()
                finish()
            }.show()
    }
}
