/*
 * Runs the lead details screen as the view half of a presenter pair: it builds
 * LeadDetailsPresenter2 from the launching intent's extras, forwards lifecycle events, swipes,
 * taps and results to that presenter, and the presenter drives the screen back through the
 * LeadDetailsView2 methods here, which render the item list, dialogs, popups, bottom sheets and
 * navigation. Phone calls go through one PhoneCallObserver tied to this activity's lifecycle, and
 * the call logs it reports go back to the presenter. The screen keeps its own state for the more
 * actions flags and for the open popup, status dialog and modal sheet, so later presenter calls
 * can update or dismiss them. setUpAdapter hands the presenter to the adapter, so the presenter
 * has to exist by the time onCreate runs its setup.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.core.view.doOnPreDraw
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.norrino.pros.R
import com.norrino.pros.activities.CreditRequestGuidelinesActivity
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.PhoneNumber
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityLeadDetails2Binding
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.bottomsheet.ActionsBottomSheetContent
import com.norrino.pros.leaddetails.bottomsheet.AppointmentReminderBottomSheetContent
import com.norrino.pros.leaddetails.bottomsheet.ContactBottomSheetContent
import com.norrino.pros.leaddetails.bottomsheet.NextStepsBottomSheetContent
import com.norrino.pros.leaddetails.close.CloseLeadActivity
import com.norrino.pros.leaddetails.note.NoteActivity
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leaddetails.views.appointmentconfirmation.AppointmentConfirmedActivity
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserActivity
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.onboarding.PaymentOnboardingActivity
import com.norrino.pros.payment.request.RequestOrEditPaymentActivity
import com.norrino.pros.payment.request.RequestPaymentDetailsActivity
import com.norrino.pros.postcall.NextStepsAppointmentReminderBottomSheetDialogFragment
import com.norrino.pros.postcall.NextStepsAppointmentReminderView
import com.norrino.pros.postcall.NextStepsReminderBottomSheetDialogFragment
import com.norrino.pros.postcall.NextStepsReminderView
import com.norrino.pros.reschedule.view.fork.RescheduleForkActivity
import com.norrino.pros.settings.CalendarActivity
import com.norrino.pros.utilities.SaveProPhoneNumberDialog
import com.norrino.pros.utilities.SelectPhoneNumberDialog
import com.norrino.pros.utilities.ViewBindingBottomSheetDialogFragment
import com.norrino.pros.utilities.chromecustomtabs.CustomTabsHelper
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.observeChange
import com.norrino.pros.utilities.kotlinextensions.toPx
import com.norrino.pros.utilities.kotlinextensions.viewBinding
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.sharedcomponents.PhoneDialer
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.sharedcomponents.PhoneCallCallback
import com.norrino.sharedcomponents.PhoneCallLog
import com.norrino.sharedcomponents.PhoneCallObserver
import com.norrino.sharedcomponents.PhoneProvider
import com.lorrovia.sdk.ubform.Lorrovia
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.migration.OptionalInject
import kotlin.collections.emptyList
import kotlin.collections.listOf
import kotlin.properties.Delegates.observable
import timber.log.Timber

/**
 * The activity is its own LeadDetailsView2: createView returns this, so every view call the
 * presenter makes lands on the overrides below.
 */
@OptionalInject
@AndroidEntryPoint(ProsBaseBottomNavPresenterActivity::class)
class LeadDetailsActivity2 : Hilt_LeadDetailsActivity2<LeadDetailsView2, LeadDetailsPresenter2>(), LeadDetailsView2 {

    /**
     * Bound to the root inflated from innerContentViewLayoutId; every view lookup in this class
     * goes through it.
     */
    internal val binding by viewBinding(ActivityLeadDetails2Binding::bind)
    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_lead_details_2

    /**
     * Builds the presenter from the launching intent. A missing TEMPLATE_ID or ENTRY_POINT_ID
     * reads as the -1 default and is turned into null, so an intent from createIntent gives the
     * presenter null for both. A missing LEAD_ID is passed on as -1 without that conversion.
     */
    override fun createPresenter(intent: Intent): LeadDetailsPresenter2 {
        // -1 is passed through unchanged when the intent carries no lead id.
        val leadId = intent.getLongExtra(LEAD_ID, -1)
        val templateId = intent.getLongExtra(TEMPLATE_ID, -1).takeUnless { it == -1L }
        val entryPointId = intent.getLongExtra(ENTRY_POINT_ID, -1).takeUnless { it == -1L }
        val isJobDetails = intent.getBooleanExtra(IS_JOB_DETAILS, false)

        return PresenterFactory.getInstance().getLeadDetailsPresenter2(
            leadId,
            templateId,
            entryPointId,
            isJobDetails,
            ContextResourceProvider(this),
            // The presenter's calls go through the observer, so their call logs reach it.
            object : PhoneProvider {
                override fun startCall(phoneNumber: String) = phoneCallStateObserver.callOrDial(phoneNumber)
                override fun startPhoneCallActivity(phoneNumber: String) = phoneCallStateObserver.placeCall(phoneNumber)
                override fun startDialerActivity(phoneNumber: String) = phoneCallStateObserver.dialNumber(phoneNumber)
                override fun canCall(phoneNumber: String) = phoneCallStateObserver.canCall(phoneNumber)
                override fun canDial(phoneNumber: String) = phoneCallStateObserver.canDial(phoneNumber)
            },
            intent.getBooleanExtra(PUSH_NOTIF_CHASE, false),
            intent.getBooleanExtra(IS_STATUS_CHANGE, false),
            intent.getBooleanExtra(IS_CHANGED_PRO, false)
        )
    }

