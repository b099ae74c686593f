/*
 * Shows the settings list and carries out the screen commands the presenter issues through
 * SettingsView. The presenter pushes rows through updateContent, switches between the loading
 * layout and the list, and asks for dialogs or other screens to be opened. The activity wires
 * itself into the presenter through createPresenter and createView, then reports each resume
 * together with the intent's data URI. The calendar screens hand control back through
 * onActivityResult, which can open the next calendar screen in a chain. The bottom navigation bar
 * is hidden, and the screen slides in from the bottom and slides back out whenever it finishes.
 */
package com.norrino.pros.settings.mainpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.calendar.views.calendarsync.syncedcalendar.SyncedCalendarActivity
import com.norrino.pros.databinding.SettingsBinding
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.engagement.ShowOppLeadEngagementPrompt
import com.norrino.pros.payment.settings.PaymentSettingsActivity
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.settings.AboutActivity
import com.norrino.pros.settings.CalendarActivity
import com.norrino.pros.settings.NotificationSettingsActivity
import com.norrino.pros.settings.accountinformation.AccountInformationActivity
import com.norrino.pros.settings.help.HelpActivity
import com.norrino.pros.settings.help.HelpInterviewActivity
import com.norrino.pros.settings.leadflowmanagement.LeadFlowManagementActivity
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredActivity
import com.norrino.pros.settings.statementsandbilling.billingsummary.BillingSummaryActivity
import com.norrino.pros.spendcontrol.overview.SpendControlOverviewActivity
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedActivity
import com.norrino.pros.utilities.AllowRateThisAppDialog
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible

class SettingsActivity : ProsBaseBottomNavPresenterActivity<SettingsView, SettingsPresenter>(), SettingsView, AllowRateThisAppDialog, ShowOppLeadEngagementPrompt {

    companion object {
        /**
         * Request and result codes pair up for the calendar chain: CalendarActivity is started
         * with request 0, and a result of 1 opens SyncedCalendarActivity with request 2.
         */
        private const val REQUEST_CODE_OPEN_CALENDAR_SYNC = 0
        private const val REQUEST_CODE_OPEN_SYNCED_CALENDAR = 2
        private const val RESULT_CODE_OPEN_SYNCED_CALENDAR = 1
        /**
         * A result of 3 from SyncedCalendarActivity (request 2) reopens CalendarActivity, so the
         * user can move back and forth between the two screens.
         */
        private const val RESULT_CODE_OPEN_CALENDAR = 3

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    // The inner content layout is the first child of the base activity's container.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Unsynchronized lazy because it is read only on the main thread; it is first touched in
        // onCreate after super.onCreate, so the container is already in place.
        val container = this.findViewById<ViewGroup>(R.id.container).getChildAt(0)
        SettingsBinding.bind(container)
    }

    /**
     * Assigned in onCreate; any updateContent call before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SettingsRecyclerViewAdapter
    /**
     * Non-null only after startLogoutActivity has shown the blocking dialog; onDestroy dismisses
     * it so the window does not outlive the activity.
     */
    private var blockUserInputDialog: AlertDialog? = null

    override val innerContentViewLayoutId: Int
        get() = R.layout.fragment_settings

    /**
     * The same activity instance serves as the context for both the resource provider and the
     * phone provider handed to the presenter.
     */
    override fun createPresenter(intent: Intent): SettingsPresenter {
        return PresenterFactory
                .getInstance()
                .createSettingsViewPresenter(this, ContextResourceProvider(this), PhoneProvider.DefaultPhoneProvider(this))
    }

    override fun createView(): SettingsView {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first so the base activity's container exists before binding is read on the
        // next line.
        super.onCreate(savedInstanceState)
        binding.settingsList.layoutManager = LinearLayoutManager(this)
        // The list starts empty and fills only when the presenter calls updateContent.
        adapter = SettingsRecyclerViewAdapter(emptyList())
        binding.settingsList.adapter = adapter
        bottomNavBinding.bottomNavBar.visibility = View.GONE
        // The entry slide pairs with the exit slide applied in finish.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing)
    }

    override fun updateContent(updatedItems: List<SettingsRecyclerViewAdapter.SettingsItem>) {
        adapter.update(updatedItems)
    }

    override fun setSettingsLoadingDialogVisible(visible: Boolean) {
        // Exactly one of the loading layout and the list is visible at any time.
        if (visible) {
            binding.settingsLoadingLayout.visible()
            binding.settingsList.gone()
        } else {
            binding.settingsLoadingLayout.gone()
            binding.settingsList.visible()
        }
    }

