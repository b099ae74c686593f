/*
 * Shows a profile's licenses and insurance entries as two lists of tappable rows, and passes every
 * button press, row tap and back press to the presenter, which answers through the view methods
 * here. The section data goes in as a parcelable extra built by createIntent, is handed to the
 * presenter when it is created, and comes back through setCredentials once the presenter attaches.
 * Adding insurance is started for a result. A returned profile model is stored on the presenter
 * and its credentials section redraws the lists, so a later back press returns that model with
 * RESULT_OK. Without one, the screen returns RESULT_CANCELED.
 */
package com.norrino.pros.profile.credentials

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileCredentialsBinding
import com.norrino.pros.databinding.ViewProfileCredentialsItemRowBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsAddInsuranceActivity
import com.norrino.pros.profile.credentials.insurance.ProfileCredentialsInsuranceActivity
import com.norrino.pros.profile.credentials.license.ProfileCredentialsAddLicenseActivity
import com.norrino.pros.profile.credentials.license.ProfileCredentialsLicenseActivity
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import kotlin.LazyThreadSafetyMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ProfileCredentialsActivity :
    ProsBaseBottomNavPresenterActivity<ProfileCredentialsView, ProfileCredentialsPresenter>(),
    ProfileCredentialsView {

    companion object {
        private const val DATA = "DATA"
        /**
         * Only the add-insurance screen is started with this code, and onActivityResult ignores
         * every other request code.
         */
        private const val REQUEST_CODE = 27183

        /**
         * The section data travels under the DATA key and is read back with the same key in
         * createPresenter.
         */
        fun createIntent(context: Context, data: SectionData.Credentials): Intent {
            return Intent(context, ProfileCredentialsActivity::class.java)
                    .putExtra(DATA, data)
        }
    }

    // The inflated content layout is the first child of the base activity's container
    val binding: ActivityProfileCredentialsBinding by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so binding must only be read on the main
        // thread, and not before super.onCreate has filled the container.
        ActivityProfileCredentialsBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * The binding class used for binding must match this layout, because binding assumes that the
     * container's first child was inflated from it.
     */
    override val innerContentViewLayoutId: Int = R.layout.activity_profile_credentials

    override fun createView(): ProfileCredentialsActivity = this

    override fun createPresenter(intent: Intent): ProfileCredentialsPresenter {
        // A missing extra falls back to empty license and insurance lists, so the screen opens
        // with no rows instead of failing.
        val data = intent.getParcelableExtra<SectionData.Credentials>(DATA)
            ?: SectionData.Credentials(listOf(), listOf())
        return PresenterFactory.getInstance().getProfileCredentialsPresenter(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()
        binding.addLicenseButton.setOnClickListener { presenter.addLicense() }
        binding.addInsuranceButton.setOnClickListener { presenter.addInsurance() }

    }

    /**
     * super is not called here, so back navigation depends on the presenter calling
     * finishAndReturn, which sets the result before finishing.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showUpdating() = showLoadingDialog(R.string.profile_updating)

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    /**
     * Both containers are cleared first, so repeated calls (on attach and after an add-insurance
     * result) replace the rows instead of adding duplicates; null data leaves both lists empty.
     */
    override fun setCredentials(data: SectionData.Credentials?) {
        binding.licenseList.removeAllViews()
        binding.insuranceList.removeAllViews()
        data?.licenses?.forEach {
            addLicenseRow(it)
        }

        data?.insurance?.forEach {
            addInsuranceRow(it)
        }
    }

    /**
     * The row is inflated without being attached, filled in, and then appended by addView, so rows
     * keep the order of the licenses list.
     */
    private fun addLicenseRow(license: SectionData.Credentials.License) {
        val itemBinding = ViewProfileCredentialsItemRowBinding.bind(
            binding.licenseList.inflateIntoSelf(R.layout.view_profile_credentials_item_row, false)
        )
        itemBinding.credentialTitle.setText(license.typeName)
        val state = license.state
        val expirationDate = license.expirationDate
        // There are four cases: state and date, state only, date only, or neither. An empty state
        // counts as missing. The expiration string is parsed by DateTime.parse as ISO and
        // rewritten as month/day/year; a string it cannot parse throws.
        if (!state.isNullOrEmpty() && expirationDate != null) {
            itemBinding.credentialDescription.text = getString(
                R.string.profile_credentials_description,
                state, DateTime.parse(expirationDate).toString(DateTimeFormat.forPattern("MM/dd/yyyy"))
            )
        } else if (!state.isNullOrEmpty()) {
            itemBinding.credentialDescription.setText(state)
        } else if (expirationDate != null) {
            itemBinding.credentialDescription.text = getString(
                R.string.profile_credentials_no_state_description,
                DateTime.parse(expirationDate).toString(DateTimeFormat.forPattern("MM/dd/yyyy"))
            )
        } else {
            // With neither value, the description view is hidden and only the title shows.
            itemBinding.credentialDescription.gone()
        }

        // Each listener captures its own license, so a tap opens that entry's detail screen
        // through the presenter.
        itemBinding.root.setOnClickListener {
            presenter.viewLicense(license)
        }

        binding.licenseList.addView(itemBinding.root)
    }

    /**
     * This mirrors addLicenseRow, with the agency name in place of the state, and reuses the same
     * two description string resources.
     */
    private fun addInsuranceRow(insurance: SectionData.Credentials.Insurance) {
        val itemBinding = ViewProfileCredentialsItemRowBinding.bind(
            binding.insuranceList.inflateIntoSelf(R.layout.view_profile_credentials_item_row, false)
        )
        // The title is the toString of insuranceType, so whatever that type prints is what the row
        // shows.
        itemBinding.credentialTitle.text = insurance.insuranceType.toString()
        val agencyName = insurance.agencyName
        val expirationDate = insurance.expirationDate
        if (!agencyName.isNullOrEmpty() && expirationDate != null) {
            itemBinding.credentialDescription.text = getString(
                R.string.profile_credentials_description,
                agencyName, DateTime.parse(expirationDate).toString(DateTimeFormat.forPattern("MM/dd/yyyy"))
            )
        } else if (!agencyName.isNullOrEmpty()) {
            itemBinding.credentialDescription.setText(agencyName)
        } else if (expirationDate != null) {
            itemBinding.credentialDescription.text = getString(
                R.string.profile_credentials_no_state_description,
                DateTime.parse(expirationDate).toString(DateTimeFormat.forPattern("MM/dd/yyyy"))
            )
        } else {
            itemBinding.credentialDescription.gone()
        }

        itemBinding.root.setOnClickListener {
            presenter.viewInsurance(insurance)
        }

        binding.insuranceList.addView(itemBinding.root)
    }

    /**
     * The dialog cannot be cancelled, and OK only dismisses it without any further action.
     */
    override fun showError() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.profile_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun finishAndReturn(updatedProfile: ProfileModel?) {
        if (updatedProfile != null) {
            // The result intent carries the whole updated profile for the caller to read back.
            setResult(Activity.RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }

        finish()
    }

    override fun navigateToAddLicense() {
        // This screen is started without a request code, so it produces no onActivityResult call
        // here.
        startActivity(ProfileCredentialsAddLicenseActivity.createIntent(this))
    }

    override fun navigateToAddInsurance() {
        startActivityForResult(ProfileCredentialsAddInsuranceActivity.createIntent(this), REQUEST_CODE)
    }

    override fun navigateToViewLicense(license: SectionData.Credentials.License) {
        startActivity(ProfileCredentialsLicenseActivity.createIntent(this, license))
    }

    override fun navigateToViewInsurance(insurance: SectionData.Credentials.Insurance) {
        startActivity(ProfileCredentialsInsuranceActivity.createIntent(this, insurance))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handled only for this screen's request code, with RESULT_OK and a non-null
        // intent.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val model = ProfileOverviewActivity.getModelFromResultIntent(data)
            // A missing Credentials section becomes an Error result, which fails the Ok check
            // below, so nothing is stored or redrawn.
            val credentialsResult = model.sections[SectionName.Credentials]
                ?: ParcelableResult.Error(Throwable("Missing data for section '${SectionName.Credentials}'"))
            if (credentialsResult is ParcelableResult.Ok<*>) {
                // The model is stored first so that a later back press returns it, and then the
                // lists are redrawn from its credentials section.
                presenter.updateProfile(model)
                setCredentials(credentialsResult.data as SectionData.Credentials)
            }
        }
    }
}
