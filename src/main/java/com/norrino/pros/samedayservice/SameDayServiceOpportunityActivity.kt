/*
 * Shows a same-day service lead offer, keeps the embedded map in step with the activity lifecycle
 * and hands every decision to a presenter that drives the screen back through the view methods.
 * One of three intents starts it: push notification, app interrupt, or opportunity center. The
 * presenter is built from that intent's extras and the token taken from it. Every final outcome
 * (expired, declined, too slow, error, accepted, login, opportunity center) finishes this screen
 * and then starts the next one. The location flow runs from a rationale dialog or a settings
 * dialog, through the permission request, to either loading the map or leaving for the opportunity
 * center.
 */
package com.norrino.pros.samedayservice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivitySameDayServiceOpportunityBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.opportunityleads.IcSdsAlreadyAcceptedActivity
import com.norrino.pros.opportunityleads.OpportunityLeadDeclinedActivity
import com.norrino.pros.opportunityleads.OpportunityLeadErrorActivity
import com.norrino.pros.opportunityleads.OpportunityLeadExpiredActivity
import com.norrino.pros.opportunityleads.OpportunityLeadTooSlowActivity
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedPresenter
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.setDrawableTintColor
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.invisible
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import com.norrino.pros.utilities.kotlinextensions.toPx
import timber.log.Timber
import java.util.Date
import kotlin.LazyThreadSafetyMode

