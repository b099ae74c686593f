/*
 * Shows one incoming instant-connect lead: a static map with a marker at its location, a circular
 * countdown until it expires, and a tray for connecting or declining. The view model does the
 * loading and the decisions, and the fragment only renders what it emits. It emits through four
 * flows: one-time effects, a loading flag, text state and countdown steps. All four are collected
 * together whenever the fragment is started. Data is re-requested on every resume. The view
 * binding and the map annotation manager both exist only between onCreateView and onDestroyView.
 */
package com.norrino.pros.instantconnect

import android.Manifest
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.gestures
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.IcCallingTrayBinding
import com.norrino.pros.databinding.InstantConnectBinding
import com.norrino.pros.databinding.InstantConnectLeadExpiredBinding
import com.norrino.pros.instantconnect.webservice.model.InstantConnectLeadModel
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedPresenter.OpportunityCategory
import com.norrino.pros.utilities.SaveProPhoneNumberDialog
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.pros.utilities.kotlinextensions.logRunningTasks
import com.norrino.pros.utilities.kotlinextensions.tintCompoundDrawables
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_InstantConnectFragment superclass, which injects the fields marked with
 * Inject before they are used.
 */
@Instrumented
@AndroidEntryPoint(Fragment::class)
class InstantConnectFragment : Hilt_InstantConnectFragment() {

    /**
     * Scoped to this fragment, so it survives view recreation and configuration changes while the
     * binding does not.
     */
    private val viewModel: InstantConnectViewModel by viewModels()

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    private var _binding: InstantConnectBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Created on the first location update and tied to the current MapView, so it must be cleared
     * whenever the view is destroyed.
     */
    private var pointAnnotationManager: PointAnnotationManager? = null

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is started. On denial nothing happens, and the connect action is simply not
     * forwarded.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.onConnectClicked()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = InstantConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Both references point into the old view hierarchy, so both are dropped here and a
        // recreated view starts fresh.
        pointAnnotationManager = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen re-fetches the lead and restarts the
        // effects that follow from it.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.installTopBottomInsetListener()

        setUpMap()

