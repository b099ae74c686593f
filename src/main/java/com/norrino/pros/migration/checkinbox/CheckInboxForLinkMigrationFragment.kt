/*
 * Shows the check-your-inbox step of the migration flow. The email body comes from the view
 * model's state flow, and the close and call-support taps go to the view model, which answers with
 * events. Both flows are collected only while the view is started, and collection restarts each
 * time the view returns to that state. A support-call event calls or dials the support number. The
 * go-to-login event restarts the app at MainActivity's sign-in screen in a fresh task.
 */
package com.norrino.pros.migration.checkinbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.pros.R
import com.norrino.pros.databinding.CheckInboxLinkMigrationBinding
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.utilities.FragmentPhoneProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Tells the pro that a link to set the password went to their email; close returns to sign-in.
 */
@AndroidEntryPoint(Fragment::class)
class CheckInboxForLinkMigrationFragment : Hilt_CheckInboxForLinkMigrationFragment() {

    private val viewModel: CheckInboxForLinkMigrationViewModel by viewModels()
    private lateinit var phoneProvider: FragmentPhoneProvider

    private var _binding: CheckInboxLinkMigrationBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckInboxLinkMigrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenView()
        // The provider is built before the collectors start below, because the event observer uses
        // it.
        phoneProvider = FragmentPhoneProvider(requireActivity(), this)

        // The toolbar shows only a close button, so this screen offers no back step.
        binding.toolbar.backChevron.visibility = View.GONE
        binding.toolbar.closeBtn.visibility = View.VISIBLE
        binding.toolbar.closeBtn.setOnClickListener { viewModel.onClose() }
        binding.callSupportTextview.text =
            getString(R.string.call_support_at_number, getString(R.string.support_phone_number))
        binding.callSupportTextview.setOnClickListener { viewModel.onCallSupport() }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and launches them
            // again on start, so no update reaches a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState()
                observeEvents()
            }
        }
    }

    /**
     * This is an extension on the repeat block's scope, so launchIn ties the collector to that
     * block and the collector ends with it.
     */
    private fun CoroutineScope.observeUiState() {
        viewModel.getUiState().onEach { body ->
            binding.emailBodyTextview.text = body
        }.launchIn(this)
    }

    private fun CoroutineScope.observeEvents() {
        viewModel.getEvents().onEach { event ->
            when (event) {
                CheckInboxEvent.CallSupportEvent ->
                    phoneProvider.callOrDial(getString(R.string.support_phone_number))
                CheckInboxEvent.GoToDefaultLoginEvent -> {
                    val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                        // Clearing the task drops this activity and everything beneath it, so
                        // pressing back from sign-in does not return here. finish is still called
                        // on this activity.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("DESTINATION", MainViewModel.NavFlow.LOGIN_FRAGMENT)
                    }
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
        }.launchIn(this)
    }
}
