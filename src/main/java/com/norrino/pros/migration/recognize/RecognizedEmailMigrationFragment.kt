/*
 * Runs the sign-in screen for the email migration flow: the user types an email and password, and
 * each change goes to both RecognizedEmailMigrationViewModel and LoginViewModel. Taps on back,
 * close, forgot password, call support and submit are sent to the view models rather than acted on
 * here. While the view is at least started, three collectors run side by side: one-shot events
 * drive navigation and dialing, UI state toggles the submit button, and the login flow drives the
 * loading indicator, routing and error toasts. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.norrino.pros.migration.recognize

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentRecognizeEmailMigrationBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.ui.login.LoginViewModel
import com.norrino.pros.utilities.FragmentPhoneProvider
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.hideKeyboard
import com.norrino.pros.utilities.kotlinextensions.indexRange
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
@Instrumented
class RecognizedEmailMigrationFragment : Hilt_RecognizedEmailMigrationFragment() {

    private var _binding: FragmentRecognizeEmailMigrationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the collectors below are bound to
     * the view lifecycle, so they stop before the binding is cleared.
     */
    val binding: FragmentRecognizeEmailMigrationBinding get() = _binding!!
    /**
     * Assigned in setupViews, which onViewCreated calls before starting the collectors, so a
     * CallSupport event always finds it initialized.
     */
    private lateinit var phoneProvider: FragmentPhoneProvider
    private val viewModel: RecognizedEmailMigrationViewModel by viewModels()
    /**
     * Scoped to this fragment by viewModels(), so its credentials and login state are lost when
     * this fragment is destroyed.
     */
    private val loginViewModel: LoginViewModel by viewModels()
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * The callback is tied to this fragment's lifecycle, so it is active only while the fragment
     * is started. Every back press then goes to the view model rather than popping directly.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecognizeEmailMigrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the old view hierarchy can be released while the fragment
        // instance stays on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Unregisters explicitly as well, so the dispatcher holds no callback after the fragment
        // leaves its activity.
        onBackPressedCallback?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenView()
        setupViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and runs again on restart;
            // each observer calls launchIn on this scope, so all three collect in parallel instead
            // of the first blocking the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeLoginFlowEvents()
                observeUiState()
            }
        }
    }

    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach { uiState ->
            binding.submitBtn.isEnabled = uiState.isButtonEnabled
        }.launchIn(this)
    }

    private fun CoroutineScope.observeEvents() {
        viewModel.event.onEach { event ->
            when (event) {
                RecognizedEmailMigrationEvent.Finish -> {
                    findNavController().popBackStack()
                }

                RecognizedEmailMigrationEvent.CallSupport -> {
                    // Uses the same support number shown in the clickable text set up in
                    // setupViews.
                    phoneProvider.callOrDial(getString(R.string.support_phone_number))
                }

                RecognizedEmailMigrationEvent.NavigateToForgotPasswordScreen -> {
                    findNavController().navigate(
                        RecognizedEmailMigrationFragmentDirections.actionToFindAccountFragment(isUserMigration = true)
                    )
                }
            }
        }.launchIn(this)
    }

    private fun setupViews() {
        // Recreated with each new view, since setupViews runs from onViewCreated.
        phoneProvider = FragmentPhoneProvider(requireActivity(), this)
        binding.toolbar.backChevron.visibility = View.GONE
        // The toolbar shows a close button instead of the back chevron.
        binding.toolbar.closeBtn.visibility= View.VISIBLE
        binding.toolbar.closeBtn.setOnClickListener { viewModel.onCloseClick() }
        binding.forgotPassword.setOnClickListener { viewModel.onForgotPasswordClick() }
        // Both view models are told of the tap; the outcome of the LoginViewModel sign-in comes
        // back through getLoginFlow in observeLoginFlowEvents.
        binding.submitBtn.setOnClickListener {
            requireActivity().hideKeyboard()
            viewModel.onSignInClick()
            loginViewModel.onSignInClicked()
        }

        val callSupportPhoneNumber = getString(R.string.support_phone_number)
        val callSupportTextViewText = getString(
            R.string.call_support_at_number,
            callSupportPhoneNumber
        )

        // Yields the start and end of the phone number inside the formatted sentence, used as the
        // span bounds so that only the number is clickable.
        val indices = indexRange(callSupportPhoneNumber, callSupportTextViewText)
        val callSpanTextViewText = SpannableString(callSupportTextViewText)
        callSpanTextViewText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onCallSupportClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link is drawn without an underline, in blue_400 and the medium font,
                    // instead of the default link style.
                    ds.isUnderlineText = false
                    ds.color = resources.getColor(com.belnomex.ui.R.color.blue_400, null)
                    ds.typeface = ResourcesCompat.getFont(requireContext(), com.belnomex.ui.R.font.national_2_medium)
                }
            },
            indices.first,
            indices.second,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        with(binding.callSupportTextview) {
            text = callSpanTextViewText
            // Without LinkMovementMethod, the TextView would not pass touches to the
            // ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // LoginViewModel keeps the credentials that onSignInClicked uses, and the migration view
        // model uses the same values to compute isButtonEnabled.
        binding.emailAddress.editText.addAfterTextChangedListener { text ->
            loginViewModel.setUsername(text.toString())
            viewModel.onEmailChanged(text.toString())
        }
        binding.password.passwordEditText.addAfterTextChangedListener { text ->
            loginViewModel.setPassword(text.toString())
            viewModel.onPasswordChanged(text.toString())
        }
        binding.messageInsightBox.bindType(
            InsightBoxView.InfoContent(getString(R.string.user_migration_recognize_email_message_body))
        )
    }

    fun CoroutineScope.observeLoginFlowEvents() {
        // The checks are separate ifs, not else-branches, so a state that matches more than one
        // predicate runs every matching branch.
        loginViewModel.getLoginFlow().onEach { currentFlowData ->
            // SUCCESS SCENARIOS WITH FLOW REDIRECTION LOGIC
            if (currentFlowData.isSuccessState()) {
                binding.loadingIndicator.visibility = View.GONE
                // Multiple-SPs success goes to the same find-account screen as forgot password;
                // any other success restarts routing.
                if (currentFlowData.isMultipleSpsState()) {
                    findNavController().navigate(
                        RecognizedEmailMigrationFragmentDirections.actionToFindAccountFragment(
                            isUserMigration = true
                        )
                    )
                } else {
                    startActivity(RoutingActivity.createIntent(requireContext()))
                    // Finishing the activity keeps back navigation from returning to this
                    // migration screen after a successful sign-in.
                    requireActivity().finish()
                }
            }
            if (currentFlowData.isSuccessHandyState()) {
                startActivity(RoutingActivity.createIntent(requireContext()))
                requireActivity().finish()
            }

            // LOADING SCENARIO
            if (currentFlowData.isLoadingState()) {
                binding.loadingIndicator.visibility = View.VISIBLE
            }

            // ERROR SCENARIO
            if (currentFlowData.isErrorState()) {
                // The indicator shown in the loading branch is hidden before the generic error
                // toast appears on the fragment's root view.
                binding.loadingIndicator.visibility = View.GONE
                 CustomToastBar.make(
                     view = binding.root,
                     headingText = getString(R.string.user_migration_choose_email_generic_error),
                     toastType = AngiToastType.ERROR,
                     toastStyle = AngiToastStyle.DARK
                 ).show()
            }
        }.launchIn(this)
    }
}
