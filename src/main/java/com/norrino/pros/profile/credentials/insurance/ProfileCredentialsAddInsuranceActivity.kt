/*
 * Shows a form for adding an insurance credential and leaves the decisions to a presenter. The
 * activity reads the five text fields and passes them on for save or back. The presenter calls
 * back into the view methods for pickers, progress, errors and dialogs. Type and expiration are
 * picked in dialogs whose callbacks hand the chosen value back to the presenter, while setType and
 * setExpirationDate only update the labels. The screen closes through onInsuranceSaved, through
 * either button of the approval dialog, or through however the presenter handles back.
 */
package com.norrino.pros.profile.credentials.insurance

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileCredentialsAddInsuranceBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import org.joda.time.DateTime

class ProfileCredentialsAddInsuranceActivity : ProsBaseBottomNavPresenterActivity<ProfileCredentialsAddInsuranceView, ProfileCredentialsAddInsurancePresenter>(), ProfileCredentialsAddInsuranceView {
  companion object {
    const val REQUEST_CODE_SELECT_INSURANCE = 23984
    fun createIntent(context: Context) : Intent {
      return Intent(context, ProfileCredentialsAddInsuranceActivity::class.java)
    }
  }

  // The inner layout is inflated as the first child of the base activity's container
  val binding: ActivityProfileCredentialsAddInsuranceBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
    // Reading this before super.onCreate has filled the container would find no child to bind.
    // NONE skips locking because views are only touched on the main thread.
    ActivityProfileCredentialsAddInsuranceBinding.bind((findViewById<ViewGroup>(R.id.container).getChildAt(0)))
  }

  override val innerContentViewLayoutId: Int = R.layout.activity_profile_credentials_add_insurance

  override fun createPresenter(intent: Intent) = PresenterFactory.getInstance().getProfileCredentialsAddInsurancePresenter(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showUpButton()
    // Both rows only notify the presenter, which answers through showTypePicker or showDatePicker
    // with the current value and a callback.
    binding.typeContainer.setOnClickListener {
      presenter.showTypePicker()
    }
    binding.expirationContainer.setOnClickListener {
      presenter.showDatePicker()
    }
    binding.agencyPhoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.simple_save_menu, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.save) {
      // The five values go in the same order as in onBackPressed, so the two calls stay in step
      // with the presenter's parameter order.
      presenter.validateAndSave(binding.agencyNameInput.text.toString(), binding.agencyContactInput.text.toString(), binding.agencyPhoneInput.text.toString(), binding.nameOnPolicyInput.text.toString(), binding.policyNumberInput.text.toString())
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onBackPressed() {
    // Super is not called, so back never closes the screen by itself. Whether it closes is left to
    // the presenter, for example through showSaveChangesDialog.
    presenter.onBackPressed(binding.agencyNameInput.text.toString(), binding.agencyContactInput.text.toString(), binding.agencyPhoneInput.text.toString(), binding.nameOnPolicyInput.text.toString(), binding.policyNumberInput.text.toString())
  }

  override fun showDatePicker(selectedDate: DateTime?, callback: (year: Int, month: Int, day: Int) -> Unit) {
    val date = selectedDate ?: DateTime.now()
    // The platform picker counts months from 0 while Joda counts from 1. March goes in as 3 - 1 =
    // 2, comes back as 2, and reaches the callback as 3.
    DatePickerDialog(this, { _, year, month, day ->
      callback(year, month + 1, day)
    }, date.year, date.monthOfYear - 1, date.dayOfMonth).show()
  }

  override fun setType(insuranceType: ProfileInsuranceType) {
    binding.type.text = insuranceType.toString()
  }

  override fun setExpirationDate(date: String) {
    binding.expiration.text = date
  }

  override fun showUpdating() {
    showLoadingDialog(R.string.profile_updating)
  }

  override fun hideUpdating() {
    dismissLoadingDialog()
  }

  override fun showError(message: String) {
    AlertDialog.Builder(this)
        .setTitle(R.string.error)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(R.string.ok, null)
        .show()
  }

  override fun showApproveInsuranceDialog(updatedProfile: ProfileModel, onCall: () -> Unit, onNotNow: () -> Unit) {
    // The OK result carrying the updated profile is set before the dialog appears, so both buttons
    // finish with it in place.
    setResult(Activity.RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))

    AlertDialog.Builder(this)
        .setTitle(R.string.contact_us_phone_number)
        .setMessage(R.string.profile_credentials_approve_insurance_dialog_message)
        .setCancelable(false)
        .setPositiveButton(R.string.call) { _, _ ->
          finish()
          // Both buttons finish first and then run their action, so each choice closes the screen.
          onCall.invoke()
        }
        .setNegativeButton(R.string.not_now) { _, _ ->
          finish()
          onNotNow.invoke()
        }
        .show()
  }

  override fun showTypePicker(selectedIndex: Int, callback: (insuranceType: Int) -> Unit) {
    // Radio taps only change this local copy. The callback receives it only on OK, and Cancel
    // drops the choice.
    var userSelectedIndex = selectedIndex
    val dialog = AlertDialog.Builder(this)
        .setTitle(R.string.profile_credentials_insurance_insurance_type)
        .setPositiveButton(R.string.ok) { _, _ ->
          callback(userSelectedIndex)
        }
        .setNegativeButton(R.string.cancel) { _, _ -> }
        .setSingleChoiceItems(R.array.insurance_types, selectedIndex) { _, which -> userSelectedIndex = which }
        .create()
    dialog.show()
  }

  override fun showSaveChangesDialog(onDiscard: () -> Unit, onSave: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(R.string.save_changes)
        .setMessage(R.string.you_made_changes_profile)
        .setCancelable(false)
        .setNegativeButton(R.string.discard) { _, _ ->
          onDiscard.invoke()
        }
        .setPositiveButton(R.string.save) { _, _ ->
          onSave.invoke()
        }
        .show()
  }

  override fun createView() = this

  override fun onInsuranceSaved() {
    presenter.logSaveInsurance()
    // No result is set on this path, unlike the approval dialog path.
    finish()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 23983 is the result code returned when an insurance type was picked
    if (requestCode == REQUEST_CODE_SELECT_INSURANCE && resultCode == 23983 && data != null) {
      // A result without the extra falls back to the GENERAL_LIABILITY id.
      val insuranceTypeId = data.getIntExtra("EXTRA_TYPE", ProfileInsuranceType.GENERAL_LIABILITY.value)
      presenter.setType(ProfileInsuranceType.fromId(insuranceTypeId))
    }
  }
}
