/*
 * Shows the settings screen: it fills a list from the view model's source flow and reacts to
 * one-shot view model events by navigating, showing dialogs or toasts, dialing, or launching
 * log-out. onViewCreated asks the view model to update its content, wires the toolbar and list,
 * then collects the events, source and rating-decision flows only while the view is at least
 * STARTED. The view binding exists only between onCreateView and onDestroyView. Most destinations
 * are reached through popBackStackToDestination with generated directions, while three are
 * navigated to by id with the default transition options.
 */
package com.norrino.pros.settings.mainpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.databinding.SettingsBinding
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.ratingprompt.RatingPromptBottomSheetDialog
import com.norrino.pros.settings.mainpage.adapter.SettingsAdapter
import com.norrino.pros.utilities.FragmentPhoneProvider
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.pros.utilities.kotlinextensions.popBackStackToDestination
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.pros.utilities.kotlinextensions.showErrorToast
import com.norrino.sharedcomponents.repromptreview.RatingDecision
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment, which lets viewModels() below supply a SettingsViewModel scoped to
 * it.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    private var _binding: SettingsBinding? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime, so only code running
     * while the view exists may use it.
     */
    private val binding get() = _binding!!

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Assigned in setupViews, which runs before any collector starts, so the dialer event always
     * finds it initialised.
     */
    private lateinit var phoneProvider: FragmentPhoneProvider

    /**
     * Kept so the blocking dialog shown by startLogOut can be dismissed in onDestroy.
     */
    private var blockUserInputDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.installTopBottomInsetListener()

        // Runs on every view creation, before the collectors below are launched.
        viewModel.updateViewContent()

        setupViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and relaunched on the next
            // start, so the flows are subscribed again each time and no views are touched while
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each call returns at once after launching its own coroutine in this scope, so
                // the three collectors run side by side and their order does not block any of
                // them.
                observeEvents(this)
                observeSource(this)
                ratingDecision(this)
            }
        }
    }

    private fun setupViews() {
        phoneProvider = FragmentPhoneProvider(requireActivity(), this)

        binding.toolbar.title.text = getString(R.string.settings_title)
        binding.toolbar.closeBtn.isVisible = true

        // Both buttons go through the dispatcher rather than popping directly, so any registered
        // back callbacks still run.
        binding.toolbar.backChevron.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.closeBtn.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.apply {
            settingsList.layoutManager = LinearLayoutManager(requireContext())
            // A new adapter is created with each view, and observeSource feeds it through the list
            // it finds here.
            settingsList.adapter = SettingsAdapter()
        }
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, including when returning from an activity this screen started,
        // such as the dialer or log-out.
        viewModel.onResumeEntry()
    }

    private fun observeSource(scope: CoroutineScope) {
        // The safe cast means a list is dropped without error if the view's adapter is not a
        // SettingsAdapter.
        viewModel.source.onEach { settings ->

            (binding.settingsList.adapter as? SettingsAdapter)?.submitList(settings)
        }.launchIn(scope)
    }

    private fun observeEvents(scope: CoroutineScope) {
        viewModel.getEvents().onEach { event ->
            when (event) {
                // This event leads to the home flow through navigateBackToHome rather than to a
                // settings section.
                MainPageEvent.NavigateToAutomatedMessageEvent -> {
                    navigateBackToHome()
                }

                MainPageEvent.NavigateToProfileEvent -> {
                    navigateToProfile()
                }

                MainPageEvent.NavigateToConnectedNumbersEvent -> {
                    navigateToSection()
                }

                is MainPageEvent.SetSettingsLoadingDialogVisibleEvent -> setLoadingVisible(event.isVisible)

                is MainPageEvent.ShowErrorToast -> {
                    binding.root.showErrorToast(event.errorMessage)
                }

                MainPageEvent.StartNotificationSettingsActivityEvent -> {
                    navigateToNotificationSettings()
                }

                MainPageEvent.StartServiceLocationsActivityEvent -> {
                    navigateToServiceLocations()
                }

                MainPageEvent.StartServicesOfferedActivityEvent -> {
                    navigateToServicesOffered()
                }

                MainPageEvent.StartMonthlyBudgetEvent -> {
                    navigateToMonthlyBudget()
                }

                is MainPageEvent.StartBillingStatementActivityEventV2 -> {
                    navigateToBilling()
                }

                MainPageEvent.StartLogoutActivityEvent -> {
                    startLogOut()
                }

                MainPageEvent.StartAccountInfoActivityEvent -> {
                    navigateToAccountInformation()
                }


                MainPageEvent.StartManageTeamActivityEvent -> {
                    navigateToManageTeam()
                }

                MainPageEvent.StartManageLeadVolumeActivityEvent -> {
                    navigateToManageLeadFlow()
                }

                MainPageEvent.StartSelfServiceComposeEvent -> {
                    navigateToSelfService()
                }
                is MainPageEvent.StartDialerActivityEvent -> phoneProvider.dialNumber(event.string)

                is MainPageEvent.StartAboutThisAppActivityEvent -> {
                    navigateToAboutCompose()
                }

                MainPageEvent.StartHelpActivityEvent -> {
                    navigateToHelpInterview()
                }

                is MainPageEvent.ConfirmLogOutEvent -> showLogOutConfirmation(
                    event.onCancel,
                    event.onConfirm,
                )

                MainPageEvent.ShowOnHoldDialogEvent -> showAccountOnHoldDialog()
            }
        }.launchIn(scope)
    }

    private fun ratingDecision(scope: CoroutineScope) {
        viewModel.getRatingDecision().onEach { ratingDecision ->
            when (ratingDecision) {
                // The sheet is added to the child fragment manager, so it is tied to this
                // fragment, under a fixed tag.
                RatingDecision.THUMBS_UP_THUMBS_DOWN -> {
                    RatingPromptBottomSheetDialog.newInstance().show(
                        childFragmentManager,
                        "RatingPromptBottomSheetFragment",
                    )
                }

                RatingDecision.NONE -> {
                    // NO-OP
                }
            }
        }.launchIn(scope)
    }

    override fun onDestroyView() {
        // Cleared before the super call, so the binding is gone by the time the view is torn down.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismissed in onDestroy, not onDestroyView, because the dialog belongs to the fragment
        // rather than to its view.
        blockUserInputDialog?.dismiss()
    }

    /**
     * Used as an expression over the two Boolean cases, so no else branch is needed.
     */
    private fun setLoadingVisible(isVisible: Boolean) = when (isVisible) {
        true -> binding.settingsLoadingLayout.show()
        false -> binding.settingsLoadingLayout.hide()
    }

    private fun showLogOutConfirmation(onCancel: () -> Unit, onConfirm: () -> Unit) {
        // Not cancelable, so back presses and outside taps do not close it.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage(R.string.log_out_confirm)
            .setNegativeButton(R.string.cancel) { _, _ ->
                onCancel()
            }
            .setPositiveButton(R.string.log_out) { _, _ ->
                onConfirm()
            }.show()
    }

    /////////////////////////////////////////////
    /////// Navigation
    /////////////////////////////////////////////

    private fun navigateBackToHome() {
        // The first pop removes this screen; only then is the automations destination, with its
        // argument true, passed to popBackStackToDestination.
        findNavController().popBackStack()
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toAutomations(true))
    }

    private fun navigateToSection() {
        // Despite its name, this always targets the connected numbers destination.
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toConnectedNumbers())
    }

    private fun navigateToProfile() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toProfileOverview())
    }

    private fun navigateToNotificationSettings() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toNotificationSettings())
    }

    private fun navigateToServiceLocations() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toServiceLocations())
    }

    private fun navigateToServicesOffered() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toServicesOffered())
    }

    private fun navigateToMonthlyBudget() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toMonthlyBudget())
    }

    private fun navigateToBilling() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toBilling())
    }

    private fun navigateToAccountInformation() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toAccountInformation())
    }

    private fun navigateToManageTeam() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toManageTeam())
    }

    private fun navigateToManageLeadFlow() {
        findNavController().popBackStackToDestination(SettingsFragmentDirections.toManageLeadFlow())
    }

    private fun navigateToSelfService() {
        // Navigates by destination id with no arguments, using the shared default transitions,
        // unlike the direction-based helpers above.
        findNavController().navigate(
            resId = R.id.selfService,
            args = null,
            navOptions = getDefaultTransitionNavOptions(),
        )
    }

    private fun navigateToAboutCompose() {
        findNavController().navigate(
            resId = R.id.aboutCompose,
            args = null,
            navOptions = getDefaultTransitionNavOptions(),
        )
    }

    private fun navigateToHelpInterview() {
        findNavController().navigate(
            resId = R.id.helpInterviewCompose,
            args = null,
            navOptions = getDefaultTransitionNavOptions(),
        )
    }

    private fun startLogOut() {
        // An empty, non-cancelable dialog is shown before LogOutActivity starts, so this screen
        // takes no input while the new activity comes up.
        blockUserInputDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .show()

        // Both boolean flags are passed as false.
        startActivity(LogOutActivity.createIntent(requireContext(), false, false))
    }

    private fun showAccountOnHoldDialog() {
        // Not cancelable, so only the two buttons close it; the message joins the customer-service
        // text and the formatted billing number.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.your_account_is_on_hold))
            .setMessage(getString(R.string.please_call_customer_service) + getString(R.string.account_billing_phone_number_formatted))
            .setNegativeButton(getString(R.string.close), null)
            .setPositiveButton(getString(R.string.call_now)) { _, _ ->
                viewModel.onCallBilling()
            }.show()
    }
    /**
     * Exposes a public string constant whose value equals its own name.
     */
    companion object {
        const val SETTINGS_FRAGMENT_KEY = "SETTINGS_FRAGMENT_KEY"
    }
}
