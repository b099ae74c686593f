/*
 * Shows one license credential on a read-only screen, with a customer-care link. The launching
 * intent carries the license as a parcelable extra. The presenter is built from that extra, and
 * when it attaches it pushes the same data back through setCredential. onCreate reads the extra
 * directly only to set the title. Taps on the customer-care text go to the presenter.
 */
package com.norrino.pros.profile.credentials.license

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileCredentialsLicenseBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.SectionData

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ProfileCredentialsLicenseActivity : ProsBaseBottomNavPresenterActivity<ProfileCredentialsLicenseView, ProfileCredentialsLicensePresenter>(), ProfileCredentialsLicenseView {
    companion object {
        private const val DATA = "DATA"
        /**
         * Stores the license under DATA; both createPresenter and onCreate read it back from the
         * same key.
         */
        fun createIntent(context: Context, data: SectionData.Credentials.License) = Intent(context, ProfileCredentialsLicenseActivity::class.java)
            .putExtra(DATA, data)
    }

    override fun createView() = this
    override val innerContentViewLayoutId = R.layout.activity_profile_credentials_license

    // The inflated inner content is the first child of the base layout's container
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // This is resolved on first access, so it must not be touched before the base layout that
        // holds R.id.container has been set.
        ActivityProfileCredentialsLicenseBinding.bind(
            findViewById<ViewGroup>(R.id.container).getChildAt(0)
        )
    }

    override fun createPresenter(intent: Intent): ProfileCredentialsLicensePresenter {
        return PresenterFactory.getInstance().getProfileCredentialsLicensePresenter(this, intent.getParcelableExtra(DATA))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getParcelableExtra<SectionData.Credentials.License>(DATA)
        setTitle(data?.typeName)
        // The resource is filled with a lowercased "edit" word and the license word, then parsed
        // as legacy HTML so any markup in it renders.
        binding.callCustomerCareText.text = HtmlCompat.fromHtml(
            getString(
                R.string.profile_credentials_call_customer_care_with_phone,
                getString(R.string.edit).lowercase(Locale.getDefault()),
                getString(R.string.license)
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.callCustomerCareText.setOnClickListener {
            presenter.onCallCustomerCare()
        }
        showUpButton()
    }

    override fun setCredential(data: SectionData.Credentials.License?) {
        // Null data, or null fields, leave these views showing no text.
        binding.licenseNumber.text = data?.number
        binding.name.text = data?.name
        binding.state.text = data?.state
        binding.type.text = data?.typeName
        // The expiration date is only written when one is present, so otherwise the view keeps its
        // previous text. The value is parsed as an ISO 8601 string and shown as the full month
        // name, a zero-padded two-digit day and a four-digit year.
        data?.expirationDate?.let {
            binding.expiration.text = DateTime.parse(it).toString(DateTimeFormat.forPattern("MMMM dd, yyyy"))
        }

    }
}
