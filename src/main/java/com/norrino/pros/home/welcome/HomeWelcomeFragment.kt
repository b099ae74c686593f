/*
 * Shows the rep's message and turns call and email taps into dial and mail intents. Taps go to the
 * view model, which answers with events. The fragment then fills a missing phone number or email
 * from its arguments before starting the intent. load() is started on each view creation, and the
 * ui state overwrites the argument message only when showRepCard is set.
 */
package com.norrino.pros.home.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentHomeWelcomeBinding
import com.norrino.pros.home.welcome.data.HomeWelcomeEvent
import com.norrino.pros.utilities.RepEmailUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Home welcome card: the account rep's message, with buttons to call or email the rep. The phone,
 * email and message handed to [newInstance] show at once; the view model's load replaces them.
 */
@AndroidEntryPoint(Fragment::class)
class HomeWelcomeFragment : Hilt_HomeWelcomeFragment() {

    private val viewModel: HomeWelcomeViewModel by viewModels()
    /**
     * Null outside the view's life, so every use goes through safe calls and any update arriving
     * after onDestroyView is dropped.
     */
    private var binding: FragmentHomeWelcomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentHomeWelcomeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or missing argument shows as an empty message.
        binding?.messageText?.text = arguments?.getString(MESSAGE).orEmpty()
        binding?.callNow?.setOnClickListener { viewModel.onCallClicked() }
        binding?.emailNow?.setOnClickListener { viewModel.onEmailClicked() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Launched as a child so it runs alongside the event collection below. That
                // collection suspends this block for as long as the view is started.
                launch {
                    viewModel.homeWelcomeUiState.collect { state ->
                        if (state.showRepCard) binding?.messageText?.text = state.message.orEmpty()
                    }
                }
                viewModel.event.collect { event -> handle(event) }
            }
        }
        // Called on every view creation, so a recreated view asks the view model to load again.
        viewModel.load()
    }

    /**
     * Handles each view model event in turn: dialing, mailing, or an error toast that falls back
     * to the generic error string when the event carries no message.
     */
    private fun handle(event: HomeWelcomeEvent) {
        when (event) {
            is HomeWelcomeEvent.CallButtonClicked -> {
                // Before the rep info has loaded, the number handed to newInstance is dialed.
                val phoneNumber = event.phoneNumber ?: arguments?.getString(PHONE_NUMBER).orEmpty()
                // With neither an event number nor an argument number, the URI is a bare tel: with
                // nothing after it.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
            }
            is HomeWelcomeEvent.EmailButtonClicked -> {
                // An empty event email triggers the fallback to the argument email. For the phone
                // number, the fallback is triggered by null instead.
                val email = event.email.ifEmpty { arguments?.getString(EMAIL_ADDRESS).orEmpty() }
                startActivity(RepEmailUtility.createIntentForExternalMailApp(requireContext(), email, event.entityId))
            }
            is HomeWelcomeEvent.ShowErrorToast ->
                Toast.makeText(requireContext(), event.errorMessage ?: getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val PHONE_NUMBER = "PHONE_NUMBER"
        private const val EMAIL_ADDRESS = "EMAIL_ADDRESS"
        private const val MESSAGE = "MESSAGE"

        fun newInstance(phoneNumber: String?, emailAddress: String?, message: String?): HomeWelcomeFragment =
            HomeWelcomeFragment().apply {
                // bundleOf stores null strings as null entries, which the getString calls above
                // turn into empty strings through orEmpty.
                arguments = bundleOf(PHONE_NUMBER to phoneNumber, EMAIL_ADDRESS to emailAddress, MESSAGE to message)
            }
    }
}
