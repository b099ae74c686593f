/*
 * Shows the delete-account confirmation: four boxes the pro must tick, three links and two
 * buttons, each forwarding to the view model. The view model owns the outcome and emits a view
 * state made of a loading state and a state per box. render applies each emission in full: it
 * toggles the progress bar, paints the box labels and, on success or network error, navigates or
 * shows a toast. The boxes keep their own checked state; only label colours come back from the
 * view model.
 */
package com.norrino.pros.settings.deleteaccount.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.GlobalNavDirections
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentDeleteAccountBinding
import com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountViewModel.CheckBoxState
import com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountViewModel.CheckBoxes
import com.norrino.pros.settings.deleteaccount.confirmation.DeleteAccountViewModel.LoadingState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Asks the pro to confirm, box by box, that the account's credentials are to be deleted, then sends the
 * request and opens the success page.
 */
@AndroidEntryPoint(Fragment::class)
class DeleteAccountFragment : Hilt_DeleteAccountFragment() {

    private val viewModel: DeleteAccountViewModel by viewModels()

    private var _binding: FragmentDeleteAccountBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, including after recreation, since no saved-state check
        // guards it.
        viewModel.trackScreenView()
        with(binding) {
            toolbar.title.text = getString(R.string.delete_account_title)
            toolbar.backChevron.setOnClickListener { findNavController().popBackStack() }
            // The view model's email is formatted into the heading string.
            title.text = getString(R.string.delete_account_heading, viewModel.email)
            requestDeleteAccountCheckBox.text = getString(R.string.delete_account_request_check)
            accountCredentialsCheckBox.text = getString(R.string.delete_account_credentials_check)
            processingTimeCheckBox.text = getString(R.string.delete_account_processing_time_check)
            informationToBeRemovedCheckBox.text = getString(R.string.delete_account_information_check)
            privacyPolicyLink.text = getString(R.string.delete_account_privacy_policy)
            publicProfilesLink.text = getString(R.string.delete_account_public_profiles)
            cancelAgreementLink.text = getString(R.string.delete_account_cancel_agreement)
            deleteAccountCredentials.text = getString(R.string.delete_account_delete_button)
            keepMyAccountButton.text = getString(R.string.delete_account_keep_button)

            // Each box reports only its own change; render never sets isChecked, so what the pro
            // ticked lives in the widget, and the view model keeps a copy through these calls.
            requestDeleteAccountCheckBox.setOnCheckedChangeListener { _, checked -> viewModel.onRequestDeleteAccountChecked(checked) }
            accountCredentialsCheckBox.setOnCheckedChangeListener { _, checked -> viewModel.onAccountCredentialsChecked(checked) }
            processingTimeCheckBox.setOnCheckedChangeListener { _, checked -> viewModel.onProcessingTimeChecked(checked) }
            informationToBeRemovedCheckBox.setOnCheckedChangeListener { _, checked -> viewModel.onInformationToBeRemovedChecked(checked) }
            privacyPolicyLink.setOnClickListener { viewModel.onPrivacyPolicyLinkClicked() }
            publicProfilesLink.setOnClickListener { viewModel.onPublicProfilesLinkClicked() }
            cancelAgreementLink.setOnClickListener { viewModel.onCancelAgreementLinkClicked() }
            deleteAccountCredentials.setOnClickListener { viewModel.deleteAccountCredentialsClicked() }
            // The view model is told first, then the screen is popped at once, without waiting on
            // any result.
            keepMyAccountButton.setOnClickListener {
                viewModel.onKeepAccountClicked()
                findNavController().popBackStack()
            }
        }
        // Collection runs only while the view is started and restarts on each start, so the
        // current state is rendered again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
    }

    private fun render(state: DeleteAccountViewModel.ViewState) {
        // Visible only in LOADING; success, error and any other state hide it.
        binding.progressBar.isVisible = state.loadingState == LoadingState.LOADING
        // Only a box in NOT_CHECKED turns red; any other state resets the label to the primary
        // text colour. Example: if only the processing-time box is NOT_CHECKED, that one label is
        // red and the other three are normal.
        state.checkboxes.forEach { (box, boxState) -> checkBox(box).showError(boxState == CheckBoxState.NOT_CHECKED) }
        // LOADING and any other state need nothing beyond the progress bar and label colours
        // above.
        when (state.loadingState) {
            LoadingState.SUCCESS -> findNavController().navigate(GlobalNavDirections.actionToDeleteAccountSuccessful())
            LoadingState.NETWORK_ERROR -> Toast.makeText(requireContext(), R.string.delete_account_error, Toast.LENGTH_LONG).show()
            else -> Unit
        }
    }

    /**
     * An exhaustive when over the enum; a new constant fails to compile until it gets a widget
     * here.
     */
    private fun checkBox(box: CheckBoxes): CheckBox = when (box) {
        CheckBoxes.REQUEST_DELETE_ACCOUNT -> binding.requestDeleteAccountCheckBox
        CheckBoxes.ACCOUNT_CREDENTIALS -> binding.accountCredentialsCheckBox
        CheckBoxes.PROCESSING_TIME -> binding.processingTimeCheckBox
        CheckBoxes.INFORMATION_TO_BE_REMOVED -> binding.informationToBeRemovedCheckBox
    }

    /** A box left unchecked at submission shows its label in the error colour. */
    private fun CheckBox.showError(error: Boolean) {
        // The error colour comes from another module's resources, the normal colour from this
        // app's.
        setTextColor(ContextCompat.getColor(context, if (error) com.belnomex.ui.R.color.red_400 else R.color.text_color_primary))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so nothing holds the views once the view is destroyed.
        _binding = null
    }
}
