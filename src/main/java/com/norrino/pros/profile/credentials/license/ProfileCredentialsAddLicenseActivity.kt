/*
 * Lets the user enter a license credential, with the activity serving as its own MVP view. Taps on
 * the state, type and expiration rows, the save menu item and the back button are passed to the
 * presenter, which calls back into the view methods here to open pickers, fill fields and show
 * dialogs. The license number and name fields are read only at save or back time, never pushed as
 * the user types. Picker choices return through callbacks the presenter supplies, and the type
 * choice returns from another activity through onActivityResult.
 */
package com.norrino.pros.profile.credentials.license

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileCredentialsAddLicenseBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.credentials.common.ProfileCredentialsTypeSelectActivity
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ProfileCredentialsAddLicenseActivity :
    ProsBaseBottomNavPresenterActivity<ProfileCredentialsAddLicenseView, ProfileCredentialsAddLicensePresenter>(),
    ProfileCredentialsAddLicenseView {

    companion object {

        /**
         * Tags the type-selection launch so onActivityResult can tell its result apart from any
         * other.
         */
        const val REQUEST_CODE_SELECT_LICENSE = 23982

        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileCredentialsAddLicenseActivity::class.java)
        }
    }

    // The inner content layout is inflated as the first child of the base activity's container
    private val binding: ActivityProfileCredentialsAddLicenseBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first access, so it must not be read before super.onCreate has put the inner
        // layout into the container.
        ActivityProfileCredentialsAddLicenseBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(0)
        )
    }

    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_profile_credentials_add_license

    override fun createView(): ProfileCredentialsAddLicenseActivity = this

    override fun createPresenter(intent: Intent): ProfileCredentialsAddLicensePresenter {
        // The intent is not read; the presenter always comes from the shared factory.
        return PresenterFactory.getInstance()
            .getProfileCredentialsAddLicensePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()

        // These listeners only forward the tap; the presenter supplies the current selection when
        // it calls back into the picker methods below.
        with(binding) {
            stateContainer.setOnClickListener {
                presenter.showStatePicker()
            }

            typeContainer.setOnClickListener {
                presenter.goToLicenseTypeSelect()
            }

            expirationContainer.setOnClickListener {
                presenter.showDatePicker()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_save_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // Both inputs are read as plain strings at this moment and handed to the presenter
                // for validation.
                presenter.validateAndSave(
                    binding.licenseNumberInput.text.toString(),
                    binding.nameInput.text.toString()
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Super is not called, so back alone never closes the screen; it stays open until a later
        // path such as onLicenseSaved or the submitted close button calls finish.
        presenter.onBackPressed(
            binding.licenseNumberInput.text.toString(),
            binding.nameInput.text.toString()
        )
    }

    override fun showDatePicker(selectedDate: DateTime?, callback: (Int, Int, Int) -> Unit) {
        // With no prior selection the picker opens on today.
        val date: DateTime = selectedDate ?: DateTime.now()

        // DatePickerDialog months run 0 to 11 while Joda months run 1 to 12, so March goes in as 2
        // and a picked 2 is reported back as 3.
        DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                callback(year, month + 1, day)
            },
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        ).show()
    }

    override fun showStatePicker(selectedState: String?, selectedIndex: Int, callback: (Int) -> Unit) {
        // Holds the tentative choice; the callback fires only on OK, so Cancel or dismissing drops
        // any change.
        var userSelectedIndex = selectedIndex

        val builder = AlertDialog.Builder(this)
            .setTitle(R.string.profile_credentials_license_state)
            .setPositiveButton(R.string.ok) { _, _ ->
                callback(userSelectedIndex)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setSingleChoiceItems(R.array.states, selectedIndex) { _, item ->
                userSelectedIndex = item
            }
            .create()

        builder.show()
    }

    override fun goToLicenseTypeSelect(selectedType: Credential?, selectedState: String?) {
        startActivityForResult(
            ProfileCredentialsTypeSelectActivity.createIntent(
                this,
                selectedType,
                selectedState
            ), REQUEST_CODE_SELECT_LICENSE
        )
    }

    override fun setState(state: String) {
        binding.licenseState.setText(state)
    }

    override fun setType(licenseType: Credential?) {
        // A null type clears the label to an empty string.
        binding.type.text = licenseType?.name.orEmpty()
    }

    override fun setExpirationDate(date: DateTime) {
        // Shows the full month name, a two-digit day and a four-digit year, with the month name in
        // the default locale.
        binding.expiration.setText(date.toString(DateTimeFormat.forPattern("MMMM dd, yyyy")))
    }

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    override fun showError(message: String) {
        AlertDialog.Builder(this).setTitle(R.string.error)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showLicenseSubmitted(onClose: () -> Unit) {
        // Replaces the form with the confirmation view; the close button runs onClose before
        // finishing the activity.
        supportActionBar?.hide()

        binding.addLicenseContainer.gone()
        binding.licenseSubmittedContainer.visible()

        binding.licenseSubmittedCloseButton.setOnClickListener {
            onClose()
            finish()
        }
    }

    override fun showSaveChangesDialog(
        onDiscard: () -> Unit,
        onSave: () -> Unit
    ) {
        AlertDialog.Builder(this).setTitle(R.string.save_changes)
            .setMessage(R.string.you_made_changes_profile)
            .setCancelable(false)
            .setNegativeButton(R.string.discard) { _, _ -> onDiscard() }
            .setPositiveButton(R.string.save) { _, _ -> onSave() }
            .show()
    }

    override fun onLicenseSaved() {
        // Logging happens before finish so it is recorded while the presenter is still attached to
        // this screen.
        presenter.logSaveLicense()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A type is applied only for this request and the one result code checked; a missing extra
        // or one of another type becomes null through the safe cast.
        if (requestCode == REQUEST_CODE_SELECT_LICENSE) {
            if (resultCode == 23983) {
                presenter.setSelectedType(data?.getSerializableExtra("EXTRA_TYPE") as? Credential)
            }
        }
    }
}
