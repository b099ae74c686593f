/*
 * Shows the contact-us screen. It gets its presenter from PresenterFactory, registers itself as
 * the view, and in onCreate wires the two support rows to presenter actions. Through the view
 * interface, bindData fills in the device details, and callCustomerSupport and
 * startFeedbackEmailActivity do the actual dialing and email launch. Click handling stays in the
 * presenter, and navigation stays in the activity.
 */
package com.norrino.pros.settings.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityHelpBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.di.PhoneProvider
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class HelpActivity : ProsBaseBottomNavPresenterActivity<HelpView, HelpPresenter>(), HelpView {
    // The inner content layout is inflated as the first child of the container view
    private val binding: ActivityHelpBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved lazily on first use in onCreate, after super.onCreate; NONE skips locking, so
        // it must only be touched from the UI thread.
        ActivityHelpBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }
    /**
     * Created at construction with this activity as context; it is only used when the support row
     * is clicked.
     */
    private val phoneProvider = PhoneProvider.DefaultPhoneProvider(this)
    override val innerContentViewLayoutId: Int
        get() = R.layout.activity_help

    override fun createPresenter(intent: Intent): HelpPresenter {
        return PresenterFactory.getInstance().getHelpPresenter()
    }

    override fun createView(): HelpView {
        return this
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        binding.callCustomerSupportContainer.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.callCustomerSupport() })
        binding.feedbackContainer.setOnClickListener(View.OnClickListener { view: View? -> presenter!!.startFeedbackEmailActivity() })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        // Home is the up arrow enabled by showUpButton; it acts as back and returns true to
        // consume the event.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun startFeedbackEmailActivity() {
        val emailIntent: Intent = Intent(Intent.ACTION_SEND)
        emailIntent.setType("text/plain")
        // EXTRA_EMAIL takes a string array of recipients; the chooser lets the user pick a mail
        // app each time.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(getString(R.string.feedback_email_recipient)))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_email_subject))
        emailIntent.putExtra(Intent.EXTRA_TEXT, Utility.buildFeedbackEmailMessage(this))
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)))
    }

    override fun callCustomerSupport() {
        phoneProvider.dialNeedHelpContactUs()
    }

    override fun bindData(manufacturer: String, model: String, carrier: String, accountNumber: String, osVersion: String, appVersion: String) {
        // Device type joins manufacturer and model with one space, e.g. "M" and "7" become "M 7".
        binding.deviceTypeText.setText(manufacturer + " " + model)
        binding.carrierText.setText(carrier)
        binding.accountNumberText.setText(accountNumber)
        binding.osVersionText.setText(osVersion)
        binding.appVersionText.setText(appVersion)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write HelpActivity.createIntent(context).
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, HelpActivity::class.java)
        }
    }
}
