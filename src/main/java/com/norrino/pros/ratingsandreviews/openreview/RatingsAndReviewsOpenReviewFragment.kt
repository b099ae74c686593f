/*
 * Lets a user ask a customer for a review by text message or email, or copy a shareable review
 * link. onViewCreated sets up the toolbar, the two inputs and the link card, and sends clicks and
 * text changes to the view model. It then collects the view model's events and UI state while the
 * view is STARTED and reacts by showing toasts, field errors, a preview sheet, the contact picker
 * or the permission request. The contacts path runs click, permission check, view model, event,
 * picker or permission launcher, and ends in importContact filling both fields. The binding is
 * valid only between onCreateView and onDestroyView, and every method that touches views relies on
 * that.
 */
package com.norrino.pros.ratingsandreviews.openreview

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.norrino.pros.R
import com.norrino.pros.databinding.RatingsAndReviewsOpenReviewBinding
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.hideKeyboard
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.pros.utilities.kotlinextensions.sendSms
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects this fragment through the generated base class named in the extends clause.
 */
@AndroidEntryPoint(Fragment::class)
class RatingsAndReviewsOpenReviewFragment :
    Hilt_RatingsAndReviewsOpenReviewFragment() {

    /**
     * Nulled in onDestroyView so the fragment does not keep the destroyed view hierarchy. Any use
     * of binding outside the view lifecycle throws from the !! operator.
     */
    private var _binding: RatingsAndReviewsOpenReviewBinding? = null
    private val binding get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    private val viewModel: RatingsAndReviewsOpenReviewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding =
            RatingsAndReviewsOpenReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopBottomInsetListener()

        // onViewCreated runs each time the view is recreated, for example on return from the back
        // stack, so this view is tracked again each time.
        viewModel.trackRequestReviewsView()

        setupToolbarAndInputs()

        // The link is read once here, and the copy button captures this value.
        bindSharableLink(link = viewModel.reviewLink)

        binding.openReviewImportContacts.setOnClickListener {
            viewModel.trackImportFromContacts()
            // If permission is already granted, the import goes ahead at once. Otherwise the view
            // model gets the rationale flag, which is true after an earlier plain denial and false
            // on the first request or after a permanent denial. The view model then answers with
            // either a rationale event or a request event.
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) ==
                    PackageManager.PERMISSION_GRANTED -> {
                    viewModel.onImportFromContactsClicked()
                }

                else -> {
                    viewModel.onContactsPermissionResult(
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_CONTACTS
                        )
                    )
                }
            }
        }

        binding.emailPreview.setOnClickListener {
            // This click only hides the keyboard and records the tap. The sheet itself opens when
            // an EmailPreviewEvent arrives.
            requireActivity().hideKeyboard()
            viewModel.trackPreviewEmailTapped()
        }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // subscribes again on return. Neither observe function suspends, so both flows are
        // collected concurrently in the block's scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeUiState()
            }
        }
    }

    /**
     * Declared as a CoroutineScope extension so that launchIn ties the collection to the
     * repeatOnLifecycle block and not to the fragment.
     */
    private fun CoroutineScope.observeEvents() {
        viewModel.events.onEach { event ->
            when (event) {
                is ScreenEvent.InvalidPhoneNumberErrorEvent -> showInvalidPhoneError()
                is ScreenEvent.InvalidEmailErrorEvent -> showInvalidEmailError()
                is ScreenEvent.ImportContactsEvent -> launchContactPicker()
                is ScreenEvent.ShowContactsPermissionRationaleDialogEvent -> showContactsPermissionRationale()
                is ScreenEvent.RequestContactsPermissionEvent -> requestContactsPermission()
                is ScreenEvent.ShowApiErrorEvent -> showSendRequestError(event.errorMessage)
                is ScreenEvent.ShowSuccessEvent -> showReviewRequestSent()
                is ScreenEvent.SendTextEvent -> sendText(event.phone, event.smsContent)
                is ScreenEvent.EmailPreviewEvent -> showEmailPreview()
                is ScreenEvent.OnEmailEditChangeEvent -> {
                    // The send buttons are enabled from view model events, not straight from the
                    // text listeners.
                    binding.emailInputLayout.viewEditFieldSendButton.isEnabled =
                        event.isEnabled
                }
                is ScreenEvent.OnTextEditChangeEvent -> {
                    binding.textInputLayout.viewEditFieldSendButton.isEnabled =
                        event.isEnabled
                }
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeUiState() {
        // Only the spinner reacts to state. Loading shows it and None hides it.
        viewModel.uiState.onEach { state ->
            when (state.viewState) {
                is PreviewState.Loading -> {
                    binding.loadingSpinner.visibility = View.VISIBLE
                }

                is PreviewState.None -> {
                    binding.loadingSpinner.visibility = View.GONE
                }
            }
        }.launchIn(this)
    }

    private fun showEmailPreview() {
        val sheet = EmailPreviewBottomSheet.newInstance()
        // The child fragment manager ties the sheet to this fragment, and the tag lets it be found
        // again.
        sheet.show(childFragmentManager, "EmailPreviewBottomSheet")
    }

    /**
     * Receives the URI from the contact picker and reads the contact's _ID. It then runs two
     * lookups keyed by that id, one for a phone number and one for an email, and writes each
     * result into its field. A null or empty cursor for the picked contact leaves both fields
     * untouched.
     */
    fun importContact(uri: Uri) {
        requireActivity().contentResolver.query(
            uri,
            null,
            null,
            null,
            null
        )?.use { cur ->
            if (cur.moveToFirst()) {
                val id =
                    cur.getString(
                        cur.getColumnIndex(
                            ContactsContract.Contacts._ID
                        )
                    )
                val contentResolver = requireActivity().contentResolver

                // Both fields are cleared before each lookup, so a contact without a phone or
                // email does not leave the previous contact's value behind.
                with(binding.textInputLayout) {
                    editTextLayout.setText("")
                }
                // The id is bound through the "?" placeholder as a selection argument rather than
                // joined into the SQL string.
                contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(id),
                    null
                )?.use { phone ->
                    if (phone.moveToNext()) {
                        binding.textInputLayout.editTextLayout.setText(
                            phone.getString(
                                phone.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER
                                )
                            )
                        )
                        // Enabled directly because the field now holds a number, without waiting
                        // for a view model event.
                        binding.textInputLayout.viewEditFieldSendButton.isEnabled = true
                    }
                }
                with(binding.emailInputLayout) {
                    editTextLayout.setText("")
                }
                contentResolver.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                    arrayOf(id),
                    null
                )?.use { email ->
                    if (email.moveToNext()) {
                        // Same as the phone lookup: the first email row's DATA column is written
                        // and the email send button is enabled.
                        binding.emailInputLayout.editTextLayout.setText(
                            email.getString(
                                email.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Email.DATA
                                )
                            )
                        )
                        binding.emailInputLayout.viewEditFieldSendButton.isEnabled = true
                    }
                }
            }
        }
    }

    fun showSendRequestError(errorMessage: String? = null) {
        // A null message falls back to the generic try-again text. The toast title is always the
        // send-request error.
        val errorMsg =
            errorMessage ?: getString(R.string.credit_request_error_try_again)

        CustomToastBar.make(
            binding.root,
            getString(R.string.send_request_error),
            errorMsg,
            AngiToastType.ERROR,
            AngiToastStyle.DARK
        ).show()
    }

    fun showContactsPermissionRationale() {
        AlertDialog.Builder(requireContext())
            .apply {
                setTitle(R.string.contacts_permission_title)
                setMessage(R.string.contacts_permission_message)
                // Opens this app's system settings page so the user can grant contacts access
                // after a permanent denial, when the system no longer shows its own prompt.
                setPositiveButton(R.string.permission_settings_button) { dialog, _ ->
                    dialog.dismiss()
                    startActivity(
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            addCategory(Intent.CATEGORY_DEFAULT)
                            // The package: scheme with this app's package name selects which app's
                            // details page Settings opens.
                            data = Uri.parse("package:${requireActivity().packageName}")
                            // Together these flags start Settings in its own task and keep it out
                            // of history and the recents list.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        }
                    )
                }
                setCancelable(true)
                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            .show()
    }

    fun showInvalidEmailError() {
        this.binding.emailInputLayout.editTextLayout.error =
            getString(R.string.please_provide_valid_email)
    }

    fun showInvalidPhoneError() {
        this.binding.textInputLayout.editTextLayout.error =
            getString(R.string.please_provide_valid_phone)
    }

    fun showReviewRequestSent() {
        CustomToastBar.make(
            binding.root,
            getString(R.string.review_request_sent),
            null,
            AngiToastType.SUCCESS,
            AngiToastStyle.DARK
        ).show()
    }

    fun clearInputs() {
        binding.emailInputLayout.editTextLayout.setText("")
        binding.textInputLayout.editTextLayout.setText("")
    }

    /**
     * The toast is anchored to the clicked view v rather than the root.
     */
    fun copyShareableLink(v: View, link: String) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.reviews_get_sharable_link), link)
        clipboard?.setPrimaryClip(clip)

        CustomToastBar.make(
            v,
            getString(R.string.sharable_link_copied),
            null,
            AngiToastType.SUCCESS,
            AngiToastStyle.DARK
        ).show()
    }

    fun launchContactPicker() {
        val pickContactIntent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Checks that some app can handle ACTION_PICK on contacts before launching. PickContact
        // takes no input, hence null.
        if (pickContactIntent.resolveActivity(requireActivity().packageManager) != null) {
            getContact.launch(null)
        } else {
            CustomToastBar.make(
                binding.root,
                getString(R.string.no_contacts_app_found),
                null,
                AngiToastType.ERROR,
                AngiToastStyle.DARK
            ).show()
        }
    }

    fun requestContactsPermission() {
        // The outcome arrives in requestPermissionLauncher's callback.
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * sendSms reports false when no app can send the message. In that case an error toast shows,
     * both inputs are cleared and the method returns. On success the inputs are left as they are.
     */
    private fun sendText(phone: String, smsContent: String) {
        if (!requireActivity().sendSms(
                phone,
                smsContent
            )
        ) {
            CustomToastBar.make(
                binding.root,
                getString(R.string.no_text_app_error),
                null,
                AngiToastType.ERROR,
                AngiToastStyle.DARK
            )
                .show()

            clearInputs()
            return
        }

        // Quantity 1 selects the one-message form of the plural resource.
        val quantityStr = resources.getQuantityString(
            R.plurals.review_request_comm_sent,
            1
        )
        CustomToastBar.make(
            binding.root,
            quantityStr,
            null,
            AngiToastType.SUCCESS,
            AngiToastStyle.DARK
        ).show()
    }

    /**
     * Restyles the shared link card for this screen: flat background, no padding, a dark link icon
     * on the title, hidden subtitle and icon, and an underlined link. Copying is disabled when the
     * link is empty.
     */
    fun bindSharableLink(link: String) {
        with(binding.sharableLinkView) {
            tvLink.text = link
            root.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.alabaster)
            )
            root.setPadding(0, 0, 0, 0)
            shareableReviewTitle.text = resources.getString(R.string.copy_shareable_review_link)
            shareableReviewTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_shareable_link_dark,
                0,
                0,
                0
            )
            shareableReviewSubTitle.visibility = View.GONE
            ivLink.visibility = View.GONE
            tvLink.paint.isUnderlineText = true
            buttonCopyLink.isEnabled = link.isNotEmpty()
            buttonCopyLink.setOnClickListener {
                viewModel.trackShareableLinkCopied()
                copyShareableLink(it, link)
            }
        }
    }

    /**
     * registerForActivityResult must run before the fragment is created, which is why both
     * launchers are property initializers. A cancelled picker returns a null URI, which is
     * ignored.
     */
    private val getContact = registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) { uri: Uri? ->
        uri?.let(::importContact)
    }

    /**
     * A grant takes the same path as a permission already granted at click time. A denial is only
     * logged.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.onImportFromContactsClicked()
            } else {
                Timber.d("Denied contacts permission")
            }
        }

    fun setupToolbarAndInputs() {
        binding.toolbar.title.text = getString(R.string.reviews)
        // The view model decides whether the back chevron shows; tapping it pops the navigation
        // back stack.
        binding.toolbar.backChevron.visibility = if (viewModel.showBackArrow) View.VISIBLE else View.GONE

        binding.toolbar.backChevron.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.textInputLayout.editTextLayout.textInputLayout.hint =
            resources.getString(R.string.input_phone_number)

        binding.emailInputLayout.editTextLayout.textInputLayout.hint =
            resources.getString(R.string.find_account_email_address)

        // The phone input type brings up a dial pad, and the watcher formats digits for the device
        // locale as the user types.
        binding.textInputLayout.editTextLayout.editText.inputType = InputType.TYPE_CLASS_PHONE
        binding.textInputLayout.editTextLayout.editText.addTextChangedListener(
            PhoneNumberFormattingTextWatcher()
        )

        binding.textInputLayout.editTextLayout.editText.addAfterTextChangedListener { editable ->
            viewModel.onEmailEnabledChanged(!editable.isNullOrBlank())
        }
        // The view model receives the text as shown, including any separators the formatting
        // watcher inserted.
        binding.textInputLayout.viewEditFieldSendButton.setOnClickListener {
            viewModel.sendTextReview(
                binding.textInputLayout.editTextLayout.editText.text.toString()
            )
        }

        binding.emailInputLayout.editTextLayout.editText.addAfterTextChangedListener { editable ->
            viewModel.onPhoneEnabledChanged(!editable.isNullOrBlank())
        }
        binding.emailInputLayout.viewEditFieldSendButton.setOnClickListener {
            viewModel.sendEmailReview(
                binding.emailInputLayout.editTextLayout.editText.text.toString()
            )
        }
    }
}
