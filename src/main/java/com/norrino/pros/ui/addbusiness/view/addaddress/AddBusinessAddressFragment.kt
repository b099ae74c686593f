/*
 * Gathers the business address, the account e-mail and the password, and sends each edit of these
 * fields to [AddBusinessAddressViewModel]. Button clicks also go to the view model, which answers
 * on its event flow; the fragment acts on those events by dialing, navigating back, opening the
 * terms or validating. The first submit starts collecting the view model's validation flows, and
 * each result is drawn as an input-layout error or a coloured rule row under the password. All
 * view access goes through [binding], so it must stay between onCreateView and onDestroyView.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.AddBusinessAddressBinding
import com.norrino.pros.ui.addbusiness.events.AddBusinessAddressEvent
import com.norrino.pros.ui.addbusiness.models.TextInputErrorFlow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Last step of adding a business: the address, the account e-mail and a password that meets the
 * listed rules.
 */
@AndroidEntryPoint(Fragment::class)
class AddBusinessAddressFragment : Hilt_AddBusinessAddressFragment() {
    /**
     * Holds the inflated views; it is null before onCreateView and after onDestroyView, and
     * [binding] throws while it is null.
     */
    private var _binding: AddBusinessAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the view model and its flows outlive a view that is destroyed
     * and recreated on the back stack.
     */
    val viewModel: AddBusinessAddressViewModel by viewModels()
    /**
     * Lazy because requireArguments() throws until the fragment has its arguments; it is first
     * read in onViewCreated.
     */
    private val args: AddBusinessAddressFragmentArgs by lazy { AddBusinessAddressFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as owner, the callback is active only while the fragment is started
        // and is removed when it is destroyed. System back pops the stack in the same way as the
        // toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the container only supplies the layout params, and the
        // fragment manager adds the root itself.
        _binding = AddBusinessAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string resource carries HTML markup, rendered here as styled text.
        binding.accountSignupTitle.text = HtmlCompat.fromHtml(
            resources.getString(R.string.account_signup_account_complete),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Prefills the zip passed in through the navigation arguments.
        binding.accountSignupZip.setText(args.zip)

        inflateStatePicker(binding.accountSignupState)

        // The clicks only notify the view model; what they do happens when its event comes back in
        // the collector below.
        binding.accountSignupOverPhone.setOnClickListener { viewModel.onPhoneClicked() }
        binding.accountSignUpToolbarBackButton.setOnClickListener { viewModel.onBackClicked() }
        binding.accountSignupTermsOfService.setOnClickListener { viewModel.onTermsOfServiceClicked() }
        binding.accountSubmitButton.setOnClickListener { viewModel.onSubmitClicked() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on the next
            // start, so no event touches the views while they are stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.onEach { event ->
                    when (event) {
                        AddBusinessAddressEvent.PHONE_CLICKED -> {
                            // ACTION_VIEW opens the dialer with the digits of the number; it places no call.
                            val number = resources.getString(R.string.angi_business_center_number).replace("[^\\d]".toRegex(), "")
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:$number")))
                        }
                        // The toolbar arrow and the system back both pop this screen.
                        AddBusinessAddressEvent.BACK_BTN_ARROW_CLICKED -> findNavController().popBackStack()
                        AddBusinessAddressEvent.TERMS_OF_SERVICE_CLICKED -> {
                            // Opens the web view with the terms URL and the action id
                            // R.id.action_WebViewFragment_to_AddBusinessAddressFragment as its two
                            // arguments.
                            findNavController().navigate(
                                AddBusinessAddressFragmentDirections.toWebView(
                                    getString(R.string.account_signup_service_provider_url),
                                    R.id.action_WebViewFragment_to_AddBusinessAddressFragment
                                )
                            )
                        }
                        // Submit starts the validation collectors, so no field shows an error or
                        // rule state before the first submit.
                        AddBusinessAddressEvent.SUBMIT_CLICKED -> formValidation()
                        // RESET leaves the screen unchanged.
                        AddBusinessAddressEvent.RESET -> Unit
                    }
                }.launchIn(this)
            }
        }
        // Attached after the zip is prefilled; formValidation pushes the prefilled zip itself.
        afterTextChangedWatchers()
    }

    /**
     * Each field passes its full text to the view model after every edit.
     */
    private fun afterTextChangedWatchers() {
        // Every keystroke pushes the whole field text, so the view model always holds the current
        // value rather than a delta.
        binding.accountSignupAddress.addTextChangedListener(AfterTextChanged { viewModel.setAddress(it) })
        binding.accountSignupCity.addTextChangedListener(AfterTextChanged { viewModel.setCity(it) })
        binding.accountSignupState.addTextChangedListener(AfterTextChanged { viewModel.setState(it) })
        binding.accountSignupZip.addTextChangedListener(AfterTextChanged { viewModel.setZip(it) })
        binding.accountSignupEmail.addTextChangedListener(AfterTextChanged { viewModel.setEmail(it) })
        binding.accountSignupPassword.addTextChangedListener(AfterTextChanged { viewModel.setPassword(it) })
    }

    /** The states to pick from, as their abbreviations. */
    private fun inflateStatePicker(stateView: AutoCompleteTextView) {
        // Filled from the state abbreviations resource with the platform's one-line dropdown item.
        stateView.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                resources.getStringArray(R.array.state_abbreviations)
            )
        )
        // An AutoCompleteTextView opens its list only after enough characters are typed; a tap
        // opens the full list at once.
        stateView.setOnClickListener { stateView.showDropDown() }
    }

    /**
     * Collects each field's validation flow and shows the result on its input layout or rule row,
     * while the view is started.
     */
    fun formValidation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow is collected in the repeatOnLifecycle scope, so the collector ends
                // with the view's started state. A null error clears the layout's message.
                viewModel.addressFlow.onEach { flow ->
                    binding.accountSignupAddressLayout.error = if (flow.error) flow.errorMessage else null
                }.launchIn(this)
                // City, state, zip and e-mail each write only to their own input layout.
                viewModel.cityFlow.onEach { FormValidationCityError(it) }.launchIn(this)
                viewModel.stateFlow.onEach { FormValidationStateError(it) }.launchIn(this)
                // The prefilled zip never went through a watcher, so it is pushed here first.
                viewModel.setZip(binding.accountSignupZip.text.toString())
                viewModel.zipFlow.onEach { FormValidationZipError(it) }.launchIn(this)
                viewModel.emailFlow.onEach { FormValidationEmailError(it) }.launchIn(this)
                // The current password is pushed first, so every rule row shows the field as it stands.
                viewModel.setPassword(binding.accountSignupPassword.text.toString())
                // The letter and number rows are drawn by their own helpers; the other three rows
                // use [showRequirement], which gives the same icon and colour rule.
                viewModel.passwordHasOneLetterFlow.onEach { FormValidationOneLetterRequirement(it) }.launchIn(this)
                viewModel.passwordHasOneNumberFlow.onEach { FormValidationOneNumberRequirement(it) }.launchIn(this)
                viewModel.passwordHasSpecialCharFlow.onEach { flow ->
                    showRequirement(binding.accountSignupReqSpecialChar, R.string.account_signup_password_special_char_dynamic, flow)
                }.launchIn(this)
                viewModel.passwordHasTenCharsFlow.onEach { flow ->
                    showRequirement(binding.accountSignupReqTenChar, R.string.account_signup_password_ten_char_min_dynamic, flow)
                }.launchIn(this)
                viewModel.passwordTripleRepeatedCharsFlow.onEach { flow ->
                    showRequirement(binding.accountSignupReqNoTriple, R.string.account_signup_password_no_triple_repeated_chars_dynamic, flow)
                }.launchIn(this)
                // This flow carries a Boolean in which true means the password passes, rather than
                // a TextInputErrorFlow.
                viewModel.passwordOutlineBoxInputLayoutFlow.onEach { FormValidationPasswordError(it) }.launchIn(this)
            }
        }
    }

    /** A rule row keeps its label: a red error icon when the rule fails, a teal check when it passes. */
    private fun showRequirement(row: android.widget.TextView, label: Int, flow: TextInputErrorFlow) {
        // The label is set again on each result, so the row reads the same whether the rule passes
        // or fails.
        row.text = getString(label)
        row.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), if (flow.error) R.drawable.ic_circle_error_16 else R.drawable.ic_circle_check_16),
            null,
            null,
            null,
        )
        row.setTextColor(ContextCompat.getColor(requireContext(), if (flow.error) R.color.red else R.color.angi_teal))
    }

    /**
     * Shows the flow's message on the city layout while it reports an error, and removes it
     * otherwise.
     */
    private fun FormValidationCityError(flow: TextInputErrorFlow) {

            if (flow.error) {
                binding.accountSignupCityLayout.error = flow.errorMessage
            } else {
                binding.accountSignupCityLayout.error = null
            }

    }

    /**
     * The same rule as the city, for the state picker's layout.
     */
    private fun FormValidationStateError(flow: TextInputErrorFlow) {

            if (flow.error) {
                binding.accountSignupStateLayout.error = flow.errorMessage
            } else {
                binding.accountSignupStateLayout.error = null
            }

    }

    /**
     * The same rule for the zip layout, which sees the prefilled zip once formValidation pushes
     * it.
     */
    private fun FormValidationZipError(flow: TextInputErrorFlow) {

            if (flow.error) {
                binding.accountSignupZipLayout.error = flow.errorMessage
            } else {
                binding.accountSignupZipLayout.error = null
            }

    }

    /**
     * The same rule for the e-mail layout.
     */
    private fun FormValidationEmailError(flow: TextInputErrorFlow) {

        if (flow.error) {
            binding.accountSignupEmailLayout.error = flow.errorMessage
        } else {
            binding.accountSignupEmailLayout.error = null
        }

    }

    /**
     * Error state: red text and the error icon. Pass state: teal text and the check icon. The
     * label is the same string in both.
     */
    private fun FormValidationOneLetterRequirement(
        flow: TextInputErrorFlow
    ) {

        if (flow.error) {
            binding.accountSignupReqOneLetter.text = getString(R.string.account_signup_password_one_letter_dynamic)
            binding.accountSignupReqOneLetter.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16),
                null,
                null,
                null,
            )
            binding.accountSignupReqOneLetter.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            binding.accountSignupReqOneLetter.text = getString(R.string.account_signup_password_one_letter_dynamic)
            binding.accountSignupReqOneLetter.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16),
                null,
                null,
                null,
            )
            binding.accountSignupReqOneLetter.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
        }

    }

    /**
     * The same drawing as the one-letter row, applied to the one-number row.
     */
    private fun FormValidationOneNumberRequirement(
        flow: TextInputErrorFlow
    ) {

        if (flow.error) {
            binding.accountSignupReqOneNumber.text = getString(R.string.account_signup_password_one_number_dynamic)
            binding.accountSignupReqOneNumber.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16),
                null,
                null,
                null,
            )
            binding.accountSignupReqOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            binding.accountSignupReqOneNumber.text = getString(R.string.account_signup_password_one_number_dynamic)
            binding.accountSignupReqOneNumber.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16),
                null,
                null,
                null,
            )
            binding.accountSignupReqOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
        }

    }

    /**
     * A single space as the error puts the password layout into its error state without any
     * message text, since the rule rows below explain what failed.
     */
    private fun FormValidationPasswordError(valid: Boolean) {
        if (valid) {
            binding.accountSignupPasswordLayout.error = null
        } else {
            binding.accountSignupPasswordLayout.error = " "
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack; the old views are released here.
        _binding = null
    }

    /** Passes the text to [onChanged] after every edit. */
    private class AfterTextChanged(private val onChanged: (String) -> Unit) : TextWatcher {
        /**
         * Only the final text matters, so the two earlier callbacks do nothing.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Kotlin's toString() on a null Editable returns the string "null", and that string is
         * what would be passed on.
         */
        override fun afterTextChanged(s: Editable?) = onChanged(s.toString())
    }
}
