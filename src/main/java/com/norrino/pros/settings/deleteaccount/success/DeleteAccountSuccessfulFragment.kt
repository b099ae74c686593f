/*
 * Shows the page that follows a deletion request: static texts, two links and two buttons, each
 * forwarding to the view model. Signing out goes through the view model: it emits LogOutEvent, and
 * the collector below starts the log-out activity. Closing, by the button or by the back chevron,
 * always goes through close.
 */
package com.norrino.pros.settings.deleteaccount.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.DeleteAccountSuccessfulBinding
import com.norrino.pros.logout.LogOutActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** Tells the pro that the account's deletion was requested; the pro may sign out or close the page. */
@AndroidEntryPoint(Fragment::class)
class DeleteAccountSuccessfulFragment : Hilt_DeleteAccountSuccessfulFragment() {

    private val viewModel: DeleteAccountSuccessfulViewModel by viewModels()

    private var _binding: DeleteAccountSuccessfulBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DeleteAccountSuccessfulBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported on every view creation, including after recreation.
        viewModel.onScreenViewed()
        with(binding) {
            toolbar.title.text = getString(R.string.delete_account_title)
            // The chevron and the close button share close, so both report the close and pop the
            // same way.
            toolbar.backChevron.setOnClickListener { close() }
            heading.text = getString(R.string.delete_account_success_heading)
            listHeading.text = getString(R.string.delete_account_success_list_heading)
            haveQuestionsHeading.text = getString(R.string.delete_account_success_questions)
            visitHelpCenterLink.text = getString(R.string.delete_account_success_help_center)
            callUsLink.text = getString(R.string.delete_account_success_call_us)
            closeButton.text = getString(R.string.close)
            signOutButton.text = getString(R.string.sign_out)
            closeButton.setOnClickListener { close() }
            // Nothing starts here; the view model's LogOutEvent, collected below, opens the
            // log-out screen.
            signOutButton.setOnClickListener { viewModel.signOutClicked() }
            visitHelpCenterLink.setOnClickListener { viewModel.onHelpCenterClicked() }
            callUsLink.setOnClickListener { viewModel.onHelpPhoneClicked() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are collected only while the view is started, and collection restarts on
                // each start.
                viewModel.events.collect { event ->
                    when (event) {
                        DeleteAccountSuccessEvent.LogOutEvent -> startActivity(LogOutActivity.createIntent(requireContext()))
                    }
                }
            }
        }
    }

    /** Back to the screen that opened the deletion. */
    private fun close() {
        viewModel.onCloseClicked()
        // Inclusive, so the confirmation destination is popped along with this page, and back
        // cannot return to the confirmation.
        findNavController().popBackStack(R.id.deleteAccountFragment, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
