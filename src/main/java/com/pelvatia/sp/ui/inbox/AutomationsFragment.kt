/*
 * Shows the automations tab and hands its taps to an AutomationsViewModel that lives at activity
 * scope. Dagger fills the injected fields in onAttach, and that must happen before the view model
 * is first read, because its factory uses the repo, the logger and the application context.
 * onViewCreated wires the switch and the two buttons, then observes the view model on the view's
 * lifecycle. The provider id sent with opt-in requests is read from the store's session.
 */
package com.pelvatia.sp.ui.inbox

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.norrino.sharedcomponents.databinding.FragmentAutomationsBinding
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageLogger
import com.pelvatia.sp.feature.automatedmessage.AutomatedMessageRepo
import javax.inject.Inject

/**
 * The inbox's automations tab: turns the automated reply to new leads on or off and shows the
 * template it sends.
 */
class AutomationsFragment : Fragment() {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var automatedMessageRepo: AutomatedMessageRepo

    @Inject
    lateinit var automatedMessageLogger: AutomatedMessageLogger

    /** Shared with the template chooser, which is scoped to the same activity. */
    internal val viewModel: AutomationsViewModel by activityViewModels {
        // The lambda runs only when viewModel is first read, so it sees the fields that onAttach
        // injected.
        AutomationsViewModelFactory(automatedMessageRepo, requireActivity().applicationContext, automatedMessageLogger)
    }

    internal lateinit var binding: FragmentAutomationsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before any read of viewModel, since the factory reads lateinit fields that
        // would throw if still unset.
        DaggerService.getAppComponent(context).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAutomationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()

        // The switch only asks for a change; the view model sets it back if the request fails.
        binding.automationOnOffSwitch.setOnClickListener {
            viewModel.setOptInStatus(spId(), binding.automationOnOffSwitch.isChecked)
        }
        binding.useAutomationButton.setOnClickListener {
            viewModel.onUseAutomationTapped()
            // Reads the message from the view model's state at tap time, then opts in with true
            // whatever the switch shows.
            viewModel.onDefaultTemplateUsed(viewModel.uiState.value.automatedMessage)
            viewModel.setOptInStatus(spId(), true)
        }
        binding.changeTemplateButton.setOnClickListener {
            viewModel.onChangeTemplateButtonTapped()
            AutomationsTemplateChooserBottomSheet().show(parentFragmentManager, AutomationsTemplateChooserBottomSheet.TAG)
        }

        // Uses the view's lifecycle scope, so the work it launches is cancelled when the view is
        // destroyed, not the fragment.
        observeAutomations(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * With no provider in the session, requests are sent with id 0.
     */
    private fun spId(): Long = store.currentState().session.sp?.id ?: 0L
}
