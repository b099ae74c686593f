/*
 * Shows the help interview menu of support topics. onCreate runs the presenter's credit and ads
 * checks and sends every row click to the presenter. The navigation methods below open
 * HelpInterviewSubActivity with one topic type each, the help center in an external browser, or
 * the link-a-business page in WebViewActivity. Show and hide callbacks control the request-credit
 * and link-a-business rows, and those rows get click listeners only in their show callbacks.
 */
package com.norrino.pros.settings.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityHelpInterviewBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class HelpInterviewActivity : ProsBaseBottomNavPresenterActivity<HelpInterviewView, HelpInterviewPresenter>(), HelpInterviewView {
    // The inner content layout is inflated as the first child of the container view
    private val binding: ActivityHelpInterviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Bound lazily so the lookup waits until first use after super.onCreate; NONE skips
        // locking, so only the UI thread may touch it.
        ActivityHelpInterviewBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }
    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_help_interview

    override fun createPresenter(intent: Intent): HelpInterviewPresenter {
        return PresenterFactory.getInstance().getHelpInterviewPresenter()
    }

    override fun createView(): HelpInterviewView {
        return this
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        // The checks run before the row listeners are set; the two conditional rows get their
        // listeners only when a show callback runs, not here.
        presenter!!.checkForUserAttributeBlockCredits()
        presenter!!.checkForAdsUser()
        binding.helpGetBillingHelp.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.getBillingHelp() })
        binding.helpPauseLeads.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.pauseLeads() })
        binding.helpAdjustMembership.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.adjustMembership() })
        binding.helpReportBug.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.reportBug() })
        binding.helpRequestFeature.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.requestFeature() })
        binding.helpCenterButton.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.helpCenterClicked() })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun requestCredit() {
        // Each topic method differs only in the HelpInterviewSubActivityType passed to
        // createIntent.
        val intent: Intent = HelpInterviewSubActivity.createIntent(this, HelpInterviewSubActivity.HelpInterviewSubActivityType.REQUEST_CREDIT)
        startActivity(intent)
    }

    override fun getBillingHelp() {
        val intent: Intent = HelpInterviewSubActivity.createIntent(this, HelpInterviewSubActivity.HelpInterviewSubActivityType.GET_BILLING_HELP)
        startActivity(intent)
    }

    override fun pauseLeads() {
        val intent: Intent = HelpInterviewSubActivity.createIntent(this, HelpInterviewSubActivity.HelpInterviewSubActivityType.PAUSE_LEADS)
        startActivity(intent)
    }

    override fun adjustMembership() {
        val intent: Intent = HelpInterviewSubActivity.createIntent(this, HelpInterviewSubActivity.HelpInterviewSubActivityType.ADJUST_MEMBERSHIP)
        startActivity(intent)
    }

    override fun reportBug() {
        val intent: Intent = HelpInterviewSubActivity.createIntent(this, HelpInterviewSubActivity.HelpInterviewSubActivityType.REPORT_BUG)
        startActivity(intent)
    }

    override fun requestFeature() {
        val intent: Intent = HelpInterviewSubActivity.createIntent(this, HelpInterviewSubActivity.HelpInterviewSubActivityType.REQUEST_FEATURE)
        startActivity(intent)
    }

    override fun navigateToHelpCenter() {
        // ACTION_VIEW with the help center URI lets the system open it outside the app; afterwards
        // the presenter is told through onLoadProHelpCenterScreenEvent.
        val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(HELP_CENTER_URL))
        startActivity(browserIntent)
        presenter!!.onLoadProHelpCenterScreenEvent()
    }

    override fun showHelpRequestCredit() {
        // Only attaches the click listener; unlike showLinkABusiness it sets no visibility, so the
        // row keeps whatever visibility it already has.
        binding.helpRequestCredit.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.requestCredit() })
    }

    override fun hideHelpRequestCredit() {
        // Both the row and its divider are hidden so no stray separator is left behind.
        binding.helpRequestCredit.gone()
        binding.helpRequestCreditDivider.gone()
    }

    override fun showLinkABusiness() {
        binding.helpLinkABusiness.setVisibility(View.VISIBLE)
        binding.helpLinkABusinessDivider.setVisibility(View.VISIBLE)
        // The listener is attached on show, so the row responds to clicks only after this runs.
        binding.helpLinkABusiness.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.helpLinkABusinessClicked() })
    }

    override fun hideLinkABusiness() {
        binding.helpLinkABusiness.setVisibility(View.GONE)
        binding.helpLinkABusinessDivider.setVisibility(View.GONE)
    }

    override fun navigateToIntercomLinkBizWebView() {
        val intercomUrl = getString(R.string.intercom_link_a_business)
        // The page URL comes from a string resource and opens inside the app in WebViewActivity
        // with a fixed title, unlike the help center.
        startActivity(WebViewActivity.createIntent(this, "Link a business", intercomUrl))
    }

    companion object {
        /**
         * Public const so it can be referenced outside this class; it is parsed as a Uri in
         * navigateToHelpCenter.
         */
        const val HELP_CENTER_URL: String = "https://help-center.example"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, HelpInterviewActivity::class.java)
        }
    }
}
