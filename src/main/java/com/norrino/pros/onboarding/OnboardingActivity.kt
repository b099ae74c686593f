/*
 * Hosts the onboarding steps: a ViewPager whose pages come from OnboardingPagerAdapter, and a
 * TabLayout of HexagonStepView tabs that mirror each step's state. The activity is the view for an
 * OnboardingPresenter. User tab taps and page changes go to the presenter, and the presenter calls
 * back to switch pages, restyle tabs and show dialogs, the date picker or the loading spinner.
 * Results from the add-number screen and the notification permission prompt come back here and are
 * routed to handlers stored earlier. onCreate must build the presenter before attaching it or
 * letting any listener fire, because presenter is lateinit.
 */
package com.norrino.pros.onboarding

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay2.PublishRelay
import com.norrino.pros.R
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.databinding.OnboardingContainerBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModel
import com.norrino.pros.onboarding.importreview.ImportReviewResumable
import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes
import com.norrino.pros.onboarding.pagetypehandlers.BasePageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.UnknownPageTypeHandler
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.utilities.di.PhoneLauncher
import com.norrino.pros.utilities.kotlinextensions.applyExpandTransition
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.overrideTransition
import com.norrino.pros.utilities.kotlinextensions.sendSms
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.pros.views.HexagonStepView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

@AndroidEntryPoint(AppCompatActivity::class)
@Deprecated("Will be removed soon")
class OnboardingActivity : Hilt_OnboardingActivity(), OnboardingView {

    companion object {
        /**
         * Intent extra key; when true at launch, the first showEmptyState call also asks the
         * presenter to refresh its UI, once.
         */
        const val PARSE_SSO_CODE = "PARSE_SSO_CODE"
        /**
         * Matched in onActivityResult to pick out the add-number screen's result.
         */
        const val REQUEST_CODE_ADD_PHONE_NUMBER = 1422
        fun createIntent(context: Context) =
            Intent(context, OnboardingActivity::class.java)

        private const val DATE_PICKER_TAG = "onboardingDatePicker"
        /**
         * Matched in onRequestPermissionsResult to pick out the notification permission result.
         */
        private const val PUSH_NOTIFICATION_PERMISSION_CODE = 8546
    }

    /**
     * Set by the first back press and never reset, so any later back press exits.
     */
    private var pressedBackOnce = false


    @Inject
    lateinit var presenterFactory: OnboardingPresenter.Default.Factory
    /**
     * Created in initPresenter; touching it before onCreate has run that throws.
     */
    private lateinit var presenter: OnboardingPresenter.Default

    private lateinit var binding: OnboardingContainerBinding
    val onBoardingReviewViewModel by viewModels<OnBoardingReviewViewModel>()
    /**
     * Taken from the PARSE_SSO_CODE extra in onCreate and cleared after its first use in
     * showEmptyState.
     */
    private var shouldNavigateToOnboardingReview = false


    /**
     * Null until setupPages runs, so onResume and showEmptyState use safe calls and do nothing
     * before then.
     */
    private var adapter: OnboardingPagerAdapter? = null
    /**
     * Carries the edited contact list from onActivityResult to the handler given to
     * showContactInfo.
     */
    private val confirmContactInfoRelay = PublishRelay.create<ArrayList<SpContactInfoDTO>>()
    private var confirmContactInfoDisposable: Disposable? = null

    override fun showContactInfo(
        contactInfo: ArrayList<SpContactInfoDTO>,
        handler: (ArrayList<SpContactInfoDTO>) -> Unit
    ) {
        // The subscription disposes itself after the first list, so each handler receives at most
        // one result.
        confirmContactInfoDisposable = confirmContactInfoRelay.subscribe {
            handler.invoke(it)
            confirmContactInfoDisposable?.dispose()
        }
        // The result comes back through onActivityResult, which pushes the list into the relay.
        startActivityForResult(
            ConfirmContactInfoAddNumberActivity.createIntent(this, contactInfo, isFromOnboarding = true),
            REQUEST_CODE_ADD_PHONE_NUMBER
        )
    }

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    /**
     * Kept until the permission result arrives, so onRequestPermissionsResult can report the
     * outcome to its callback.
     */
    private var pushPermissionRequestCallback: ButtonFlowDialog? = null