        // The block is re-entered each time the lifecycle reaches STARTED and cancelled when it
        // drops below. The outer coroutine ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            this@InstantConnectFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each observer is a CoroutineScope extension that calls launchIn and returns at
                // once, so all four collectors run concurrently as children of this block.
                observeEvent()
                observeLoadingState()
                observeUiState()
                observeCountDownStep()
            }
        }
    }

    private fun setUpMap() {
        // A fixed public street style; markers are added later, once a location effect arrives.
        binding.mapView.mapboxMap.loadStyle("mapbox://styles/mapbox/streets-v12")

        // Disables the map gestures
        binding.mapView.gestures.apply {
            // With every gesture off, the map is display-only and moves only through flyTo in
            // showLeadLocation.
            rotateEnabled = false
            pinchToZoomEnabled = false
            scrollEnabled = false
            pitchEnabled = false
            doubleTapToZoomInEnabled = false
            doubleTouchToZoomOutEnabled = false
        }

        binding.outsideServiceLocation.tintCompoundDrawables(R.color.status_contact_qualify)

        binding.includeIcConnectionTray.notInterestedButton.setOnClickListener { viewModel.onNotInterestedClicked() }
        // When READ_PHONE_STATE is not yet granted, the request goes through the launcher and
        // onConnectClicked runs only in its grant callback; otherwise it runs directly.
        binding.includeIcConnectionTray.connectButton.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            } else {
                viewModel.onConnectClicked()
            }
        }
    }

    // One-time side effects
    private fun CoroutineScope.observeEvent() {
        // Effects are delivered once each and handled while the view is started.
        viewModel.event.onEach { effect ->
            when (effect) {
                is UiEffect.ShowSaveProPhoneNumberDialog -> showSaveProPhoneNumberDialog(
                    effect.phoneNumber
                )

                is UiEffect.ShowCallAlert -> showCallingTray(effect.phoneNumber)
                // Passing 0 as the title makes showErrorDialog show a message-only dialog.
                UiEffect.ShowNetworkErrorDialog -> showErrorDialog(0, R.string.network_error_message)
                UiEffect.ShowInternalServerErrorDialog -> showErrorDialog(
                    R.string.unknown_internal_error_message_title,
                    R.string.unknown_internal_error_message_body
                )

                UiEffect.ShowPipelineActivity -> {
                    // Popping first removes this screen, so Back from the destination does not
                    // return to an expired or handled lead.
                    findNavController().popBackStack()
                    findNavController().navigate(InstantConnectDirections.openPipeline())
                }

                UiEffect.ShowDeclined -> {
                    findNavController().popBackStack()
                    findNavController().navigate(
                        InstantConnectDirections.openCategoryLeads(
                            OpportunityCategory.IC.ordinal,
                            0
                        )
                    )
                }

                is UiEffect.ShowAlreadyAccepted -> {
                    findNavController().popBackStack()
                    findNavController().navigate(InstantConnectDirections.openLeadSr(effect.leadId))
                }

                is UiEffect.ShowLeadDetailsActivity -> {
                    findNavController().popBackStack()
                    // This flag chooses between the compose lead-details destination, which takes
                    // a bundle keyed "leadId", and the chase-status route, which takes the id as a
                    // Long.
                    if (viewModel.showShowLeadDetailsRedesign) {
                        findNavController().navigate(
                            R.id.leadDetailsCompose,
                            bundleOf("leadId" to effect.leadId),
                            getDefaultTransitionNavOptions()
                        )
                    } else {
                        findNavController().navigate(
                            InstantConnectDirections.openChaseStatus(effect.leadId.toLong())
                        )
                    }
                }

                UiEffect.ShowLeadExpired -> showLeadExpired()
                is UiEffect.UpdateLocation -> showLeadLocation(effect.data)
                is UiEffect.SetData -> handleLeadData(effect.data)
                is UiEffect.InitCountDown -> {
                    // The timer is seeded with the current angle and remaining time, then swept
                    // from that angle down to 0 over 1000 ms with linear easing. For example, a
                    // sweepAngle of 270 gives 135 at 500 ms.
                    binding.potentialLeadTimer.setCalculatedSweepAngle(effect.sweepAngle)
                    binding.potentialLeadTimer.setRemainingTime(effect.remainingTime.toFloat())
                    ValueAnimator.ofFloat(effect.sweepAngle, 0f).apply {
                        duration = 1000
                        interpolator = LinearInterpolator()
                        addUpdateListener { animator ->
                            _binding?.potentialLeadTimer
                                ?.setSweepAngleForInitialAnimation(animator.animatedValue as? Float ?: 0f)
                        }
                    }.start()
                }

                // The map is hidden but not removed, so later location effects still have a
                // MapView to draw into.
                UiEffect.HideMap -> binding.mapView.isVisible = false

                // Writes the launching intent's action, data and OPP_CENTER_TOKEN extra to the
                // log, then records a non-fatal exception so those lines are uploaded with it.
                UiEffect.LogWithFirebaseCrashlytics -> {
                    crashlytics.logRunningTasks(requireContext())
                    crashlytics.log("IC intent action: ${requireActivity().intent.action}")
                    crashlytics.log("IC intent data: ${requireActivity().intent.data}")
                    crashlytics.log("IC intent oppcenter token: ${requireActivity().intent.getStringExtra("OPP_CENTER_TOKEN")}")
                    crashlytics.recordException(RuntimeException("IC token is null/empty! Activity and intent data has been logged."))
                }

                UiEffect.ShowGenericErrorDialog -> showErrorDialog(0, R.string.default_error_message)
            }

        }.launchIn(scope = this)
    }

    // Loading progress state
    private fun CoroutineScope.observeLoadingState() {
        // The sheet is shown only while loading is true and is fully removed from layout
        // otherwise.
        viewModel.isLoading
            .onEach {
                binding.sheet.visibility = if (it) VISIBLE else GONE
            }.launchIn(scope = this)
    }

    // UI state
    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach { uistate ->
            binding.taskName.text = uistate.spTaskName
            binding.cityStateZip.text = uistate.cityStateZip
        }.launchIn(scope = this)
    }

    fun CoroutineScope.observeCountDownStep() {
        // Each step sets the ring progress, animates the ring to the step's colour and sets the
        // countdown text. The text colour arrives as a resource id and is resolved against the
        // current context.
        viewModel.countDownStep.onEach { countDownStep ->
            binding.potentialLeadTimer.updateProgress(countDownStep.elapsedTimerInterval)
            binding.potentialLeadTimer.animateColorTo(countDownStep.timerColor)
            binding.expireCountdown.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    countDownStep.textColor
                )
            )
            binding.expireCountdown.text = countDownStep.timeExpireText
        }.launchIn(scope = this)
    }

    //region ViewBinding logic

    private fun showErrorDialog(title: Int, text: Int) {
        // The dialog cannot be cancelled by Back or an outside tap. Its only button closes it and
        // does nothing else.
        AlertDialog.Builder(requireContext()).setCancelable(false)
            .setTitle(if (title == 0) null else this.resources.getString(title))
            .setMessage(this.resources.getString(text))
            .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int -> }.create().show()
    }

    private fun showSaveProPhoneNumberDialog(phoneNumber: String) {
        val dialog = SaveProPhoneNumberDialog()
        // A saved number goes to the view model for storage, and a dismissal is only tracked.
        dialog.showSaveDialog(
            activity = requireActivity(),
            spPhoneNumber = phoneNumber,
            callbacks = object :
                SaveProPhoneNumberDialog.SaveCallbacks {
                override fun onPhoneNumberSaved(proPhoneNumber: String) {
                    viewModel.saveSpPhoneNumber(proPhoneNumber)
                }

                override fun onDismissed() = viewModel.trackMobileAlertCancel()

            },
            alertText = resources.getString(R.string.ic_phone_number_notification_text)
        )
    }

    private fun showLeadExpired() {
        // Tracking fires on every call, including repeated expiry effects and expiry detected in
        // handleLeadData.
        viewModel.trackLeadExpired()
        // The parent is passed only so the layout params resolve; the view is attached by hand
        // after the root is cleared.
        val leadExpiredBinding =
            InstantConnectLeadExpiredBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.root,
                false
            )
        // Everything under the root is replaced, including the map, timer and tray, so the lead UI
        // cannot be shown again in this view instance.
        binding.root.removeAllViews()
        binding.root.addView(leadExpiredBinding.root)
        leadExpiredBinding.closeButton.setOnClickListener { findNavController().popBackStack() }
        leadExpiredBinding.closeButtonBottom.setOnClickListener { findNavController().popBackStack() }
    }

    private fun handleLeadData(data: InstantConnectLeadModel) {

        // A lead that cannot be accepted looks up its lead id when its status is ACCEPTED. Every
        // other status, including any value fromName maps to something else, shows the expired
        // view. The coverage step below still runs in both cases.
        if (!data.isLeadCanBeAccepted) {
            when (PotentialLeadNotificationStatus.fromName(data.potLeadNotifStatus)) {
                PotentialLeadNotificationStatus.ACCEPTED -> viewModel.findLeadIdFromSrOid(data.srOid.toLong())
                else -> showLeadExpired()
            }
        }

        // The outside-coverage label is visible exactly when the lead is outside normal coverage.
        binding
            .outsideServiceLocation
            .visibility = if (data.isWithinNormalCoverage) GONE else VISIBLE

        // Fires on each SetData effect for an out-of-coverage lead, so repeated loads on resume
        // track it again.
        if (data.isWithinNormalCoverage.not()) {
            // track on getting lead if pro is not within coverage.
            viewModel.trackOutsideZipCoverage()
        }
    }

    private fun showCallingTray(phoneNumber: CharSequence) {
        // Inflated against the tray container for its layout params and attached after the
        // container is emptied, which swaps the connect and decline buttons for the calling view.
        val icCallingTrayBinding =
            IcCallingTrayBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.containerActionTray,
                false
            )
        binding.containerActionTray.removeAllViews()
        binding.containerActionTray.addView(icCallingTrayBinding.root)
        icCallingTrayBinding.icConnectionCallingNowTv.text = phoneNumber
        val shakeAnim: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.shake_anim)
        // The shake is defined by the animation resource and is started only once, when the tray
        // appears.
        icCallingTrayBinding.icPhoneIcon.startAnimation(shakeAnim)
    }

    private fun showLeadLocation(data: InstantConnectLeadModel) {
        val lng = data.preciseLongitude
        val lat = data.preciseLatitude
        // Point.fromLngLat takes longitude first, which is why the values are read in that order.
        val point = Point.fromLngLat(lng, lat)
        // The marker bitmap is decoded on each location update; one annotation manager is reused
        // per view and its previous marker is replaced.
        val marker = BitmapFactory.decodeResource(resources, R.drawable.map_home_shadow_40)
        val manager = pointAnnotationManager
            ?: binding.mapView.annotations.createPointAnnotationManager(null)
                .also { pointAnnotationManager = it }
        // Clearing before creating keeps at most one marker on the map.
        manager.deleteAll()
        manager.create(
            PointAnnotationOptions()
                .withPoint(point)
                .withIconImage(marker)
        )
        // The camera is fitted to the single point at zoom 10.7, with zoom capped at 10.7 and
        // padding of 10 on every side. The result arrives in the callback, which then flies there
        // over 3000 ms.
        binding.mapView.mapboxMap.cameraForCoordinates(
            listOf(point),
            CameraOptions.Builder().zoom(10.7).build(),
            EdgeInsets(10.0, 10.0, 10.0, 10.0),
            10.7,
            null
        ) { cameraOptions ->
            // Set the camera options to the MapView
            binding.mapView.mapboxMap.flyTo(
                cameraOptions,
                MapAnimationOptions.Builder().duration(3000L).build()
            )
        }
    }
    //endregion
}