    /**
     * The activity implements LeadDetailsView2 itself, so no separate view object exists.
     */
    override fun createView(): LeadDetailsView2 {
        return this
    }

    /**
     * Activity-scoped view model; showCallBottomSheet reads the call sheet's item clicks and
     * cancellation from it.
     */
    internal val bottomSheetViewModel: HaBottomSheetViewModel by viewModels()

    /**
     * Created lazily on first use; onCreate touches it when it registers it as a lifecycle
     * observer, so it exists, with activityResultRegistry, before the activity starts. PhoneDialer
     * is the provider that actually places or dials calls.
     */
    private val phoneCallStateObserver by lazy {
        PhoneCallObserver(
            appContext = applicationContext,
            phoneProvider = PhoneDialer(this),
            phoneCallCallback = object : PhoneCallCallback {
                // The permission prompt and its answer need nothing from this screen.
                override fun phonePermissionRequested() {
                }

                override fun phonePermissionResult(isGranted: Boolean) {
                }
            },
            registry = activityResultRegistry,
            // Call logs read by the observer go to the presenter as the end of the call.
            onPhoneCallEnded = { this@LeadDetailsActivity2.onCallEnded(it) }
        )
    }

    /**
     * Assigned in setUpAdapter during onCreate; setItems must not run before that.
     */
    private lateinit var adapter: LeadDetailsAdapter2

    /**
     * Kept so onDestroy can dismiss the retry dialog if it is still showing.
     */
    private var retryRefreshDialog: AlertDialog? = null
    /**
     * Holds only the most recent sheet from showModalSheet, which is the one dismissModalSheet
     * closes.
     */
    private var modalDialog: DialogFragment? = null

    /**
     * Every assignment, even of the same value, invalidates the menu, so onCreateOptionsMenu runs
     * again and applies the new enabled state to all items.
     */
    private var toolbarItemsEnabled: Boolean by observable(false) { _, _, currentValue ->
        invalidateOptionsMenu()
    }

    /**
     * Order matters: the observer is attached first, the toolbar must be set as action bar before
     * showUpButton, and setUpAdapter needs the presenter since it passes it to the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(phoneCallStateObserver)
        // Hides the current action bar before the layout's toolbar replaces it.
        supportActionBar?.hide()
        setSupportActionBar(binding.leadDetails2Toolbar)
        showUpButton()
        binding.leadDetails2SwipeRefresh.setColorSchemeResources(R.color.denim)

        setListeners()
        setUpAdapter()
        bottomBar.visibility = View.VISIBLE
    }

    /**
     * Called again after each invalidateOptionsMenu, so every menu item's enabled flag always
     * follows toolbarItemsEnabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_lead_details_2, menu)
        repeat(menu.size()) {
            val item = menu.getItem(it)
            item.isEnabled = toolbarItemsEnabled
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The more actions popup currently shown, if any; replaced and the old one dismissed on each
     * showMoreActions.
     */
    internal var moreActionsPopup: PopupWindow? = null

    /**
     * These flags are read only when showMoreActions builds a new popup, so changing them does not
     * alter a popup that is already open.
     */
    private var showMenuItemRequestCredit: Boolean = false
    private var showMenuItemAddToContacts: Boolean = false
    /**
     * The popup's content is fixed when it is built, so a changed payment flag dismisses the open
     * popup instead of leaving it stale; assigning the same value leaves it open.
     */
    private var showMenuItemRequestPayment: Boolean by observeChange(false) { _, oldValue, value ->
        moreActionsPopup?.takeIf { oldValue != value }?.dismiss()
    }
    private var shouldHideEmail: Boolean = false

