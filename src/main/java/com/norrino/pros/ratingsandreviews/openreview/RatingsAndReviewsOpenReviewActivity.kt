/*
 * Drives a screen for requesting a review by SMS or email, acting as the view for its presenter.
 * Edits to the phone and email fields are streamed to the presenter's validators, and the send
 * button passes both current texts to sendReviewRequest. Contact import runs from the menu item
 * through the presenter, a contact picker and onActivityResult. If READ_CONTACTS is already
 * granted, the picked contact fills the fields directly; otherwise the presenter gets the uri and
 * may ask for the permission, and a grant calls back into the presenter. The binding is lazy, so
 * it can only be used after super.onCreate has put the inner layout into the container.
 */
package com.norrino.pros.ratingsandreviews.openreview

import com.norrino.pros.utilities.kotlinextensions.showAlertDialog
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityRatingsAndReviewsOpenReviewBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.observeTextChange
import timber.log.Timber

class RatingsAndReviewsOpenReviewActivity :
    ProsBaseBottomNavPresenterActivity<RatingsAndReviewsOpenReviewView, RatingsAndReviewsOpenReviewPresenter>(),
    RatingsAndReviewsOpenReviewView {

    /**
     * Read once in onCreate; chooses between navigateToBack and onBackPressed when the up arrow is
     * tapped.
     */
    private var fromPushNotification = false

    // The inner content layout is the first child of the base activity's container
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first use only; LazyThreadSafetyMode.NONE assumes that use is on the main
        // thread, and findViewById returns null if the container is not inflated yet.
        val rootView = findViewById<ViewGroup>(R.id.container).getChildAt(0)
        ActivityRatingsAndReviewsOpenReviewBinding.bind(rootView)
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_ratings_and_reviews_open_review

    /**
     * The bottom-nav extra is passed to the presenter as fromBottomNav. It defaults to false when
     * absent.
     */
    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance()
        .getRatingsAndReviewsOpenReviewPresenter(
            fromBottomNav = intent.getBooleanExtra(FROM_BOTTOM_NAV, false),
            resourceProvider = ContextResourceProvider(this)
        )

    /**
     * The activity itself is the view handed to the presenter.
     */
    override fun createView() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        // A launch with no extras gives a null bundle, which counts as false, so no up arrow is
        // shown.
        val shouldBackButtonBeVisible =
            bundle != null && bundle.getBoolean(EXTRA_SHOW_BACK_ARROW)
        fromPushNotification = intent.getBooleanExtra(FROM_PUSH_NOTIFICATION, false)

        if (shouldBackButtonBeVisible) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        // Each subscription is kept in disposables so it can be disposed together with the others.
        disposables.add(binding.mobileNumberEditText
            .observeTextChange()
            .subscribe {
                presenter.validatePhone(it.toString())
            }
        )

        // Reformats the typed number in place, using the device locale's rules.
        binding.mobileNumberEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        disposables.add(binding.emailAddressEditText
            .observeTextChange()
            .subscribe {
                presenter.validateEmail(it.toString())
            }
        )

        // Reads both fields at click time, so the presenter gets whatever text is there now, even
        // if it was never validated.
        binding.requestReviewButton.setOnClickListener {
            presenter.sendReviewRequest(
                binding.mobileNumberEditText.text.toString(),
                binding.emailAddressEditText.text.toString()
            )
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pipeline_ratings_and_reviews_menu, menu)

        // Runs after the menu is inflated because the coachmark targets the import_contact menu
        // item's view.
        presenter.showCoachmarks(
            bottomNavBinding.rootView,
            bottomNavBinding.coachMarkLayout
        )

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The base class's result is returned for every item, including the ones handled here.
        if (item.itemId == R.id.import_contact) {
            presenter.importContact()
        } else if (item.itemId == android.R.id.home) {
            // A push launch uses NEW_TASK and CLEAR_TOP, so this screen can be the only one in its
            // task.
            if (fromPushNotification) {
                navigateToBack()
            } else {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun launchImportContactIntent() {
        val importContactIntent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // resolveActivity is null when no installed app handles the pick action; an error dialog
        // with an empty title is shown instead.
        if (importContactIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(importContactIntent, IMPORT_CONTACT_REQUEST_CODE)
        } else {
            showErrorDialog(
                "",
                getString(R.string.no_contacts_app_found),
                null
            )
        }
    }

    /**
     * Looks up the picked contact's _ID, then fills the fields from the first phone row and the
     * first email row for that id. Each field is cleared before its query, so a contact with no
     * phone or email leaves that field empty, not stale. use closes each cursor even when the
     * query returns null.
     */
    override fun populateContactFromUri(uri: Uri) {
        uri.let {
            val showOpenReviewViewContactQuery =
                contentResolver.query(it, null, null, null, null)
            showOpenReviewViewContactQuery.use { cursor ->
                if (cursor?.moveToFirst() == true) {
                    val id =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    binding.mobileNumberEditText.setText("")
                    val phones =
                        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id),
                            null)
                    phones.use { phoneCursor ->
                        if (phoneCursor?.moveToNext() == true) {
                            binding.mobileNumberEditText.setText(
                                phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            )
                        }
                    }

                    binding.emailAddressEditText.setText("")
                    val emails =
                        contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", arrayOf(id),
                            null)
                    emails.use { emailsCursor ->
                        if (emailsCursor?.moveToNext() == true) {
                            binding.emailAddressEditText.setText(
                                emailsCursor.getString(emailsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                            )
                        }
                    }
                }
            }
        }
    }

    override fun showContactsPermissionRationaleDialog() {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
        dialog.setTitle(R.string.contacts_permission_title)
        dialog.setMessage(R.string.contacts_permission_message)
        // Opens this app's system settings page, where the user can grant the permission by hand.
        // The page gets its own task, and the flags keep it out of history and recents.
        dialog.setPositiveButton(R.string.permission_settings_button) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }
        dialog.setCancelable(true)
        dialog.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * The same code must be checked in onRequestPermissionsResult, or the grant is never acted on.
     */
    override fun requestContactsPermission() {
        // 1002 is the read contacts permission request code
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_CONTACTS),
            1002
        )
    }

    /**
     * The listener removes itself on its first call, so the callback runs once. The menu item's
     * view is looked up only after a layout pass has happened.
     */
    override fun showOpenReviewCoachmark(onGlobalLayoutCallback: (View) -> Unit) {
        val viewTreeObserver = bottomNavBinding.rootView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val importContactImage = findViewById<View>(R.id.import_contact)

                onGlobalLayoutCallback.invoke(importContactImage)

                bottomNavBinding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    override fun setPhoneErrorText(errorText: String) {
        // The error is toggled off and on around each change. An empty string clears the error to
        // null; because null differs from "", clearing with "" still runs this block when no error
        // is shown.
        if (binding.mobileNumberInputLayout.error != errorText) {
            binding.mobileNumberInputLayout.isErrorEnabled = false
            binding.mobileNumberInputLayout.error = if (errorText.isEmpty()) null else errorText
            binding.mobileNumberInputLayout.isErrorEnabled = true
        }
    }

    override fun setEmailErrorText(errorText: String) {
        // Unlike the phone field, error display is only switched on here, for a non-empty message,
        // and never switched off.
        if (binding.emailAddressInputLayout.error != errorText) {
            binding.emailAddressInputLayout.error = null
            binding.emailAddressInputLayout.error = if (errorText.isEmpty()) null else errorText
            if (!binding.emailAddressInputLayout.error.isNullOrEmpty()) {
                binding.emailAddressInputLayout.isErrorEnabled = true
            }
        }
    }

    override fun showMessage(
        title: String,
        message: String,
        isError: Boolean,
        exitOnDismiss: Boolean
    ) {

        // The error path ignores exitOnDismiss; only the plain alert can close the screen when
        // dismissed.
        if (isError) {
            super.showErrorDialog(title, message, null)
        } else {
            showAlertDialog(title, message) {
                if (exitOnDismiss) finish()
            }
        }
    }

    override fun showProgress() {
        showLoadingDialog(R.string.sending_chat)
    }

    override fun hideProgress() {
        dismissLoadingDialog()
    }

    /**
     * true only means an SMS app was opened with the prefilled body; it does not confirm that
     * anything was sent.
     */
    override fun sendText(phone: String, smsContent: String): Boolean {
        var success = false

        val smsUri = Uri.parse("sms:$phone")

        val intent = Intent(Intent.ACTION_VIEW, smsUri)
        intent.putExtra("sms_body", smsContent)

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            success = true
        }

        return success
    }

    override fun toggleSendButtonEnabled(isEnabled: Boolean) {
        binding.requestReviewButton.isEnabled = isEnabled
    }

    override fun clearFields() {
        binding.mobileNumberEditText.setText("")
        binding.emailAddressEditText.setText("")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults, as for an interrupted request, counts as denied. On a grant no
        // uri is passed; the presenter call takes none.
        if (requestCode == 1002) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.populateContactFromUri()
            } else {
                // permission denied
                Timber.d("Denied contacts permission")
            }
        }
    }

    /**
     * Only RESULT_OK for IMPORT_CONTACT_REQUEST_CODE is handled, and results with no data uri are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                IMPORT_CONTACT_REQUEST_CODE -> {
                    // Without the permission, the uri and the rationale flag go to the presenter.
                    // With it, the contact is read right away.
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_CONTACTS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (data != null && data.data != null) {
                            presenter.handleContactImport(
                                data.data!!,
                                ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.READ_CONTACTS
                                )
                            )
                        }
                    } else {
                        if (data != null && data.data != null) {
                            populateContactFromUri(data.data!!)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_SHOW_BACK_ARROW = "EXTRA_SHOW_BACK_ARROW"
        private const val FROM_BOTTOM_NAV = "fromBottomNav"
        private const val FROM_PUSH_NOTIFICATION = "fromPushNotification"
        /**
         * Must not collide with other request codes this activity receives, such as the 1002
         * permission code.
         */
        const val IMPORT_CONTACT_REQUEST_CODE = 99

        /**
         * Creates the intent for this Activity
         *
         * @param showBackArrow flag to determine if the back arrow should be shown or not
         * @param fromBottomNav flag to determine if the screen is opened from the bottom navigation
         * @return the intent for starting the RatingsAndReviewsOpenReviewActivity
         */
        @JvmStatic
        fun createIntent(context: Context, showBackArrow: Boolean, fromBottomNav: Boolean) =
            Intent(context, RatingsAndReviewsOpenReviewActivity::class.java)
                .putExtra(EXTRA_SHOW_BACK_ARROW, showBackArrow)
                .putExtra(FROM_BOTTOM_NAV, fromBottomNav)

        /**
         * The screen opens with no up arrow and as not from the bottom nav. The flags let it start
         * from a non-activity context, and CLEAR_TOP clears any screens above an existing instance
         * in the task.
         */
        @JvmStatic
        fun createIntentFromPushNotification(context: Context) =
            createIntent(context, showBackArrow = false, fromBottomNav = false)
                .putExtra(FROM_PUSH_NOTIFICATION, true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

}
