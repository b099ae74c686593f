/*
 * Shows one insurance credential, read-only, from a parcelable Intent extra set by createIntent.
 * createPresenter passes the same extra to the presenter. The presenter sends it back through
 * setCredential to fill the fields. onCreate only sets the title and the customer-care link, whose
 * taps go to the presenter's onCallCustomerCare.
 */
package com.norrino.pros.profile.credentials.insurance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileCredentialsInsuranceBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.SectionData

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ProfileCredentialsInsuranceActivity : ProsBaseBottomNavPresenterActivity<ProfileCredentialsInsuranceView, ProfileCredentialsInsurancePresenter>(), ProfileCredentialsInsuranceView {

    override fun createView(): ProfileCredentialsInsuranceActivity = this

    override val innerContentViewLayoutId = R.layout.activity_profile_credentials_insurance

    override fun createPresenter(intent: Intent): ProfileCredentialsInsurancePresenter {
        return PresenterFactory.getInstance().getProfileCredentialsInsurancePresenter(
                this,
                intent.getParcelableExtra(DATA)
        )
    }

    /**
     * Binds lazily to the first child of R.id.container, so the first read must come after that
     * child exists. NONE mode skips locking, so only one thread may touch it.
     */
    val binder by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileCredentialsInsuranceBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * Reading a parcelable extra by key alone is deprecated on newer Android releases.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.getParcelableExtra<SectionData.Credentials.Insurance>(DATA)
        // With no extra, the title is empty.
        title = data?.insuranceType?.toString().orEmpty()

        // The string resource gets the lowercased "edit" text and the insurance label. Flag 0 is
        // the legacy HTML parsing mode.
        binder.callCustomerCareText.text = HtmlCompat.fromHtml(
                getString(
                        R.string.profile_credentials_call_customer_care_with_phone,
                        getString(R.string.edit).lowercase(Locale.getDefault()),
                        getString(R.string.insurance)
                ), 0)

        binder.callCustomerCareText.setOnClickListener {
            presenter.onCallCustomerCare()
        }

        showUpButton()
    }

    /**
     * Each text field gets null when the credential is null.
     */
    override fun setCredential(data: SectionData.Credentials.Insurance?) {
        binder.agencyName.text = data?.agencyName
        binder.agencyContact.text = data?.agencyContact
        binder.agencyPhone.text = data?.agencyPhone
        binder.nameOnPolicy.text = data?.nameOnPolicy
        binder.policyNumber.text = data?.policyNumber
        // A null credential leaves the field empty.
        binder.insuranceType.text = data?.insuranceType?.toString()

        // Joda parses the stored ISO-style string. Text it cannot parse throws. The pattern prints
        // the month name in the default locale and a two-digit day, so day five shows as 05. A
        // null date leaves the expiration text as it was.
        data?.expirationDate?.run {
            binder.expiration.text = DateTime.parse(this).toString(DateTimeFormat.forPattern("MMMM dd, yyyy"))
        }
    }

    companion object {
        /**
         * The one key used by createIntent, createPresenter and onCreate for the credential extra.
         */
        private const val DATA = "DATA"

        fun createIntent(context: Context, data: SectionData.Credentials.Insurance): Intent {
            return Intent(context, ProfileCredentialsInsuranceActivity::class.java)
                    .putExtra(DATA, data)
        }
    }
}
