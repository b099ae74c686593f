/*
 * Shows a settings screen where the user can turn new-lead push notifications on or off and change
 * their mobile number. Each time the screen resumes, it asks the view model to reload the
 * notification status and collects its loading flow, which swaps a progress bar for the settings
 * rows and then sets the checkbox from the registration state. Tapping the checkbox asks for
 * POST_NOTIFICATIONS on API 33 and above when the permission is missing; once it is granted or not
 * needed, permissionGranted creates the leads channel, registers or unregisters push, and logs
 * analytics. A launch from the onboarding task, marked by an intent extra, also shows a done
 * button and records onboarding metrics.
 */
package com.norrino.pros.settings

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.pushNotification.PushNotificationActionMetric
import com.norrino.pros.analytics.pushNotification.PushNotificationDisplayMetric
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.databinding.ActivityNotificationSettingsBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.notification.ProNotificationBuilder
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.settings.notifications.NotificationViewModel
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.PlayServicesCheck
import com.norrino.pros.utilities.SaveProPhoneNumberDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseBottomBarNavigationActivity::class)
class NotificationSettingsActivity : Hilt_NotificationSettingsActivity<BottomNavigationViewPresenter>() {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to recognise this screen's
         * notification permission request.
         */
        private const val PUSH_NOTIFICATION_PERMISSION_CODE = 8546
        private const val IS_FROM_ON_BOARDING_TASK = "isFromOnBoardingTask"