class SameDayServiceOpportunityActivity :
    ProsBaseBottomNavPresenterActivity<SameDayServiceOpportunityView, SameDayServiceOpportunityPresenter>(),
    SameDayServiceOpportunityView {

    /**
     * Binds to the first child of the bottom-nav container, so it must not be read before
     * super.onCreate has filled that container; with no child the bind call fails. NONE mode skips
     * locking, so only the main thread may read it.
     */
    private val binding: ActivitySameDayServiceOpportunityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySameDayServiceOpportunityBinding.bind(bottomNavBinding.container.getChildAt(0))
    }

    /**
     * Created on the first playSound call, reused after that, and released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    companion object {
        private const val APP_INTERRUPT = "APP_INTERRUPT"
        private const val PUSH_NOTIF = "PUSH_NOTIF"
        private const val OPP_CENTER_TOKEN = "OPP_CENTER_TOKEN"
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to the location request
         * made from the rationale dialog.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1003

        /**
         * The last path segment of pushLink later becomes the lead token in getToken.
         */
        @JvmStatic
        fun createPushNotificationIntent(context: Context, pushLink: String): Intent =
            Intent(context, SameDayServiceOpportunityActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(pushLink))
                .putExtra(PUSH_NOTIF, true)

        /**
         * setFlags replaces any earlier flags with NEW_TASK, which lets this intent be started
         * from a context that is not an activity.
         */
        @JvmStatic
        fun createAppInterruptIntent(context: Context, pushLink: String): Intent =
            Intent(context, SameDayServiceOpportunityActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(pushLink))
                .putExtra(APP_INTERRUPT, true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


        /**
         * Carries ACTION_VIEW but no data, so getToken skips the deep-link branch and returns this
         * extra, which may be null.
         */
        @JvmStatic
        fun createOppCenterIntent(context: Context, token: String?): Intent =
            Intent(context, SameDayServiceOpportunityActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra(OPP_CENTER_TOKEN, token)
    }


    override val innerContentViewLayoutId: Int = R.layout.activity_same_day_service_opportunity

    /**
     * The third argument is true only for a non-empty opportunity-center token; a null or "" extra
     * gives false. The token passed last comes from getToken, so a deep-link open is logged here.
     */
    override fun createPresenter(intent: Intent): SameDayServiceOpportunityPresenter {
        return PresenterFactory.getInstance().getSameDayServiceOpportunityPresenter(
            intent.getBooleanExtra(APP_INTERRUPT, false),
            intent.getBooleanExtra(PUSH_NOTIF, false),
            !intent.getStringExtra(OPP_CENTER_TOKEN).isNullOrEmpty(),
            intent.action,
            intent.data,
            getToken(),
            ContextResourceProvider(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            if (mapView != null) {
                // The map view needs each lifecycle call forwarded by hand, starting here with the
                // saved state. Every forward in this class runs only when the binding has a map.
                mapView.onCreate(savedInstanceState)
                with(appointmentTimesRv) {
                    // The appointment-time list is a fixed-size horizontal row; the presenter
                    // supplies its adapter later.
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(this@SameDayServiceOpportunityActivity, RecyclerView.HORIZONTAL, false)
                }
            }
            outsideServiceLocation.setDrawableTintColor(R.color.status_contact_qualify)
        }

        bottomNavBinding.bottomNavBar.visibility = View.VISIBLE
    }


    public override fun onResume() {
        super.onResume()
        if (binding.mapView != null) {
            // The map resumes before the presenter is told, so presenter work started on resume
            // finds the map already active.
            binding.mapView.onResume()
        }
        presenter.onViewResumed()
    }

    public override fun onPause() {
        super.onPause()
        if (binding.mapView != null) {
            binding.mapView.onPause()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        with(binding) {
            // The map's onDestroy is forwarded whether or not the view is attached to a window.
            if (mapView != null) {
                mapView.onDestroy()
            }
        }
        mediaPlayer?.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (binding.mapView != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (binding.mapView != null) {
            binding.mapView.onLowMemory()
        }
    }

    override fun createView(): SameDayServiceOpportunityView = this

    public override fun onBackPressed() {
        // While the time panel is open, back only closes the panel; a second back press leaves the
        // screen.
        if (binding.detailsLayout.isExpanded) {
            closeSelectTimePanel()
        } else {
            super.onBackPressed()
        }
    }

    override fun init() {
        // The toolbar and the bottom bar are looked up by id and hidden, so this screen shows
        // neither.
        findViewById<View>(R.id.main_toolbar).gone()
        findViewById<View>(R.id.bottom_nav_bar).gone()
        with(binding) {
            detailsLayout.setDetailsBackgroundView(selectTimeOverlayLayout)
            // The panel starts hidden without animation, with selectTimeOverlayLayout as its
            // background; openSelectTimePanel brings it in later.
            detailsLayout.hideImmediately()
        }
    }

    override fun setClickListeners() {
        with(binding) {
            tvNotInterested.setOnClickListener { presenter.notInterestedButtonClicked() }
            notInterestedDetailsBtn.setOnClickListener { presenter.notInterestedDetailsButtonClicked() }

            tvViewDetails.setOnClickListener { presenter.onViewDetailsClicked() }
            // The select-time button and the view-details link both go to the same presenter
            // method.
            tvSelectTimeButton.setOnClickListener { presenter.onViewDetailsClicked() }
        }
    }

    override fun getToken(): String? {
        val intentData: Uri? = intent.data
        // The token is read from a deep link only when the action is ACTION_VIEW and data is
        // present. For example, data whose last path segment is abc gives "abc", and the open is
        // logged as an event. Otherwise the opportunity-center extra is returned, which may be
        // null.
        return if (intent.action == Intent.ACTION_VIEW && intentData != null) {
            val token = intentData.lastPathSegment
            ManagerFactory.getInstance().eventLogger.event("Deep Link Opened", intentData.toString())
            Timber.d("SDS Token: %s", token)
            token
        } else {
            intent.getStringExtra(OPP_CENTER_TOKEN)
        }
    }

    override fun showExpiredView() {
        // Finishing first removes this screen from the back stack, so back from the result screen
        // never returns to a settled offer. Each navigation method below keeps the same order.
        finish()
        startActivity(OpportunityLeadExpiredActivity.createIntent(this))
    }

    override fun showDeclinedView() {
        finish()
        startActivity(OpportunityLeadDeclinedActivity.createIntent(this, OppLeadDeclinedPresenter.OpportunityCategory.SDS))
    }

    override fun showTooSlowView(message: String) {
        finish()
        startActivity(OpportunityLeadTooSlowActivity.createIntent(this))
    }

    override fun showErrorView() {
        finish()
        startActivity(OpportunityLeadErrorActivity.createIntent(this))
    }

    public override fun showErrorView(title: String, message: String) {
        finish()
        startActivity(OpportunityLeadErrorActivity.createIntent(this, title, message))
    }

    override fun navigateToLogin() {
        finish()
        startActivity(RoutingActivity.createIntent(this))
    }

    override fun navigateToAlreadyAcceptedActivity(srOid: Long) {
        finish()
        startActivity(IcSdsAlreadyAcceptedActivity.createSrOidIntent(this, srOid))
    }

    override fun navigateToConfirmationActivity(lead: SpLead, driveTime: Int?) {
        finish()
        startActivity(SameDayServiceConfirmationActivity.createIntent(this, lead, driveTime))
    }

    public override fun showErrorDialog(title: Int, message: Int) {
        super.showErrorDialog(title, message)
    }

    override fun showErrorDialog(title: String, message: String) {
        // Passes null as the base dialog's third argument.
        super.showErrorDialog(title, message, null)
    }

    override fun setOutsideServiceLocationTextViewShown(shown: Boolean) {
        binding.outsideServiceLocation.visibleIf(shown)
    }

    override fun setLocationText(location: String?) {
        binding.tvSrLocation.text = location
    }

    override fun setTaskNameText(taskName: String?) {
        binding.tvTaskName.text = taskName
    }

    override fun setDateText(dateText: String?) {
        binding.tvDate.text = dateText
    }

    override fun updateToNotToday() {
        with(binding) {
            // invisible rather than gone keeps the drive-time row's space, so the layout does not
            // shift.
            tvDriveTime.invisible()
            ivDriveTime.invisible()
            // Title for an SDS that is not for today
            title = getString(R.string.appointment_request)
            // The same title is set on the activity, the action bar and the header. The !! throws
            // if the activity has no action bar.
            supportActionBar!!.title = getString(R.string.appointment_request)
            tvHeader.text = getString(R.string.appointment_request)
        }
    }

    override fun setLoadingOverlayShown(shown: Boolean) {
        if (shown) {
            binding.sdsLoadingOverlay.visible()
        } else {
            binding.sdsLoadingOverlay.gone()
        }
    }

    public override fun dismissLoadingDialog() {
        super.dismissLoadingDialog()
    }

    /**
     * True when the user has denied fine location before without asking never to be asked again;
     * the presenter uses this to pick which dialog to show.
     */
    override fun shouldShowRequestPermissionRationale() = ActivityCompat
        .shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)

    override fun showEnableLocationFeatureDialog(goToSettingsCallback: () -> Unit) {
        // The dialog cannot be cancelled, so the user must either open settings or leave for the
        // opportunity center.
        AlertDialog.Builder(this)
            .setTitle(R.string.location_dialog_title)
            .setMessage(R.string.location_enable_feature_dialog_message)
            .setPositiveButton(R.string.permission_settings_button) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Opens this app's own details page in system settings. NO_HISTORY and
                // EXCLUDE_FROM_RECENTS keep that page out of the back stack and the recents list.
                // The presenter callback runs after the page is launched.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:$packageName")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(intent)
                goToSettingsCallback()
            }
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
                launchOppCenter()
            }.show()
    }

    override fun showNiceAskLocationPermissionDialog(okCallback: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.location_dialog_title)
            .setMessage(R.string.location_nice_ask_dialog_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                okCallback()
                // The callback runs before the permission request. The answer comes back to
                // onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
                launchOppCenter()
            }.setCancelable(false)
            .show()
    }

    override fun launchOppCenter() {
        Timber.v("launchOppCenter")
        finish()
        // setFlags replaces any flags that createIntent set with CLEAR_TOP, so an opportunity
        // center already on the stack is brought forward and the screens above it are cleared.
        startActivity(OpportunityCenterActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    override fun setPotentialLeadAppointmentTimeAdapter(adapter: PotentialLeadAppointmentTimeRVAdapter) {
        binding.appointmentTimesRv.adapter = adapter
    }

    override fun showConfirmAppointmentDialog(
        message: String?,
        appointmentTime: Date,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit,
    ) {
        // Because the dialog cannot be cancelled, back and outside taps do nothing; only a button
        // press runs one of the two callbacks.
        AlertDialog.Builder(this)
            .setTitle(R.string.potlead_confirm_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.potlead_confirm_dialog_confirm_button) { _, _ -> positiveCallback() }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> negativeCallback() }
            .setCancelable(false)
            .create()
            .show()
    }

    public override fun showLoadingDialog(message: Int) {
        super.showLoadingDialog(message)
    }

    override fun setProjectDetailsText(projectDetailsText: String?) {
        binding.projectDetailsTv.text = projectDetailsText
    }

    /**
     * This overload accepts already-formatted HTML text and keeps its spans.
     */
    override fun setProjectDetailsText(projectDetailsHTML: Spanned) {
        binding.projectDetailsTv.text = projectDetailsHTML
    }

    override fun setProjectDetailsShown(shown: Boolean) {
        if (shown) {
            binding.projectDetailsTv.visible()
        } else {
            binding.projectDetailsTv.gone()
        }
    }

    override fun setProjectDetailsWhatTimeArriveText(text: String) {
        binding.projectDetailsTimeArriveHeader.text = text
    }

    override fun setTimeZoneText(text: String) {
        binding.tvTimeZone.text = text
    }

    override fun setTimeExpireText(text: String) {
        binding.expireCountdown.text = text
    }

    override fun setDriveTimeText(text: String) {
        binding.tvDriveTime.text = text
    }

    override fun setTimeExpireTextColor(color: Int) {
        binding.expireCountdown.setTextColor(color)
    }

    /**
     * Lets the presenter post view updates from background timers; runOnUiThread runs the function
     * at once when already on the UI thread.
     */
    override fun executeOnUIThread(function: () -> Unit) = runOnUiThread(function)

    override fun calculateMapBoxMargins(): Rect {
        // Computes map padding in pixels so the map's content stays clear of the overlay at the
        // top and the action tray at the bottom.
        val containerOverlay = binding.containerDetailOverlay
        val outsideServiceLocationTv = binding.outsideServiceLocation
        val containerOverlayLocationInWindowXY = IntArray(2).apply { containerOverlay.getLocationInWindow(this) }
        val mapViewLocationInWindowXY = IntArray(2).apply { binding.mapView.getLocationInWindow(this) }

        // Top padding is 48 converted by toPx plus the overlay's vertical offset from the map. For
        // example, with 144 px for 48, an overlay at y=300 and a map at y=100, that is 344; any
        // positive result also adds the overlay height, so a height of 150 gives 494. A result of
        // zero or less is used as is.
        val topMargin = (48.toPx() + (containerOverlayLocationInWindowXY[1] - mapViewLocationInWindowXY[1])).let {
            if (it > 0) { it + containerOverlay.height } else it
        }

        // The let binds only to the tray height, so it reads as 24 converted by toPx plus (tray
        // height plus the optional extra). While the outside-service label is not GONE, its height
        // plus 16 converted by toPx is added. For example, 72 + 200 + (40 + 48) gives 360.
        val bottomMargin =  24.toPx() + binding.containerActionTray.height.let {
            if (outsideServiceLocationTv.visibility != View.GONE) {
                it + (outsideServiceLocationTv.height + 16.toPx())
            } else it
        }
        return Rect(0, topMargin, 0, bottomMargin)
    }

    override fun openSelectTimePanel() {
        binding.detailsLayout.animateIn()
    }

    override fun closeSelectTimePanel() {
        binding.detailsLayout.animateOut()
    }

    override fun getMapAsync() {
        // The map loads asynchronously; the presenter receives the map object in onMapReady once
        // it is ready.
        binding.mapView.getMapAsync { presenter.onMapReady(it) }
    }

    override fun playSound() {
        if (mediaPlayer == null) {
            // MediaPlayer.create can return null when creation fails, so the safe call below then
            // plays nothing.
            mediaPlayer = MediaPlayer.create(this, R.raw.sdspushsound)
        }
        mediaPlayer?.start()
    }

    override fun animateInitialTimerValue(timeLeftSeconds: Int, totalTimeSeconds: Int) {
        // The timer methods below only forward to the timer view; the presenter supplies all the
        // values.
        binding.potentialLeadTimer.animateInitialValue(timeLeftSeconds, totalTimeSeconds)
    }

    override fun setTotalTimerTimeSeconds(remainingTime: Float) {
        binding.potentialLeadTimer.setTotalTimerTimeSeconds(remainingTime)
    }

    override fun updateElapsedMillis(elapsedMillis: Float) {
        binding.potentialLeadTimer.updateElapsedMillis(elapsedMillis)
    }

    override fun updateTimerColor(colorResId: Int) {
        binding.potentialLeadTimer.updateTimerColor(this, colorResId)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Access counts as granted only when the first result is PERMISSION_GRANTED. An
                // empty result, such as an interrupted request, is treated as a denial and leads
                // to the opportunity center.
                when (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                    true -> getMapAsync()
                    else -> launchOppCenter()
                }
            }
            else -> Unit
        }
    }
}
