/*
 * Shows the screen that follows a sent reset link, with its header and instructions taken from
 * FindAccountConfirmationViewModel's uiState. Back and "didn't receive link" both log an event and
 * pop back to the previous destination; need help dials through MainActivity's phone provider when
 * the host is a MainActivity. uiState is collected in the view lifecycle's scope, so it stops with
 * the view, and the binding is cleared in onDestroyView.
 */
package com.norrino.pros.findaccount.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norrino.pros.databinding.FindAccountConfirmationV2Binding
import com.norrino.pros.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * "Check your email" (the login graph's findAccountConfirmationFragment), after find account sent
 * the reset link: its header and instructions come from FindAccountConfirmationViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class FindAccountConfirmationFragment : Hilt_FindAccountConfirmationFragment() {

    private val viewModel: FindAccountConfirmationViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; the collector reads it with a safe call,
     * so it never writes to views that are gone.
     */
    private var binding: FindAccountConfirmationV2Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FindAccountConfirmationV2Binding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Runs on every view creation, so coming back to this destination after its view was
        // destroyed logs the screen again.
        viewModel.trackCheckYourMessages()

        binding.toolbar.backChevron.setOnClickListener {
            viewModel.trackCheckBackClick()
            findNavController().popBackStack()
        }
        // Back to find account, to send the link again.
        binding.confirmationLayout.findAccountConfirmationDidntreceiveLink.setOnClickListener {
            viewModel.trackDidNotReceive()
            findNavController().popBackStack()
        }
        // The safe cast makes the tap do nothing when the host is not a MainActivity or has no
        // phone provider.
        binding.needHelp.setOnClickListener {
            (requireActivity() as? MainActivity)?.phoneProvider?.dialNeedHelpContactUs()
        }

        // Each state sets both texts, so the screen always shows the latest header and
        // instructions together.
        viewModel.uiState.onEach { state ->
            this.binding?.run {
                loginHeader.text = state.headerText
                confirmationLayout.findAccountConfirmationInstructions.text = state.instructions
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Cleared before super so no late callback reaches views that are being destroyed.
        binding = null
        super.onDestroyView()
    }
}