        /**
         * Without the extra, onCreate reads false, so a plain launch hides the done button and
         * never finishes the screen itself.
         */
        fun createIntent(context: Context, isOnBoardingTask: Boolean = false): Intent =
            Intent(context, NotificationSettingsActivity::class.java)
                .putExtra(IS_FROM_ON_BOARDING_TASK, isOnBoardingTask)
    }

    lateinit var spInfoManager: SpInfoManager
    private lateinit var segmentAnalyticsLogger: SegmentAnalyticsLogger
    private lateinit var pushNotificationManager: PushNotificationManager
    lateinit var eventLogger: EventLogger
    /**
     * Binds to the first child of R.id.container instead of inflating a layout, so the first
     * access must come after that view exists; here it first happens in addListeners, after
     * super.onCreate.
     */
    private val binding: ActivityNotificationSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        val container = findViewById<ViewGroup>(R.id.container).getChildAt(0)
        ActivityNotificationSettingsBinding.bind(container)
    }
    private val viewModel: NotificationViewModel by viewModels()

    /**
     * Read once in onCreate; it controls the done button's visibility, the display metric and
     * whether completing the task finishes the screen.
     */
    private var isFromOnBoardingTask = false
    /**
     * Holds the current loading-flow collector so populateViews can cancel it; otherwise every
     * resume would add another collector that drives the same views.
     */
    private var loadingJob: Job? = null

    override fun getContainerView() = R.layout.activity_notification_settings

    override fun getMenuItemId(): Int = R.id.action_place_holder

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): BottomNavigationViewPresenter =
        createDefaultBottomNavigationViewPresenter(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        // A missing intent, missing extras or missing key all give false.
        isFromOnBoardingTask = intent?.extras?.getBoolean(IS_FROM_ON_BOARDING_TASK) ?: false

        // These lateinit fields must be set before addListeners and recordScreenMetrics, because
        // both of them use the fields.
        pushNotificationManager = ManagerFactory.Util.getInstance().pushNotificationManager
        eventLogger = ManagerFactory.Util.getInstance().eventLogger
        spInfoManager = SpInfoManager.getInstance()
        segmentAnalyticsLogger = ManagerFactory.Util.getInstance().segmentAnalyticsLogger

        eventLogger.onPageView("Notification Settings")

        addListeners()

        recordScreenMetrics()
    }

    override fun onResume() {
        super.onResume()

        populateViews()
    }

    fun populateViews() {
        viewModel.loadNotificationsStatus()

        // The status load is started first and the collector is then replaced, so only one
        // collector reacts to this load.
        loadingJob?.cancel()
        // true hides the settings behind the progress bar; false shows them again and sets the
        // checkbox. The collector runs in lifecycleScope, so it ends when the activity is
        // destroyed.
        loadingJob = viewModel.isLoading().onEach {
            if (it) {
                showLoadingViews()
            } else {
                hideLoadingViews()
            }
        }.launchIn(lifecycleScope)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PUSH_NOTIFICATION_PERMISSION_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    ProNotificationBuilder.createLeadsNotificationChannel(notificationManager)
                    permissionGranted()
                } else {
                    AlertDialog.Builder(this)
                        .setTitle(resources.getString(R.string.notification_settings_permission_denied_title))
                        .setMessage(resources.getString(R.string.notification_settings_permission_denied_message))
                        .show()
                    // The click has already toggled the box, so the box is unchecked here to match
                    // the missing permission.
                    binding.cbNewLeads.isChecked = false
                }
            }
        }
    }

    /**
     * Acts on the checkbox state the user just produced. Example: box checked on an onboarding
     * launch completes the task without finishing, re-registers push and logs the toggle metric.
     */
    private fun permissionGranted() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        ProNotificationBuilder.createLeadsNotificationChannel(notificationManager)
        val isNotificationsChecked = binding.cbNewLeads.isChecked

        if (isNotificationsChecked && isFromOnBoardingTask) {
            completeOnBoardingTask()
        }

        // When the Play Services check fails, push registration is left unchanged, but onboarding
        // completion and analytics still run.
        if (PlayServicesCheck.checkPlayServices(this)) {
            if (binding.cbNewLeads.isChecked) {
                eventLogger.event("Notification Settings: New Leads On")
                pushNotificationManager.refreshPushRegistration()
            } else {
                eventLogger.event("Notification Settings: New Leads Off")
                pushNotificationManager.unregisterRegistration()
            }
        }

        // The toggle metric is logged only when notifications are switched on, never when they are
        // switched off.
        if (binding.cbNewLeads.isChecked) {
            segmentAnalyticsLogger.log(
                Action(
                    AnalyticsScreenLocation.PUSH_NOTIFICATION,
                    AnalyticsUserAction.NEW_LEADS_TOGGLE
                ).getActionMetric(spInfoManager.requireSpInfo().entityId)
            )
        }
    }

    private fun addListeners() {
        binding.apply {
            onBoardingTaskDoneButton.isVisible = isFromOnBoardingTask

            onBoardingTaskDoneButton.setOnClickListener {
                // While the box is unchecked, the done button does nothing; once it is checked,
                // the task completes and the screen finishes.
                if (cbNewLeads.isChecked) completeOnBoardingTask(true)
            }

            binding.cbNewLeads.setOnClickListener {
                if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Below API 33 no runtime request is made, and the toggle is applied directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            PUSH_NOTIFICATION_PERMISSION_CODE
                        )
                    } else {
                        permissionGranted()
                    }
                } else {
                    permissionGranted()
                }
            }

            etPhoneNumberValue.setOnClickListener {
                segmentAnalyticsLogger.log(
                    Action(
                        AnalyticsScreenLocation.PUSH_NOTIFICATION,
                        AnalyticsUserAction.MOBILE_NUMBER_CLICKED
                    ).getActionMetric(spInfoManager.requireSpInfo().entityId)
                )

                // Saving stores the number and calls populateViews so the status reloads;
                // cancelling changes nothing.
                SaveProPhoneNumberDialog().show(this@NotificationSettingsActivity, object :
                    SaveProPhoneNumberDialog.Callbacks {
                    override fun onSaveClicked(proPhoneNumber: String) {
                        eventLogger.event("Notification Settings: Saved Mobile Number")
                        spInfoManager.spPhoneNumber = proPhoneNumber
                        populateViews()
                    }

                    override fun onCancelClicked() {}
                })
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun recordScreenMetrics() {
        // The display metric is recorded only for launches from the onboarding task.
        if (isFromOnBoardingTask) {
            val entityId = spInfoManager.requireSpInfo().entityId
            segmentAnalyticsLogger.log(
                PushNotificationDisplayMetric(
                    entityId
                )
            )
        }
    }

    private fun recordActionMetrics(action: AnalyticsUserAction) {
        val entityId: Long = spInfoManager.requireSpInfo().entityId
        segmentAnalyticsLogger.log(
            PushNotificationActionMetric(
                action,
                entityId
            )
        )
    }

    /**
     * Both action metrics are logged on every call. The screen closes only when shouldFinish is
     * true and the launch came from onboarding, so the call from permissionGranted leaves the
     * screen open.
     */
    private fun completeOnBoardingTask(shouldFinish: Boolean = false) {
        recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_CONFIRM)
        recordActionMetrics(AnalyticsUserAction.ON_BOARDING_CARD_TURN_ON_NOTIFICATION_TASK_COMPLETED)

        if (shouldFinish)
            if (isFromOnBoardingTask) {
                finish()
            }
    }

    private fun showLoadingViews() {
        binding.apply {
            // Every settings row is hidden while loading, so the stale checkbox cannot be tapped.
            progressBar.isVisible = true
            containerNewLeads.isVisible = false
            divider1.isVisible = false
            divider2.isVisible = false
            note.isVisible = false
            tvNote.isVisible = false
            tvPhoneNumberHeader.isVisible = false
            etPhoneNumberValue.isVisible = false
        }
    }

    private fun hideLoadingViews() {
        binding.apply {
            progressBar.isVisible = false
            containerNewLeads.isVisible = true
            divider1.isVisible = true
            divider2.isVisible = true
            note.isVisible = true
            tvNote.isVisible = true
            tvPhoneNumberHeader.isVisible = true
            etPhoneNumberValue.isVisible = true

            // Setting isChecked from code does not fire the click listener, so this sync never
            // starts a permission request or a registration change.
            cbNewLeads.isChecked = viewModel.isRegistered().value
        }
    }
}
