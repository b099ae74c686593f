/*
 * Shows the confirmation step after a lookup. The channel used and the contact info arrive as
 * extras and go straight into the presenter, which then fills the header, instruction, help and
 * link texts through FindAccountConfirmationView. The activity itself sets only the toolbar title,
 * from the failed-authentication flag copied over by FindAccountActivity. It forwards taps on the
 * link, help and back controls to the presenter.
 */
package com.norrino.pros.findaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.FindAccountConfirmationV2Binding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.di.PhoneProvider
import kotlin.LazyThreadSafetyMode.NONE

class FindAccountConfirmationActivity : ProsBasePresenterActivity<FindAccountConfirmationView, FindAccountConfirmationPresenter>(), FindAccountConfirmationView {
    // Binds to the layout already set as the activity's content view
    private val binding: FindAccountConfirmationV2Binding by lazy(NONE) {
        // Resolves child 0 of the content frame, so it must first be read after super.onCreate;
        // NONE means no locking.
        FindAccountConfirmationV2Binding.bind(
            findViewById<ViewGroup>(android.R.id.content)
                .getChildAt(0)
        )
    }

    companion object {
        /**
         * Private, so only createIntent writes these extras.
         */
        private const val CONTACT_INFO_ARGS = "CONTACT_INFO_ARGS"
        private const val USED_EMAIL_ARGS = "USED_EMAIL_ARGS"

        @JvmStatic
        fun createIntent(context: Context, usedEmail: Boolean, contactInfo: String): Intent {
            val intent = Intent(context, FindAccountConfirmationActivity::class.java)
            intent.putExtra(USED_EMAIL_ARGS, usedEmail)
            intent.putExtra(CONTACT_INFO_ARGS, contactInfo)
            return intent
        }
    }

    override fun createPresenter(intent: Intent): FindAccountConfirmationPresenter {
        // A missing boolean defaults to false, but a missing contact-info string throws at the !!
        // if the activity is started without createIntent. The phone provider is handed to the
        // presenter, which dials from callCustomerService.
        return PresenterFactory.getInstance().createDefaultFindAccountConfirmationPresenter(
            intent.getBooleanExtra(USED_EMAIL_ARGS, false),
            intent.getStringExtra(CONTACT_INFO_ARGS)!!,
            PhoneProvider.DefaultPhoneProvider(this)
        )
    }

    override fun createView(): FindAccountConfirmationView {
        return this
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.find_account_confirmation_v2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.backChevron.setOnClickListener { onBackPressed() }
        // The flag is present only when FindAccountActivity's extras were copied in; without it
        // the recover title shows.
        val toolbarTitle = if (intent.hasExtra(FindAccountActivity.COMM_AUTHENTICATION_FAILED_KEY) &&
            intent.getBooleanExtra(FindAccountActivity.COMM_AUTHENTICATION_FAILED_KEY, false)
        ) {
            getString(R.string.access_your_account)
        } else {
            getString(R.string.recover_your_account)
        }
        // Only the toolbar title is set here; loginHeader is filled by the presenter through
        // setHeaderText.
        binding.toolbar.title.text = toolbarTitle
        binding.confirmationLayout.findAccountConfirmationDidntreceiveLink.setOnClickListener {
            presenter.didNotReceiveLink()
            // Closing with finish skips onBackPressed, so presenter.onBackPressed and the
            // slide-back animation do not run on this path.
            finish()
        }
        binding.needHelp.setOnClickListener {
            presenter.callCustomerService()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var consumed = false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                consumed = true
            }
        }
        return consumed || super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
        // Unlike FindAccountActivity there is no task-root check, so back always takes the default
        // route.
        super.onBackPressed()
        overridePendingTransition(R.anim.in_left, R.anim.out_right)
    }

    override fun setHeaderText(text: String) {
        binding.loginHeader.text = text
    }

    override fun setInstructionText(text: CharSequence) {
        binding.confirmationLayout.findAccountConfirmationInstructions.text = text
    }

    override fun setNeedHelpText(text: CharSequence) {
        // textView5 is the view that shows the need-help text.
        binding.textView5.text = text
    }

    override fun setLinkText(text: String) {
        binding.confirmationLayout.findAccountConfirmationDidntreceiveLink.text = text
    }
}