    /**
     * The dots item does not open the popup itself; the presenter decides and calls back
     * showMoreActions.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_ld2_dots -> {
                presenter.onMoreActionsClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * setIntent is needed so later reads of intent, such as in onBackPressed, see the new extras
     * rather than the first launch's. A missing lead id reaches the presenter as -1.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        presenter.onNewLead(intent.getLongExtra(LEAD_ID, -1))
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * A launch counts as from a notification when TEMPLATE_ID is above 0 (only
     * createPushNotificationIntent sets it) or when this screen is the task root. Example: a push
     * with templateId 7 and isJobDetails false opens the leads screen, then finishes; with
     * isJobDetails true it only finishes. A normal launch from inside the app takes the default
     * back handling.
     */
    override fun onBackPressed() {
        val launchedFromNotification = intent.getLongExtra(TEMPLATE_ID, -1) > 0 || isTaskRoot
        val fromJobDetails = intent.getBooleanExtra(IS_JOB_DETAILS, false)
        if (launchedFromNotification) {
            if (!fromJobDetails) {
                navigateToLeads(false)
            }
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The presenter writes its state before super so it is in the bundle the system keeps.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after super restores the view hierarchy, so the presenter reloads its state onto
     * restored views.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.restoreState(savedInstanceState)
    }

    /**
     * Only the video call request code is handled here; every result still reaches super. The
     * srOid falls back to 0 when the result has no data or no extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == VIDEO_CALL_REQUEST_CODE) {
            // Gives the video SDK this activity's current fragment manager again when returning
            // from the call.
            Lorrovia.updateFragmentManager(supportFragmentManager)
            val srOid = data?.getLongExtra("srOid", 0) ?: 0L
            presenter.onVideoCallEnded(srOid)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Null until showModalSheet has shown a follow-up reminder sheet.
     */
    override val nextStepsReminderView: NextStepsReminderView?
        get() = nextStepsReminderDialog

    /**
     * Null until showModalSheet has shown an appointment reminder sheet.
     */
    override val nextStepsAppointmentReminderView: NextStepsAppointmentReminderView?
        get() = nextStepsAppointmentReminderDialog

    /**
     * Besides the refresh spinner, an overlay and the bottom sheet block input until hideLoading.
     */
    override fun showLoading() {
        binding.leadDetails2SwipeRefresh.isRefreshing = true
        blockInteraction()
    }

    /**
     * Both the spinner and the input block are cleared, whether the load came from a swipe or from
     * showLoading.
     */
    override fun hideLoading() {
        if (binding.leadDetails2SwipeRefresh.isRefreshing) {
            binding.leadDetails2SwipeRefresh.isRefreshing = false
        }
        allowInteraction()
    }

    /**
     * The cast selects Activity's setTitle(CharSequence); without it the call would resolve to
     * this String overload and recurse.
     */
    override fun setTitle(title: String) {
        setTitle(title as CharSequence)
    }

    override fun enableToolbarItems() {
        toolbarItemsEnabled = true
    }

    override fun disableToolbarItems() {
        toolbarItemsEnabled = false
    }

    override fun showOutdatedInfoMessage() {
        binding.leadDetails2LatestInfoMessage.visible()
    }

    override fun hideOutdatedInfoMessage() {
        binding.leadDetails2LatestInfoMessage.gone()
    }

    /**
     * The whole list is replaced and rebound. The scroll is posted so it runs after the
     * RecyclerView has taken the new items.
     */
    override fun setItems(items: List<LeadDetailsAdapterItem>, scrollToTop: Boolean) {
        adapter.items = items
        adapter.notifyDataSetChanged()
        if (scrollToTop) binding.leadDetails2RecyclerView.post { binding.leadDetails2RecyclerView.scrollToPosition(0) }
    }

    /**
     * The status dialog currently shown; later status updates from the presenter go to it.
     */
    private var statusPopup: LeadStatusDialog? = null

    /**
     * Any earlier status dialog is dismissed first so only one is shown. The dialog is placed over
     * statusView with the same width. Its y is the view's screen y minus the top of the window's
     * visible frame; for example, a view at screen y 400 with a frame top of 63 gives yPos 337.
     */
    override fun showStatusPopup(
        statusView: View,
        currentStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo,
        otherStatuses: List<LeadDetailsAdapterItem.InfoSection.StatusInfo>
    ) {
        statusPopup?.dismiss()
        val statusPosition = IntArray(2)
        statusView.getLocationOnScreen(statusPosition)
        // get the parent rect
        val parentRect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(parentRect)
        val statusDialog = LeadStatusDialog(
            context = this,
            currentStatus = currentStatus,
            otherStatuses = otherStatuses,
            onStatusSelected = { presenter.onStatusSelected(it) },
            desiredWidth = statusView.width,
            xPos = statusPosition[0],
            yPos = statusPosition[1] - parentRect.top
        )
        statusDialog.show()
        statusPopup = statusDialog
    }

    /**
     * Does nothing when no status dialog has been shown.
     */
    override fun showUpdatingStatusInProgress() {
        statusPopup?.showInProgress()
    }

    /**
     * Shows the new status in the open status dialog; does nothing when none is open.
     */
    override fun updateStatusSuccess(updatedStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        statusPopup?.updateStatus(updatedStatus)
    }

    /**
     * The retry callback is handed to the dialog, which decides when to call it.
     */
    override fun updateStatusFailed(onRetry: () -> Unit) {
        statusPopup?.showError(onRetry)
    }

    /**
     * Only stores the flags; they appear the next time showMoreActions builds a popup.
     */
    override fun showMenuItems(
        requestCredit: Boolean,
        addToContacts: Boolean,
        shouldHideEmail: Boolean,
    ) {
        showMenuItemRequestCredit = requestCredit
        showMenuItemAddToContacts = addToContacts
        this.shouldHideEmail = shouldHideEmail
    }

    /**
     * Builds a fresh popup on each call using the current menu flags and anchors it to the
     * toolbar's dots item. The content view receives the presenter as listener and the popup
     * itself, so its actions go to the presenter.
     */
    override fun showMoreActions() {
        // Find View to anchor
        val anchorView = findViewById<View>(R.id.menu_ld2_dots)
        // Destroy existing popup
        moreActionsPopup?.dismiss()
        // Create new popup
        val popup = PopupWindow(this)
        // Create content view
        val contentView: View = LeadDetailsMoreActionsView(
            context = this,
            showMenuItemRequestCredit = showMenuItemRequestCredit,
            showMenuItemAddToContacts = showMenuItemAddToContacts,
            showMenuItemRequestPayment = showMenuItemRequestPayment,
            shouldHideEmail = shouldHideEmail,
            viewActionListener = presenter, popup = popup
        )
        // Refresh the popup once its content has been laid out
        contentView.doOnPreDraw {
            // Re-runs the popup layout once the content has been measured, so its size matches the
            // content.
            popup.update()
        }
        popup.contentView = contentView
        // Configure popup view
        popup.isOutsideTouchable = true
        // Focusable and outside touchable so a tap elsewhere or back closes the popup.
        popup.isFocusable = true
        popup.elevation = 8.toPx().toFloat()
        AppCompatResources.getDrawable(this, R.drawable.white_background_round_corners_8)
            .also(popup::setBackgroundDrawable)
        // The popup covers the anchor instead of opening below it.
        PopupWindowCompat.setOverlapAnchor(popup, true)
        // Show popup
        moreActionsPopup = popup
        popup.showAsDropDown(
            anchorView,
            0,
            0,
            Gravity.TOP or Gravity.END
        )
    }

    /**
     * Goes through the observeChange delegate, which closes an open popup when the value changes.
     */
    override fun setMoreActionsRequestPaymentVisible(visible: Boolean) {
        showMenuItemRequestPayment = visible
    }

    override fun showGetEstimateError(onOk: () -> Unit) {
        showErrorDialog(R.string.error, R.string.job_details_get_estimate_error, onOk)
    }

    /**
     * Not cancelable, so the presenter's onDismiss runs only when OK is tapped.
     */
    override fun showReviewRequestSent(message: String, onDismiss: () -> Unit) {
        AlertDialog
            .Builder(this)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onDismiss() }
            .show()
    }

