/*
 * Shows a business sign-up form and keeps its field text in sync with AddBusinessNameViewModel.
 * Every edit is forwarded to the view model, which emits a validation result per field; the
 * fragment shows each result as error text on that field's layout. Button clicks also go to the
 * view model, which emits events; the fragment turns those into a dialer intent, navigation, or
 * deleting the "business.form" shared preferences. The category field is refilled from those
 * preferences on every resume. The view binding exists only between onCreateView and
 * onDestroyView, and all event and validation collection is tied to the view lifecycle so it never
 * outlives the binding.
 */
package com.belnomex.unified.ui.addbusiness.view.addbusinessname

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.unified.R
import com.belnomex.unified.databinding.FragmentAddBusinessNameBinding
import com.belnomex.unified.ui.addbusiness.events.AddBusinessNameEvent
import com.norrino.pros.utilities.ApplicationLifecycleManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddBusinessNameFragment: Hilt_AddBusinessNameFragment() {
    /**
     * Backing field for the binding; it is non-null only while the view exists and is set back to
     * null in onDestroyView so the fragment does not hold a destroyed view hierarchy.
     */
    private var _binding: FragmentAddBusinessNameBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only from view-lifecycle code.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreate, which always runs before onResume reads the category from it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private val viewModel: AddBusinessNameViewModel by viewModels()

    companion object {
        // Name of the preferences file that holds the in-progress form; both back paths delete the
        // whole file so a later visit starts empty.
        const val BUSINESS_FORM_PREF = "business.form"
        const val CATEGORY = "business.form.category"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreferences = requireContext().getSharedPreferences(BUSINESS_FORM_PREF, Context.MODE_PRIVATE)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed; being enabled from the
        // start, it takes over the system back press.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Deletes the form preferences before leaving, the same steps as the toolbar
                    // back branch in consumeEvents, so both exits discard the draft.
                    requireContext().deleteSharedPreferences(BUSINESS_FORM_PREF)
                    findNavController().popBackStack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAddBusinessNameBinding.inflate(inflater,
            container,
            false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The title string resource holds HTML markup, which is parsed into styled text rather
        // than shown as literal tags.
        binding.businessSignupTitle.text = HtmlCompat.fromHtml(
            resources.getString(R.string.register_your_free_business)
            ,
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Clicks do not act directly; each one tells the view model, and the resulting event is
        // handled in consumeEvents.
        binding.businessSignupOverPhone.setOnClickListener {
            viewModel.signUpOverPhoneClicked()
        }
        binding.businessSignupToolbarBackButton.setOnClickListener{
            viewModel.backArrowClicked()
        }
        binding.businessSignupCategory.setOnClickListener{
            viewModel.categoriesClicked()
        }
        binding.businessSignUpSaveButton.setOnClickListener{
            viewModel.saveClicked()
        }
        consumeEvents()
        afterTextChangedWatchers()
    }

    private fun consumeEvents(){
        // repeatOnLifecycle starts the block each time the view reaches STARTED and cancels it on
        // STOPPED, so every collector launched inside stops while the view is in the background
        // and is relaunched on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.onEach { event ->
                    when(event){
                        AddBusinessNameEvent.PHONE_CLICKED -> {
                            // The regex removes every non-digit, e.g. "1 (800) 555-0199" becomes
                            // "18005550199", before forming a tel: URI; ACTION_VIEW opens the
                            // dialer with the number filled in rather than placing the call.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + resources.getString(R.string.angi_business_center_number).replace(Regex("[^\\d]"), "")))
                            startActivity(intent)
                        }
                        AddBusinessNameEvent.BACK_BTN_ARROW_CLICKED -> {
                            requireContext().deleteSharedPreferences(BUSINESS_FORM_PREF)
                            findNavController().popBackStack()
                        }
                        AddBusinessNameEvent.CATEGORIES_CLICKED -> {
                            // Navigates first, then sets the transition on the foreground
                            // activity: slide_up as the enter animation and 0 for no exit
                            // animation; if no foreground activity is returned, the animation step
                            // is skipped.
                            findNavController().navigate(R.id.action_AddBusinessNameFragment_to_AddBusinessCategoriesFragment)
                            val activity:Activity? = ApplicationLifecycleManager.getCurrentForegroundActivity()
                            if (activity != null) {
                                activity.overridePendingTransition(R.anim.slide_up, 0)
                            }
                        }
                        AddBusinessNameEvent.SAVE_CLICKED -> {
                            // Only the zip text, read straight from the field, is passed as the
                            // navigation argument to the address screen; the other fields are not
                            // forwarded here.
                            val action = AddBusinessNameFragmentDirections.actionAddBusinessNameFragmentToAddBusinessAddressFragment(binding.businessSignupZip.text.toString())
                            findNavController().navigate(action)
                        }
                        else -> {

                        }
                    }
                }.launchIn(this)

                // Each validation flow drives one field layout: an error shows its message, and a
                // non-error result sets null so an earlier message is cleared.
                viewModel.firstnameFlow.onEach{ validation ->
                    if (validation.error) {
                        binding.businessSignupFirstNameLayout.error = validation.errorMessage
                    } else {
                        binding.businessSignupFirstNameLayout.error = null
                    }
                }.launchIn(this)

                viewModel.lastnameFlow.onEach{ validation ->
                    if (validation.error) {
                        binding.businessSignupLastNameLayout.error = validation.errorMessage
                    } else {
                        binding.businessSignupLastNameLayout.error = null
                    }
                }.launchIn(this)

                viewModel.mobileNumberFlow.onEach{ validation ->
                    if (validation.error) {
                        binding.businessSignupPhoneNumberLayout.error = validation.errorMessage
                    } else {
                        binding.businessSignupPhoneNumberLayout.error = null
                    }
                }.launchIn(this)

                viewModel.businessNameFlow.onEach{ validation ->
                    if (validation.error) {
                        binding.businessSignupBusinessNameLayout.error = validation.errorMessage
                    } else {
                        binding.businessSignupBusinessNameLayout.error = null
                    }
                }.launchIn(this)

                viewModel.zipFlow.onEach{ validation ->
                    if (validation.error) {
                        binding.businessSignupZipLayout.error = validation.errorMessage
                    } else {
                        binding.businessSignupZipLayout.error = null
                    }
                }.launchIn(this)

                viewModel.categoryFlow.onEach{ validation ->
                    if (validation.error) {
                        binding.businessSignupCategoryLayout.error = validation.errorMessage
                    } else {
                        binding.businessSignupCategoryLayout.error = null
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * Attaches a TextWatcher to each field to forward its changes to the view model.
     */
    private fun afterTextChangedWatchers() {
        // afterTextChanged runs after every change, including programmatic setText calls, so the
        // view model also receives text set in code, not just typed text.
        binding.businessSignupFirstName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateFirstname(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.businessSignupLastName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateLastname(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The formatter watcher is added before the forwarding watcher and rewrites the text in
        // place, so updateMobileNumber can receive the separators it inserts, such as spaces or
        // dashes.
        binding.businessSignupPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.businessSignupPhoneNumber.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateMobileNumber(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.businessSignupBusinessName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateBusinessName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The zip value sent to the view model is used for validation, while the save branch reads
        // the field text directly.
        binding.businessSignupZip.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateZip(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // This field is also the click target for choosing a category; its text normally comes
        // from preferences in onResume, and this watcher passes that text on to the view model.
        binding.businessSignupCategory.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateCategory(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Updates UI with the local info filled out, i.e. the category which is stored in shared preferences.
     */
    override fun onResume() {
        super.onResume()
        // The empty default covers a missing key, and the elvis operator covers a null result; the
        // setText call fires the category watcher, so the view model gets the stored category
        // again on every resume, e.g. after returning from the categories screen.
        binding.businessSignupCategory.setText(sharedPreferences.getString(CATEGORY,"") ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed; the fragment itself can live on in the
        // back stack without its view.
        _binding = null
    }


}
