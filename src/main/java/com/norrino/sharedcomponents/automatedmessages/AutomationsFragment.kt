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
 * sends, and turns it on or off. Subclasses give the view model of their lead type and the sheets
 * that change the message (a template, or one the pro writes).
 */
abstract class AutomationsFragment : Fragment() {

    abstract val viewModel: AutomationsViewModel

    abstract fun templateChooser(): AutomationsTemplateChooserBottomSheet

    abstract fun writeYourOwn(): AutomationsWriteYourOwnBottomSheet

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
        binding.useAutomationButton.setOnClickListener { onUseAutomationTapped() }
        listOf(binding.changeTemplateButton, binding.changeTemplateButtonShort).forEach {
            it.setOnClickListener {
                viewModel.trackEdit()
                templateChooser().show(childFragmentManager, AutomationsTemplateChooserBottomSheet.TAG)
            }
        }
        binding.writeYourOwnButtonShort.setOnClickListener {
            viewModel.trackCustomize()
            writeYourOwn().show(childFragmentManager, AutomationsWriteYourOwnBottomSheet.TAG)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(::render) }
                launch { viewModel.events.collect(::onEvent) }
            }
        }
        viewModel.trackScreenView()
        viewModel.setup()
    }

    /** Turns the automation on with the template shown, which the server then sends to new leads. */
    protected open fun onUseAutomationTapped() {
        viewModel.trackTemplateSent()
        viewModel.setOptInEnabled(true)
        viewModel.setOptInStatus(true)
        viewModel.setTemplateMessage()
    }

    protected open fun onEvent(event: Event) {
        // A changed opt-in is loaded again, so the tab shows what the server now holds.
        if (event is Event.OptInSuccess) viewModel.setup()
    }

    private fun render(state: AutomationsViewModel.AutomatedMessageUiState) = with(binding) {
        loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        automationOnOffSwitch.isChecked = state.optedIn
        switchContainer.visibility = if (state.optInStatusExists) View.VISIBLE else View.GONE
        useAutomationButton.visibility = if (state.optInStatusExists) View.GONE else View.VISIBLE
        templateText.text = viewModel.styleTagText(state.displayCustomText)
    }
}