    /**
     * Rather than reusing this instance, it finishes and starts a fresh one with the new intent,
     * so onResume passes that intent's data to the presenter.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        finish()
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // intent.data may be null; the presenter receives it on every resume, not only the first
        // one.
        presenter.onResume(intent.data)
    }

    /**
     * Not cancelable, so the user must press Close, which only dismisses, or Call now, which hands
     * the call to the presenter.
     */
    override fun showOnHoldDialog() {
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.your_account_is_on_hold))
                .setMessage(getString(R.string.please_call_customer_service) + getString(R.string.account_billing_phone_number_formatted))
                .setNegativeButton(getString(R.string.close), null)
                .setPositiveButton(getString(R.string.call_now)) { _, _ ->
                    presenter.callCustomerService()
                }
                .show()
    }

    /**
     * Only requests 0 and 2 are handled here; any other result code for those two requests is
     * ignored, and other requests go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_OPEN_CALENDAR_SYNC -> {
                if (resultCode == RESULT_CODE_OPEN_SYNCED_CALENDAR) {
                    startSyncedCalendarActivity()
                }
            }
            REQUEST_CODE_OPEN_SYNCED_CALENDAR ->
                if (resultCode == RESULT_CODE_OPEN_CALENDAR) {
                    // Sync availability is read from the presenter at the moment the user returns,
                    // not cached from when the screen was opened.
                    startCalendarActivity(presenter.isCalendarSyncAvailable())
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Not cancelable, so one of the two callbacks always runs when the dialog is answered.
     */
    override fun confirmLogOut(onCancel: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.log_out_confirm)
                .setNegativeButton(R.string.cancel) { _, _ -> onCancel.invoke() }
                .setPositiveButton(R.string.log_out) { _, _ -> onConfirm.invoke() }
                .show()
    }

    override fun startCalendarActivity(isCalendarSyncAvailable: Boolean) {
        val intent = CalendarActivity.createIntent(this, isCalendarSyncAvailable)
        startActivityForResult(intent, REQUEST_CODE_OPEN_CALENDAR_SYNC)
    }

    override fun startSyncedCalendarActivity() {
        val intent = SyncedCalendarActivity.createIntent(this)
        startActivityForResult(intent, REQUEST_CODE_OPEN_SYNCED_CALENDAR)
    }

    override fun startLeadFlowManagementActivity() {
        val intent = LeadFlowManagementActivity.createIntent(this)
        startActivity(intent)
    }

    override fun startLeadFlowManagementRefactoredActivity() {
        val intent = LeadFlowManagementRefactoredActivity.createIntent(this)
        startActivity(intent)
    }

    override fun startServicesOfferedActivity() {
        val intent = ServicesOfferedActivity.createIntent(this)
        startActivity(intent)
    }

    override fun startServiceLocationsActivity() {
        val intent = ServiceLocationsActivity.createIntent(this)
        startActivity(intent)
    }

    override fun startNotificationSettingsActivity() {
        startActivity(NotificationSettingsActivity.createIntent(this))
    }

    override fun startAccountInfoActivity() {
        // Passing false opens account information in its normal mode; startMonthlyBudget opens the
        // same screen with true.
        val intent = AccountInformationActivity.createIntent(this, false)
        startActivity(intent)
    }

    override fun startBillingStatementActivity(spId: Long) {
        val intent = BillingSummaryActivity.createIntent(this, spId)
        startActivity(intent)
    }

    override fun startMonthlyBudget() {
        val intent = AccountInformationActivity.createIntent(this, true)
        startActivity(intent)
    }

    /**
     * The presenter decides which help screen is opened: true opens the interview flow, false the
     * general help page.
     */
    override fun startHelpActivity(goToHelpInterview: Boolean) {
        if (goToHelpInterview) {
            startActivity(HelpInterviewActivity.createIntent(this))
        } else {
            startActivity(HelpActivity.createIntent(this))
        }
    }

    override fun startAboutThisAppActivity(spId: Long) {
        startActivity(AboutActivity.createIntent(this, spId))
    }

    override fun startLogoutActivity() {
        // An empty non-cancelable dialog blocks taps while logout runs; it stays up until
        // onDestroy dismisses it.
        blockUserInputDialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .show()
        ManagerFactory.Util.getInstance().crashlytics.log("Log out - normal")
        LogOutActivity.logOut(this)
    }

    override fun navigateToProfile() {
        startActivity(ProfileOverviewActivity.createIntent(this))
    }

    override fun navigateToSpendControlActivityOverview() {
        startActivity(SpendControlOverviewActivity.createIntent(this))
    }

    override fun navigateToPaymentSettings() {
        startActivity(PaymentSettingsActivity.createIntent(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and is a no-op when no logout was started.
        blockUserInputDialog?.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_close -> {
                // Goes through the overridden finish, so closing from the menu also plays the
                // slide-out animation.
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every finish plays the slide-out animation, including the one in onNewIntent just before the
     * activity restarts.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_bottom)
    }

}
