package com.norrino.sharedcomponents.automatedmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.sharedcomponents.automatedmessages.AutomationsViewModel.Event
import com.norrino.sharedcomponents.databinding.FragmentAutomationsBinding
import kotlinx.coroutines.launch

/**
 * The automations tab: shows whether the automated reply to new leads is on and the template it
 * sends, and turns it on or off. Subclasses give the view model of their lead type.
 */
abstract class AutomationsFragment : Fragment() {

    abstract val viewModel: AutomationsViewModel

    private var _binding: FragmentAutomationsBinding? = null
    protected val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAutomationsBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch only asks for the change; the state shown comes back from the view model.
        binding.automationOnOffSwitch.setOnClickListener {
            val enabled = binding.automationOnOffSwitch.isChecked
            viewModel.setOptInEnabled(enabled)
            viewModel.setOptInStatus(enabled)
        }
        binding.useAutomationButton.setOnClickListener {
            viewModel.setOptInEnabled(true)
            viewModel.setOptInStatus(true)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(::render) }
                // A changed opt-in is loaded again, so the tab shows what the server now holds.
                launch { viewModel.events.collect { if (it is Event.OptInSuccess) viewModel.setup() } }
            }
        }
        viewModel.trackScreenView()
        viewModel.setup()
    }

    private fun render(state: AutomationsViewModel.AutomatedMessageUiState) = with(binding) {
        loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        automationOnOffSwitch.isChecked = state.optedIn
        switchContainer.visibility = if (state.optInStatusExists) View.VISIBLE else View.GONE
        useAutomationButton.visibility = if (state.optInStatusExists) View.GONE else View.VISIBLE
        templateText.text = viewModel.styleTagText(state.displayCustomText)
    }
}
