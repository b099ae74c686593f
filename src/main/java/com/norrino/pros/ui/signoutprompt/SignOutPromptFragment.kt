/*
 * Shows a prompt with a sign-in button and a call-support link, and logs each tap through the view
 * model before acting on it. The button navigates to the login screen with isFromMigrationPrompt
 * set, and the link dials the support number through the phone provider. The view binding exists
 * only from onCreateView to onDestroyView, and the phone provider is built once per fragment in
 * onCreate.
 */
package com.norrino.pros.ui.signoutprompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.SignoutPromptBinding
import com.norrino.pros.utilities.FragmentPhoneProvider
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells a pro who was signed out for the account migration to sign in again, or to call support.
 */
@AndroidEntryPoint(Fragment::class)
class SignOutPromptFragment : Hilt_SignOutPromptFragment() {

    private val viewModel: SignOutPromptViewModel by viewModels()

    private var _binding: SignoutPromptBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; only the view callbacks and the
     * click listeners use it.
     */
    private val binding get() = _binding!!

    private lateinit var phoneProvider: FragmentPhoneProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The phone launcher must be registered before the fragment is started.
        phoneProvider = FragmentPhoneProvider(requireActivity(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SignoutPromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once, so the text shown and the number dialed are the same string.
        val supportNumber = getString(R.string.support_phone_number)
        binding.title.setText(R.string.signout_prompt_title)
        binding.signInButton.setText(R.string.signout_prompt_sign_in)
        binding.callSupport.text = getString(R.string.call_support_at_number, supportNumber)

        binding.signInButton.setOnClickListener {
            viewModel.trackSignInClicked()
            findNavController().navigate(
                SignOutPromptFragmentDirections.actionSignOutPromptToLoginFragment(isFromMigrationPrompt = true)
            )
        }
        binding.callSupport.setOnClickListener {
            viewModel.trackCallSupport()
            phoneProvider.dialNumber(supportNumber)
        }

        // Null on a fresh view; a view restored from saved state, as after a configuration change,
        // does not log the screen view again.
        if (savedInstanceState == null) {
            viewModel.trackScreenView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the old views.
        _binding = null
    }
}