    override fun hideLoading() {
        binding.onboardingLoadingSpinnerContainer.hide()
    }

    override fun setPushPermissionCallback(pushPermissionRequestCallbackObject: ButtonFlowDialog?) {
        // From API 33 posting notifications needs a runtime permission, and the outcome is handled
        // in onRequestPermissionsResult. Below that there is no prompt, so this branch does right
        // away what the granted branch does there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pushPermissionRequestCallback = pushPermissionRequestCallbackObject
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                PUSH_NOTIFICATION_PERMISSION_CODE
            )
        } else {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .also {
                    PushNotificationBuilder.createNotificationChannel(it)
                }
            presenter.disablePushNotifications()

        }
    }


    private var dateDialog: MaterialDatePicker<Long>? = null
    override fun showErrorDialog(
        title: String?,
        message: String,
        onRetry: () -> Unit,
        onCancel: () -> Unit
    ) {
        val builder = AlertDialog.Builder(this)
        title?.let { builder.setTitle(it) }
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ ->
                onRetry.invoke()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                onCancel.invoke()
            }
            .show()
    }

    override fun showLoading() {
        binding.onboardingLoadingSpinnerContainer.show()
    }

    override fun showDatePicker(
        latestAllowed: LocalDate,
        onSelected: (LocalDate) -> Unit
    ) {


        // Midnight UTC of that day. The Material picker works in UTC milliseconds, so the bound,
        // the range and the preselection all use this one instant.
        val latestAllowedInMs = latestAllowed.toDateTimeAtStartOfDay(DateTimeZone.UTC)

        // Only one picker is kept: any open one is dismissed before a new one is built.
        dateDialog?.dismissAllowingStateLoss()

        // Only dates up to the latest allowed day can be picked
        val calendarValidator = object : CalendarConstraints.DateValidator {
            // The picker hands each day as its UTC midnight, so the latest allowed day itself
            // passes and every later day is disabled.
            override fun isValid(date: Long): Boolean = date <= latestAllowedInMs.millis

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }


        // Start and end are the same instant, so the calendar's range covers only the month that
        // holds the latest allowed day.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(latestAllowedInMs.millis)
            .setEnd(latestAllowedInMs.millis)
            .setValidator(calendarValidator)
            .build()

        dateDialog = MaterialDatePicker.Builder.datePicker()
            .setSelection(latestAllowedInMs.millis)
            .setCalendarConstraints(constraintsBuilder)
            .build().apply {
                addOnPositiveButtonClickListener {
                    // The selection is converted back using UTC, so the LocalDate is the day that
                    // was tapped, whatever the device's time zone.
                    onSelected.invoke(LocalDate(it, DateTimeZone.UTC))
                }
                addOnDismissListener {
                    // Clearing the reference keeps the next call from dismissing a picker that is
                    // already gone.
                    dateDialog = null
                }

            }
        dateDialog?.show(supportFragmentManager, DATE_PICKER_TAG)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so it governs the exit animation; onCreate applies the same
        // transition on entry.
        applyExpandTransition()
    }

    override fun goToPage(pageIndex: Int) {
        // The page change fires onPageSelected, which reports the new position to the presenter.
        binding.viewPager.currentItem = pageIndex
    }

    override fun sendSmsInvite(phone: String, smsContent: String): Boolean {
        // The result of sendSms is returned; the early return for false hands back that same
        // false.
        return sendSms(phone, smsContent).also { didSend ->
            if (!didSend) {
                return false
            }
        }
    }

    override fun setupPages(
        tabs: List<OnboardingPresenter.TabUi>,
        pageTypeHandlers: Map<OnboardingPageTypes, BasePageTypeHandler>,
        guide: OnboardingGuide,
        unknownPageTypeHandler: UnknownPageTypeHandler
    ) {
        // Set up the view pager with the adapter
        adapter = OnboardingPagerAdapter(
            pageTypeHandlers = pageTypeHandlers,
            guide = guide,
            unknownPageTypeHandler = unknownPageTypeHandler,
            crashlytics = crashlytics
        )
        binding.viewPager.adapter = adapter

        // Set the custom view
        tabs.forEach {
            // One tab per TabUi in list order, so a tab's index equals its list index; selectTab
            // and updateTabStates rely on this.
            binding.tabLayout.newTab().let { tab ->
                tab.customView = HexagonStepView(this).also { tabView ->
                    when (it.stepState) {
                        is OnboardingPresenter.StepState.Completed -> tabView.setAsComplete(false)
                        is OnboardingPresenter.StepState.Pending -> tabView.setInactiveStep(
                            it.displayNumber,
                            false
                        )
                        is OnboardingPresenter.StepState.Selected -> tabView.setActiveStep(
                            it.displayNumber,
                            false
                        )
                    }
                }
                // The first tab added to an empty TabLayout becomes selected, and that selection
                // reaches the listener set in onCreate and so the presenter.
                binding.tabLayout.addTab(tab)
            }
        }
    }

    /**
     * Updates the tabs with the latest content, selects whichever page is active.
     */
    override fun showTabs(tabs: List<OnboardingPresenter.TabUi>) {
        // Only the first Selected entry counts. If there is none, the current selection stays, but
        // the tab styles are still refreshed.
        val selectedPage = tabs.indexOfFirst { it.stepState == OnboardingPresenter.StepState.Selected }
        if (selectedPage != -1) {
            selectTab(selectedPage)
        }

        updateTabStates(tabs)
    }


    /**
     * The activity's intent is handed to the presenter as its redirect intent, together with this
     * activity as phone launcher and the shared review view model.
     */
    fun initPresenter(intent: Intent) {
        presenter =
            presenterFactory.create(
                PhoneLauncher.ActivityPhoneLauncher(this),
                googleRedirectIntent = intent,
                onBoardingReviewViewModel = onBoardingReviewViewModel
            )
    }

    override fun showExitPrompt() {
        // Leaves onboarding by opening the routing screen and closing this one.
        startActivity(RoutingActivity.createIntent(this))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful add-phone-number result passes the edited contact list to the
        // showContactInfo handler and is not passed to super.
        if (requestCode == REQUEST_CODE_ADD_PHONE_NUMBER) {
            // Results other than OK go on to super, and the relay gets nothing, so the pending
            // handler is not called.
            if (resultCode == Activity.RESULT_OK) {
                // If the data or the extra is missing, nothing is emitted, but the result is still
                // consumed here.
                data?.getParcelableArrayListExtra<SpContactInfoDTO>(ConfirmContactInfoAddNumberActivity.CONTACT_INFOS_EXTRA)
                    ?.let { confirmContactInfoRelay.accept(it) }
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (pressedBackOnce) {
            // After the default back handling, it also finishes every activity in this task's
            // affinity and removes the task, then runs the fade-in/shrink-out animation.
            super.onBackPressed()
            this.finishAffinity()
            finishAndRemoveTask()
            overrideTransition(R.anim.fade_in, R.anim.shrink_out)
        } else {
            pressedBackOnce = true
            Toast.makeText(this, "Press the back button again to exit.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Sets up the presenter
        initPresenter(intent)

        applyExpandTransition()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selections made by selectTab are skipped, so the presenter hears only taps the
                // user made.
                if (!ignoreTabSelection) {
                    presenter.onTabSelected(binding.tabLayout.selectedTabPosition)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Every page change is reported, including those caused by goToPage.
                presenter.onPageChanged(position)
            }
        })

        // Read before attachView so the flag is already set when the presenter starts calling
        // back.
        if (intent?.getBooleanExtra(PARSE_SSO_CODE, false) == true) {
            shouldNavigateToOnboardingReview = true
        }
        // Attached last, after the listeners and the flag are in place, so the presenter's first
        // callbacks find the views ready.
        presenter.attachView(this)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PUSH_NOTIFICATION_PERMISSION_CODE -> {
                // An empty grantResults, as from an interrupted request, counts as denied. The
                // granted branch matches the branch used below API 33.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .also {
                            PushNotificationBuilder.createNotificationChannel(it)
                        }
                    presenter.disablePushNotifications()
                } else {
                    presenter.enablePushNotifications()
                }
                // Reports the request object and whether permission was granted; nothing happens
                // if either it or its callback is null.
                pushPermissionRequestCallback?.apply {
                    callback?.onPermissionResult(
                        this,
                        grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (adapter?.currentPageTypeHandler as? ImportReviewResumable)?.onResume()
    }

    override fun setTabsVisible(visible: Boolean) {
        // Setting isVisible to false hides the tabs with GONE, so they take up no space.
        binding.tabLayout.isVisible = visible
    }

    override fun showEmptyState() {
        // Binds the current page again, looking up its view by a tag equal to its index.
        adapter?.bindPage(
            binding.viewPager.currentItem,
            binding.viewPager.findViewWithTag(binding.viewPager.currentItem)
        )
        if (shouldNavigateToOnboardingReview) {
            // Runs at most once per launch, and only when the launch carried PARSE_SSO_CODE.
            presenter.refreshUi()
            shouldNavigateToOnboardingReview = false
        }
    }

    /**
     * True only while selectTab is running.
     */
    private var ignoreTabSelection = false


    override fun showTabSelectionError(notAllowedIndex: Int, reselectIndex: Int) {
        (binding.tabLayout.getTabAt(
            notAllowedIndex
        )?.customView as HexagonStepView).tiltRight()

        // Tilts the refused tab's view, then moves the selection back without notifying the
        // presenter.
        selectTab(reselectIndex)
    }

    /**
     * Selects the tab at [index] without notifying the presenter.
     */
    fun selectTab(index: Int) {
        // TabLayout calls its listeners synchronously inside select(), so setting the flag around
        // that call stops the selection from reaching the presenter.
        ignoreTabSelection = true
        binding.tabLayout.getTabAt(index)?.select()
        ignoreTabSelection = false
    }

    /**
     * Updates each tab's step view to match its state.
     */
    fun updateTabStates(tabs: List<OnboardingPresenter.TabUi>) {
        // Each tab is found by index, so the list must be in the order setupPages used. Here the
        // step-view methods are called with their default arguments, while setupPages passes
        // false.
        tabs.forEachIndexed { index, tab ->
            (binding.tabLayout.getTabAt(index)?.customView as HexagonStepView).apply {
                when (tab.stepState) {
                    is OnboardingPresenter.StepState.Completed -> setAsComplete()
                    is OnboardingPresenter.StepState.Pending -> setInactiveStep(
                        tab.displayNumber
                    )
                    is OnboardingPresenter.StepState.Selected -> setActiveStep(
                        tab.displayNumber
                    )
                }
            }
        }
    }

    override fun showLoginDetails(tempLogin: SpLoginDTO) {
    }

    override fun showErrorMessage(message: String, callback: (() -> Unit)?) {
        showMessageDialog(
            message, callback
        )
    }

    fun showMessageDialog(message: String, callback: (() -> Unit)?) {
        // The title is set to an empty string.
        AlertDialog.Builder(this)
            .setTitle("")
            .setMessage(message)
            .setPositiveButton(
                R.string.ok
            ) { dialog, _ -> dialog.cancel() }
            .setOnDismissListener {
                // The callback runs on every dismissal, including the OK button, which cancels the
                // dialog.
                callback?.invoke()
            }
            .create()
            .show()
    }
}
