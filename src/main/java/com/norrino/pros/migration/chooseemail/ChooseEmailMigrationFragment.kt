/*
 * Lets a user pick an email address as part of a migration and drives that screen from two view
 * models. Each edit and each submit is sent to ChooseEmailMigrationViewModel, which answers with a
 * UI state for the button and spinner and with one-shot events. Those events show or clear a field
 * error, open the check-inbox screen, show an error toast or start a log-out. When the log-out
 * finishes, its events flow back in through LogOutViewModel and end in viewModel.logOut().
 * Collection runs only while the view is started, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package com.norrino.pros.migration.chooseemail

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.pros.R
import com.norrino.pros.databinding.ChooseEmailMigrationBinding
import com.norrino.pros.logout.mvp.LogOutViewModel
import com.norrino.pros.logout.mvp.LogoutEvent
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.hideKeyboard
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.sharedcomponents.EmailErrorClearable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The generated Hilt_ChooseEmailMigrationFragment base handles injection, and EmailErrorClearable
 * lets other code clear the field error through clearEmailError.
 */
@AndroidEntryPoint(Fragment::class)
class ChooseEmailMigrationFragment :
    Hilt_ChooseEmailMigrationFragment(),
    EmailErrorClearable {

    /**
     * Both view models are scoped to this fragment, so they outlive view recreation but are
     * cleared when the fragment is destroyed.
     */
    private val viewModel: ChooseEmailMigrationViewModel by viewModels()
    private val logOutViewModel: LogOutViewModel by viewModels()

    private var onBackPressedCallback: OnBackPressedCallback? = null

    private var _binding: ChooseEmailMigrationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the observers stop at STOPPED, so
     * they never read it after the view is gone.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on the activity dispatcher tied to this fragment's lifecycle, so it
        // intercepts back presses only while the fragment is started, until onDetach removes it.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                handleBackPressed()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChooseEmailMigrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets a fragment kept on the back stack release its destroyed
        // views.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        onBackPressedCallback?.remove()
    }

    override fun onStart() {
        super.onStart()
        // Dark status bar icons on a white bar are reapplied on every start, so they take effect
        // again when returning from another screen. The draw flag is required for statusBarColor
        // to take effect.
        WindowCompat.getInsetsController(requireActivity().window, binding.root).isAppearanceLightStatusBars = true
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenView()

        setupViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled at STOPPED and rerun on each start. The three observers
            // launch child coroutines in this scope, so they start and stop together.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState()
                observeEvents()
                observeLogOutEvents()
            }
        }
    }

    fun onSessionReset() {
    }

    private fun setupViews() {
        binding.root.installTopBottomInsetListener()

        // The close button is shown only when the view model reports the flow as dismissible.
        binding.toolbar.closeBtn.isVisible = viewModel.isDismissible

        binding.toolbar.backChevron.setOnClickListener { onBackClicked() }
        binding.toolbar.closeBtn.setOnClickListener { onCloseClicked() }
        binding.submitBtn.setOnClickListener { onSubmitClicked() }
        // Every edit is forwarded, so validation events arrive while the user types, not just on
        // submit.
        binding.emailAddress.editText.addAfterTextChangedListener { onEmailChanged(it) }
    }

    private fun onBackClicked() {
        handleBackPressed()
    }

    private fun onCloseClicked() {
        viewModel.trackCloseClick()
        requireActivity().finish()
    }

    private fun onSubmitClicked() {
        requireActivity().hideKeyboard()
        viewModel.onSubmitClick(binding.emailAddress.editText.text.toString())
    }

    private fun onEmailChanged(text: Editable) {
        viewModel.onEmailChanged(text.toString())
    }

    private fun CoroutineScope.observeLogOutEvents() {
        // Only ShowProgressBarEvent shows the spinner; any other log-out event hides it and counts
        // as the end of the log-out. The spinner is also set by observeUiState, so whichever
        // collector writes last wins.
        logOutViewModel.event.onEach { event ->
            if (event == LogoutEvent.ShowProgressBarEvent) {
                binding.loadingIndicator.isVisible = true
            } else {
                binding.loadingIndicator.isVisible = false
                viewModel.logOut()
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeEvents() {
        viewModel.events.onEach { event ->
            when (event) {
                // An empty field clears the error the same way a valid one does, so erasing the
                // text removes a stale message.
                ChooseEmailEvent.EmailIsEmpty,
                ChooseEmailEvent.EmailIsValid -> {
                    binding.emailAddress.clearError()
                }
                ChooseEmailEvent.ProceedToLogOutFlow -> {
                    // The result of this log-out comes back through observeLogOutEvents.
                    logOutViewModel.logOut()
                }
                ChooseEmailEvent.ShowEmailValidationError -> {
                    binding.emailAddress.setError(R.string.user_migration_choose_email_validation_error)
                }
                ChooseEmailEvent.NavigateToCheckInboxScreen -> {
                    // The address is read from the field when the event arrives, not captured at
                    // submit time.
                    val email = binding.emailAddress.editText.text.toString()
                    findNavController().navigate(
                        ExpiredLinkFragmentDirections.actionToCheckInbox(email)
                    )
                }
                ChooseEmailEvent.ShowGenericError -> {
                    CustomToastBar.make(
                        view = binding.root,
                        headingText = getString(R.string.user_migration_choose_email_generic_error),
                        toastStyle = AngiToastStyle.DARK,
                        toastType = AngiToastType.ERROR
                    ).show()
                }
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach { state ->
            binding.submitBtn.isEnabled = state.submitButtonEnabled
            binding.loadingIndicator.isVisible = state.isLoading
        }.launchIn(this)
    }

    private fun handleBackPressed() {
        viewModel.trackBackClick()
        val navController = findNavController()
        if (navController is NavHostController) {
            // NavHostController pops go through the imported NavigationController wrapper, and
            // other controllers pop directly; both remove one destination.
            NavigationController.popBackStack(navController)
        } else {
            navController.popBackStack()
        }
    }

    override fun clearEmailError() {
        // This may be called from outside the fragment's own callbacks, so it does nothing while
        // the fragment is not added.
        if (isAdded) {
            binding.emailAddress.clearError()
        }
    }
}