    /**
     * The toast text is fixed, whatever the label.
     */
    override fun copyToClipboard(label: String, text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Not cancelable: exactly one of the two callbacks runs, when its button is tapped.
     */
    override fun promptReviewOnClosedWon(onRequest: () -> Unit, onNoThanks: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.request_review_dialog_title)
            .setMessage(R.string.request_review_dialog_message)
            .setCancelable(false)
            .setPositiveButton(R.string.send_request) { _, _ -> onRequest() }
            .setNegativeButton(R.string.no_thanks) { _, _ -> onNoThanks() }
            .show()
    }

    /**
     * Uses the local String overload of showErrorDialog, which has only an OK button.
     */
    override fun showMarkAsCalledError() {
        showErrorDialog(getString(R.string.mark_as_called_error))
    }

    override fun informContactAlreadyExists() {
        AlertDialog.Builder(this)
            .setCancelable(true)
            .setMessage(R.string.contact_already_exists)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Only reads the current grant state; it never prompts.
     */
    override fun checkPermissionToReadContacts(): Boolean {
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Dexter runs the request and routes its three outcomes to the presenter's callbacks. A denial
     * tells whether it is permanent, and a rationale hands over the token so the caller can
     * continue or cancel the request.
     */
    override fun requestPermissionToReadContacts(
        granted: () -> Unit,
        denied: (Boolean) -> Unit,
        shouldShowRationale: (PermissionToken) -> Unit
    ) {
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.READ_CONTACTS)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    granted()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    denied(response.isPermanentlyDenied)
                }

                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                    shouldShowRationale(token)
                }
            })
            .check()
    }

    /**
     * With onContinue set the positive button reads continue and runs it; otherwise it reads
     * settings and runs onSettings. Since invoke returns Unit, onSettings runs only when
     * onContinue is null. Not cancelable, so one of the buttons must close it.
     */
    override fun showContactsPermissionRationale(
        onContinue: (() -> Unit)?,
        onSettings: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.contacts_permission_title)
            .setMessage(R.string.contacts_permission_message)
            .setPositiveButton(
                if (onContinue != null) R.string.continue_string else R.string.permission_settings_button
            ) { _, _ -> onContinue?.invoke() ?: onSettings?.invoke() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel?.invoke() }
            .show()
    }

    /**
     * The number is put straight into an sms URI. Any failure to start, such as no messaging app,
     * shows an error dialog instead of crashing.
     */
    override fun sendText(phoneNumber: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = "sms:$phoneNumber".toUri()
            })
        } catch (throwable: Throwable) {
            showErrorDialog(getString(R.string.no_text_app_error))
        }
    }

    /**
     * The caller gives a complete URI string; a failure to start a map app shows an error dialog.
     */
    override fun launchGeoIntent(uri: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri.toUri()
                )
            )
        } catch (throwable: Throwable) {
            showErrorDialog(getString(R.string.no_map_app_error))
        }
    }

    /**
     * Cancelable, so dismissing it runs neither callback.
     */
    override fun confirmRequestReview(onPositive: () -> Unit, onNegative: () -> Unit) {
        AlertDialog
            .Builder(this)
            .setTitle(R.string.request_review)
            .setMessage(R.string.request_review_confirm)
            .setPositiveButton(R.string.send_request) { _, _ -> onPositive() }
            .setNegativeButton(R.string.cancel) { _, _ -> onNegative() }
            .show()
    }

    // region Navigation
    override fun navigateToChat(lead: SpLead) {
        startActivity(ProMessageThreadActivity.createChatIntent(this, lead))
    }

    override fun navigateToEmail(lead: SpLead) {
        startActivity(EmailTemplateChooserActivity.createIntent(this, lead))
    }

    override fun navigateToAddNote(lead: SpLead) {
        startActivity(NoteActivity.createAddNoteIntent(this, lead))
    }

    override fun navigateToEditNote(lead: SpLead, note: LeadActivity) {
        startActivity(NoteActivity.createEditNoteIntent(this, lead = lead, note))
    }

    override fun navigateToHistoryMessageDetail(lead: SpLead, message: LeadActivity) {
        startActivity(LeadMessageDetailActivity.createIntent(context = this, message = message, spLead = lead))
    }

    /**
     * This screen finishes before the calendar intent starts, so back does not return to it.
     */
    override fun navigateToAddToCalendar(intent: Intent) {
        finish()
        startActivity(intent)
    }

    /**
     * This screen finishes first, so back from the credit request does not return to it.
     */
    override fun navigateToRequestCredit(lead: SpLead) {
        finish()
        startActivity(CreditRequestGuidelinesActivity.createIntent(this, lead))
    }

    /**
     * This screen finishes first, so back from the contact editor does not return to it.
     */
    override fun navigateToAddContact(intent: Intent) {
        finish()
        startActivity(intent)
    }

    /**
     * Opens this app's system settings page in a new task kept out of history and recents, so the
     * user can grant the contacts permission.
     */
    override fun navigateToContactsPermissionSettings() {
        val intent = Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setData(Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    override fun navigateToSinglePaymentOnboarding(paymentUUID: String, consumerFirstName: String, consumerLastInitial: String, amountCents: Long) {
        startActivity(
            PaymentOnboardingActivity.createSinglePendingPaymentIntent(
                context = this,
                paymentUUID = paymentUUID,
                consumerFirstName = consumerFirstName,
                consumerLastInitial = consumerLastInitial,
                amountCents = amountCents
            )
        )
    }

    override fun navigateToMultiplePaymentsOnboarding(amountCents: Long) {
        startActivity(
            PaymentOnboardingActivity.createMultiplePendingPaymentsIntent(
                context = this,
                amount = amountCents
            )
        )
    }

    override fun navigateToRequestPayment(lead: SpLead, analyticsFlow: AnalyticsFlow) {
        startActivity(
            RequestOrEditPaymentActivity.createRequestIntent(
                context = this,
                lead = lead,
                analyticsFlow = analyticsFlow
            )
        )
    }

    override fun confirmEditRequestedPayment(onEdit: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.payment_request_edit_title)
            .setMessage(R.string.payment_request_edit_message)
            .setPositiveButton(R.string.continue_string) { _, _ -> onEdit() }
            .setNegativeButton(R.string.dismiss) { _, _ -> onDismiss() }
            .show()
    }

    override fun navigateToEditRequestedPayment(lead: SpLead, editPayment: PaymentV3, analyticsFlow: AnalyticsFlow) {
        startActivity(
            RequestOrEditPaymentActivity.createEditIntent(
                context = this,
                lead = lead,
                editPayment = editPayment,
                analyticsFlow = analyticsFlow
            )
        )
    }

    override fun navigateToRequestedPaymentDetails(firstName: String, lastName: String, taskDescription: String, amountCents: Long, note: String) {
        startActivity(
            RequestPaymentDetailsActivity.createIntent(
                context = this,
                consumerFirstName = firstName,
                consumerLastName = lastName,
                taskDescription = taskDescription,
                amountCents = amountCents,
                note = note,
            )
        )
    }

    /**
     * Not cancelable. OK maps to onDismiss and the negative Call button to onCall.
     */
    override fun showPaymentIssueDialog(onCall: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.payment_fail)
            .setMessage(R.string.payment_fail_message)
            .setPositiveButton(R.string.ok) { _, _ -> onDismiss() }
            .setNegativeButton(R.string.call) { _, _ -> onCall() }
            .show()
    }

    /**
     * The dialog passes the chosen number to onSelected.
     */
    override fun showConsumerNumberSelector(phoneNumbers: List<PhoneNumber>, onSelected: (PhoneNumber) -> Unit) {
        SelectPhoneNumberDialog.createDialog(this, phoneNumbers, onSelected).show()
    }

    /**
     * Only logs; nothing is shown to the user.
     */
    override fun showNoConsumerNumbersError() {
        Timber.wtf("Trying to call a lead with no phone numbers - this shouldn't be possible!")
    }

    /**
     * Adapts the presenter's two lambdas to the dialog's callback interface.
     */
    override fun promptForProPhoneNumber(onSave: (String) -> Unit, onCancel: () -> Unit) {
        SaveProPhoneNumberDialog().show(this, object : SaveProPhoneNumberDialog.Callbacks {
            override fun onSaveClicked(proPhoneNumber: String) {
                onSave.invoke(proPhoneNumber)
            }

            override fun onCancelClicked() {
                onCancel.invoke()
            }
        })
    }

    // region Phone call callback
    override fun onCallStarted() {
        presenter.onCallStarted()
    }

    /**
     * Also reached from phoneCallStateObserver's onPhoneCallEnded, which passes the call log read
     * by the observer.
     */
    override fun onCallEnded(phoneCallLog: PhoneCallLog) {
        presenter.onCallEnded(phoneCallLog)
    }
    // endregion

    // endregion

    // region View setup
    private fun setListeners() {
        // A swipe asks the presenter to reload; the spinner stays on until hideLoading.
        binding.leadDetails2SwipeRefresh.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }
        binding.leadDetails2LatestInfoRetry.setOnClickListener {
            presenter.onRetryLoad()
        }
    }

    /**
     * The adapter starts empty and gets content from setItems.
     */
    private fun setUpAdapter() {
        adapter = LeadDetailsAdapter2(emptyList(), presenter, ManagerFactory.getInstance().spInfoManager, DateFormatter(applicationContext))
        binding.leadDetails2RecyclerView.layoutManager = LinearLayoutManager(this)
        binding.leadDetails2RecyclerView.adapter = adapter

        // Gives 16dp between items with no extra space above the first or below the last. Items
        // get half the gap on the sides facing neighbours: the first gets only a bottom offset,
        // the last only a top one, others both. With one item, position 0 hits the first branch
        // only. itemCount here holds the last index.
        binding.leadDetails2RecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val space = 16.toPx()
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val itemCount = adapter.itemCount - 1
                when (position) {
                    0 -> outRect.bottom = space / 2
                    itemCount -> outRect.top = space / 2
                    else -> {
                        outRect.top = space / 2
                        outRect.bottom = space / 2
                    }
                }
            }
        })
    }
    // endregion

    // region Interaction
    private fun blockInteraction() {
        binding.leadDetails2BlockInteraction.visible()
        binding.leadDetailsBottomSheet.blockInteraction()
    }

    /**
     * Reverses blockInteraction for both the overlay and the bottom sheet.
     */
    private fun allowInteraction() {
        binding.leadDetails2BlockInteraction.gone()
        binding.leadDetailsBottomSheet.allowInteraction()
    }
    // endregion

    // region Alerts
    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Cancelable; close and dismissal do nothing, only the confirm button calls onConfirm.
     */
    override fun showConfirmAppointmentDialog(onConfirm: () -> Unit) {
        AlertDialog
            .Builder(this)
            .setMessage(R.string.ob_confirm_dialog_confirm_appointment_title)
            .setPositiveButton(R.string.ob_confirm_dialog_confirm_appointment) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.close, null)
            .setCancelable(true)
            .show()
    }

    /**
     * Requires a non-null eventStartDate; the !! throws otherwise. The sync flag is passed as an
     * extra and may be null.
     */
    override fun startCalendarActivityForAppointment(appointment: Appointment, isCalendarSyncAvailable: Boolean?) {
        startActivity(
            CalendarActivity.createIntent(this, appointment.eventStartDate!!)
                .putExtra("IS_CALENDAR_SYNC_AVAILABLE", isCalendarSyncAvailable)
        )
    }

    override fun startSyncedCalendarActivityForAppointment(calendarUrl: String, appointment: Appointment) {
        // The calendar URL opens in a Chrome Custom Tab.
        CustomTabsHelper.launchCustomTab(this, null, calendarUrl)
    }

    override fun startRescheduleActivityForAppointment(appointment: Appointment, lead: SpLead) {
        startActivity(RescheduleForkActivity.createIntent(this, appointment, lead))
    }

    override fun appointmentConfirmed(spLead: SpLead, appointment: Appointment, isCalendarSynced: Boolean) {
        startActivity(AppointmentConfirmedActivity.createIntent(this, appointment, spLead, isCalendarSynced))
    }

    /**
     * Does nothing while a sheet with BOTTOM_SHEET_TAG is still attached. Item order fixes the
     * click ordinals: index 0 is video and 1 is phone, so reordering the list needs the when below
     * changed too. Observers are tied to this activity's lifecycle.
     */
    override fun showCallBottomSheet(
        consumerFullName: String,
        onVideo: () -> Unit,
        onPhone: () -> Unit,
        onCancel: () -> Unit
    ) {
        val existingFragment = supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG)
        if (existingFragment != null) { //if bottomsheet already exists, don't show another one
            return
        }

        val items = listOf(
            HaBottomSheetDialogFragment.Item(R.string.call_contact_sheet_video_call_title),
            HaBottomSheetDialogFragment.Item(R.string.call_contact_sheet_phone_call_title)
        )

        HaBottomSheetDialogFragment.Builder()
            .title(getString(R.string.call_contact_sheet_company_name_header, consumerFullName))
            .items(items)
            .show(supportFragmentManager, BOTTOM_SHEET_TAG)

        bottomSheetViewModel.itemClicked.observe(
            this,
            Observer { ordinal ->
                when (ordinal) {
                    0 -> onVideo()
                    1 -> onPhone()
                }
            }
        )

        bottomSheetViewModel.cancelled.observe(
            this,
            Observer { onCancel() }
        )
    }

    /**
     * A no-op when no call sheet is attached.
     */
    override fun dismissCallBottomSheet() {
        (supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) as? DialogFragment)?.dismiss()
    }

    override fun navigateToAppSystemSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Not cancelable: retry runs onRetry and cancel finishes this screen.
     */
    override fun showRetryRefreshDialog(onRetry: () -> Unit) {
        retryRefreshDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(R.string.ps_load_error)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .create()
            .apply { show() }
    }

    /**
     * None clears the persistent bottom sheet; each other sheet type gets its matching content
     * wrapper, shown expanded or collapsed as asked.
     */
    override fun showBottomSheet(
        sheet: LeadDetailsPresenter2.BottomSheet,
        expanded: Boolean
    ) {
        when (sheet) {
            is LeadDetailsPresenter2.BottomSheet.None ->
                binding.leadDetailsBottomSheet.reset()
            is LeadDetailsPresenter2.BottomSheet.Contact ->
                binding.leadDetailsBottomSheet.setContent(
                    expanded,
                    ContactBottomSheetContent(sheet)
                )
            is LeadDetailsPresenter2.BottomSheet.Actions ->
                binding.leadDetailsBottomSheet.setContent(
                    expanded,
                    ActionsBottomSheetContent(sheet)
                )
            is LeadDetailsPresenter2.BottomSheet.NextSteps ->
                binding.leadDetailsBottomSheet.setContent(
                    expanded,
                    NextStepsBottomSheetContent(sheet)
                )
            is LeadDetailsPresenter2.BottomSheet.AppointmentReminder ->
                binding.leadDetailsBottomSheet.setContent(
                    expanded,
                    AppointmentReminderBottomSheetContent(sheet)
                )
        }
    }

    /**
     * Expanding is a try and may not happen; collapsing is asked for directly.
     */
    override fun setBottomSheetExpanded(expanded: Boolean) {
        if (expanded) {
            binding.leadDetailsBottomSheet.tryToExpand()
        } else {
            binding.leadDetailsBottomSheet.collapse()
        }
    }

    /**
     * Each reminder sheet is also saved into its own field so the view getters can return it to
     * the presenter. The fragment tag is the sheet type's simple class name.
     */
    override fun showModalSheet(sheet: LeadDetailsPresenter2.ModalSheet) {
        val dialog: ViewBindingBottomSheetDialogFragment =
            when (sheet) {
                is LeadDetailsPresenter2.ModalSheet.FollowUpReminder ->
                    NextStepsReminderBottomSheetDialogFragment.newInstance(presenter, sheet)
                        .also { nextStepsReminderDialog = it }
                is LeadDetailsPresenter2.ModalSheet.AppointmentReminder ->
                    NextStepsAppointmentReminderBottomSheetDialogFragment.newInstance(presenter, sheet)
                        .also { nextStepsAppointmentReminderDialog = it }
            }
        modalDialog = dialog
        dialog.show(supportFragmentManager, sheet::class.simpleName)
    }

    /**
     * Closes only the last sheet shown by showModalSheet.
     */
    override fun dismissModalSheet() {
        modalDialog?.dismiss()
    }

    override fun navigateToCloseLead(leadId: Long) {
        startActivity(CloseLeadActivity.createIntent(this, leadId))
    }

    override fun showNotApprovedMessage() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setCancelable(false)
            .setMessage(R.string.pro_not_approved_error_message)
            .setPositiveButton(R.string.close, null)
            .show()
    }

    /**
     * Skipped when a quick message sheet is already attached; otherwise the sheet is shown once
     * the activity is resumed, so a call made while paused waits.
     */
    override fun showSendQuickMessageView(quickMessagePlaceholders: QuickMessagePlaceholders, lead: SpLead) {
        if (supportFragmentManager.findFragmentByTag("QuickMessageBottomSheet") == null) {
            lifecycleScope.launchWhenResumed {
                showQuickMessageBottomSheet(quickMessagePlaceholders, lead)
            }
        }
    }

    /**
     * Set by showModalSheet and exposed through nextStepsReminderView.
     */
    private var nextStepsReminderDialog: NextStepsReminderBottomSheetDialogFragment? = null
    /**
     * Set by showModalSheet and exposed through nextStepsAppointmentReminderView.
     */
    private var nextStepsAppointmentReminderDialog: NextStepsAppointmentReminderBottomSheetDialogFragment? = null

    // endregion

    // region Lifecycle
    override fun onDestroy() {
        // The retry dialog is dismissed so it does not outlive this activity's window.
        super.onDestroy()
        retryRefreshDialog?.dismiss()
    }

    /**
     * Keys for the intent extras read in createPresenter, onNewIntent and onBackPressed, and the
     * factories that write them.
     */
    companion object {
        private const val LEAD_ID = "LEAD_ID"
        private const val TEMPLATE_ID = "TEMPLATE_ID"
        private const val ENTRY_POINT_ID = "ENTRY_POINT_ID"
        private const val IS_JOB_DETAILS = "IS_JOB_DETAILS"
        private const val PUSH_NOTIF_CHASE = "PUSH_NOTIF_CHASE"
        private const val IS_STATUS_CHANGE = "IS_STATUS_CHANGE"
        private const val IS_CHANGED_PRO = "IS_CHANGED_PRO"

        private const val BOTTOM_SHEET_TAG = "call_bottom_sheet"
        /**
         * Matched in onActivityResult to pick out the result of a video call.
         */
        private const val VIDEO_CALL_REQUEST_CODE = 859
        /**
         * Create intent for LeadDetails screen
         *
         * @param context activity context
         * @param leadId lead id
         * @param isJobDetails true if coming from JobDetails
         *
         * @return intent
         */
        @JvmStatic fun createIntent(
            context: Context,
            leadId: Long,
            isJobDetails: Boolean = false
        ): Intent {
            // Sets only the lead id and job flag; the template and entry point extras stay unset,
            // which createPresenter turns into null.
            return Intent(context, LeadDetailsActivity2::class.java)
                .putExtra(LEAD_ID, leadId)
                .putExtra(IS_JOB_DETAILS, isJobDetails)
        }

        /**
         * Creates intent for LeadDetails from a push notification
         *
         * @param context activity context
         * @param leadId lead id
         * @param templateId push notification template id
         * @param entryPointId entry point id
         * @param isJobDetails true if coming from JobDetails
         * @param isChasePush true if coming from a Chase push
         * @param isStatusChange true if coming from a status change push
         * @param changedPro true if coming from a changed pro push
         * @return intent
         */
        fun createPushNotificationIntent(
            context: Context,
            leadId: Long,
            templateId: Long,
            entryPointId: Long,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): Intent {
            // Builds on createIntent and adds the push extras. A templateId above 0 also makes
            // onBackPressed treat the launch as from a notification.
            return createIntent(
                context,
                leadId,
                isJobDetails
            )
                .putExtra(TEMPLATE_ID, templateId)
                .putExtra(ENTRY_POINT_ID, entryPointId)
                .putExtra(PUSH_NOTIF_CHASE, isChasePush)
                .putExtra(IS_STATUS_CHANGE, isStatusChange)
                .putExtra(IS_CHANGED_PRO, changedPro)
        }
    }
    // endregion
}
