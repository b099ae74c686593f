/*
 * Drives the set-password migration interrupt from two view models. PromptMigrationViewModel holds
 * the screen state and the events that follow taps, and LogOutViewModel runs sign-out. The
 * prompt's events do one of four things: close the activity, start sign-out, restart the app at
 * sign-in, or move to the choose-email step carrying whether the prompt is dismissible. The three
 * flows are collected only while the view is started.
 */
package com.norrino.pros.migration.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.databinding.SetPasswordPromptMigrationBinding
import com.norrino.pros.logout.mvp.LogOutViewModel
import com.norrino.pros.logout.mvp.LogoutEvent
import com.norrino.pros.migration.viewmodels.MigrationEvent
import com.norrino.pros.migration.viewmodels.PromptMigrationViewModel
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The migration interrupt that asks the pro to set a new password: dismissible (Not now, close) or
 * not (Sign out), as MigrationActivity's arguments say.
 */
@AndroidEntryPoint(Fragment::class)
class SetPasswordPromptMigrationFragment : Hilt_SetPasswordPromptMigrationFragment() {

    private val viewModel: PromptMigrationViewModel by viewModels()
    /**
     * This view model is scoped to this fragment, like the prompt's. It is used only through the
     * sign-out event and its own event flow.
     */
    private val logOutViewModel: LogOutViewModel by viewModels()

    private var _binding: SetPasswordPromptMigrationBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SetPasswordPromptMigrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackInterruptShown()

        binding.closeButton.setOnClickListener { viewModel.onCloseButtonTapped() }
        binding.positiveButton.setOnClickListener { viewModel.onSetNewPasswordTapped() }
        binding.dismissButton.setOnClickListener {
            // One button serves as both Not now and Sign out. The choice reads the state's current
            // value at tap time, which matches the text observeUiState last set on the button.
            if (viewModel.uiState.value.isDismissible) viewModel.onNotNowTapped() else viewModel.onSignOutTapped()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState()
                observeEvents()
                observeLogOutEvents()
            }
        }
    }

    private fun CoroutineScope.observeUiState() {
        // Each state hides the close button when the prompt is not dismissible, and sets both
        // texts from the state.
        viewModel.uiState.onEach { state ->
            binding.closeButton.isVisible = state.isDismissible
            binding.newPasswordTexts.text = state.newPasswordTexts
            binding.dismissButton.text = state.dismissButtonText
        }.launchIn(this)
    }

    private fun CoroutineScope.observeEvents() {
        viewModel.events.onEach { event ->
            when (event) {
                // Finishing the activity closes the interrupt without any other navigation.
                MigrationEvent.DismissEvent -> requireActivity().finish()
                // The app's own sign-out clears the session; its end hands over to viewModel.logOut.
                MigrationEvent.SignOutEvent -> logOutViewModel.logOut()
                MigrationEvent.GoToLoginEvent -> {
                    val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("DESTINATION", MainViewModel.NavFlow.LOGIN_FRAGMENT)
                    }
                    startActivity(intent)
                    requireActivity().finish()
                }
                is MigrationEvent.SubmitEmailEvent -> findNavController().navigate(
                    SetPasswordPromptMigrationFragmentDirections.actionToChooseEmail(event.isDismissible)
                )
            }
        }.launchIn(this)
    }

    /**
     * Every logout event except ShowProgressBarEvent is taken as the end of sign-out, whatever its
     * kind.
     */
    private fun CoroutineScope.observeLogOutEvents() {
        logOutViewModel.event.onEach { event ->
            if (event != LogoutEvent.ShowProgressBarEvent) viewModel.logOut()
        }.launchIn(this)
    }
}
