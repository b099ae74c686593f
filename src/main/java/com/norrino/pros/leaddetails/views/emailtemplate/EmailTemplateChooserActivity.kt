/*
 * Shows the email options for one lead, passed in as a serialized SpLead extra, and lets the
 * presenter drive the screen through the EmailTemplateChooserView callbacks. On every resume the
 * presenter is restarted and asked to load templates while a loading dialog shows. Either the
 * populate callback or the error callback dismisses that dialog and installs a fresh adapter. The
 * remaining callbacks copy the lead's address, hand off to an external mail app, open
 * EmailComposeActivity with a chosen template, or show a template message bottom sheet; the two
 * hand-offs finish this screen first.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import com.norrino.pros.activities.ProsBaseActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityEmailTemplateChooserBinding
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeActivity
import com.norrino.pros.leaddetails.views.model.EmailTemplate
import com.norrino.pros.messaging.template.view.TemplateMessageBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Premade comm templates are loaded in and displayed
 * Main action is to open the template in the EmailComposeActivity to allow users to pre-fill template details
 * The rest of the context rows will be used to open another app on the user's device
 * Email copy to paste on their own app
 */
@AndroidEntryPoint(ProsBaseActivity::class)
class EmailTemplateChooserActivity :
    Hilt_EmailTemplateChooserActivity(),
    EmailTemplateChooserView {

    companion object {
        private const val LEAD_KEY = "lead"

        @JvmStatic
        fun createIntent(context: Context, lead: SpLead): Intent {
            val intent = Intent(context, EmailTemplateChooserActivity::class.java)
            intent.putExtra(LEAD_KEY, lead)
            return intent
        }
    }

    @Inject
    internal lateinit var presenterFactory: DefaultEmailTemplateChooserViewPresenter.Factory

    private lateinit var binding: ActivityEmailTemplateChooserBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_email_template_chooser

    /**
     * Created on first use, which happens in onCreate when the intent is available. API 33 and
     * later use the typed lookup; older versions use the untyped one with a cast, and both fail if
     * the extra is missing or is not an SpLead.
     */
    private val presenter: EmailTemplateChooserViewPresenter by lazy {
        @Suppress("DEPRECATION")
        presenterFactory.create(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(LEAD_KEY, SpLead::class.java)!!
            } else {
                intent.getSerializableExtra(LEAD_KEY) as SpLead
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailTemplateChooserBinding.bind(findViewById(R.id.email_chooser_root_view))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter.attachView(this)

        // The suspending check runs in the activity's lifecycle scope, so the insight box is shown
        // or hidden only after it returns, and the work is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            binding.templateFeatureInsightBox.isVisible =
                presenter.isEmailToMessageThreadRedirectEnabled()
        }

        binding.emailTemplateRv.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just once, so returning to this screen reloads the templates;
        // the loading dialog stays up until one of the two list callbacks below dismisses it.
        presenter.onViewCreated()
        showLoadingDialog("Loading email templates...")
        presenter.loadEmailTemplates()
    }

    override fun onPause() {
        presenter.onViewPaused()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun populateEmailTemplateChooserRV(emailTemplateList: List<EmailTemplate>) {
        dismissLoadingDialog()
        val rvAdapter = EmailTemplateChooserRecyclerViewAdapter(emailTemplateList, presenter)
        binding.emailTemplateRv.adapter = rvAdapter
    }

    /**
     * Still shows whatever list the presenter supplies on failure, then puts an error dialog over
     * it.
     */
    override fun showEmailTemplateLoadError(emailTemplateList: List<EmailTemplate>) {
        dismissLoadingDialog()
        val rvAdapter = EmailTemplateChooserRecyclerViewAdapter(emailTemplateList, presenter)
        binding.emailTemplateRv.adapter = rvAdapter
        showErrorDialog(R.string.email_template_load_error_title, R.string.email_template_load_error_message)
    }

    override fun copyEmailAddressToClipboard(lead: SpLead) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText("${lead.leadId}_emailaddress", lead.consumerEmailForDisplay)
        clipboard.setPrimaryClip(clip)
        // The error dialog helper is reused here to show the copy confirmation with its own title
        // and message.
        showErrorDialog(R.string.copy_email_address_dialog_title, R.string.copy_email_address_dialog_message)
    }

    override fun startExternalEmailIntent(lead: SpLead) {
        // The screen is finished before the chooser starts, so backing out of the mail app returns
        // to the previous screen rather than to this list.
        finish()
        val emailIntent =
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:" + lead.consumerEmailForDisplay)
                putExtra(Intent.EXTRA_EMAIL, lead.consumerEmailForDisplay)
            }

        startActivity(Intent.createChooser(emailIntent, "Send mail"))
    }

    override fun startEmailComposeActivity(
        lead: SpLead,
        template: CommTemplate,
    ) {
        finish()
        startActivity(
            EmailComposeActivity.createIntent(context = this, lead = lead, template = template)
                .apply {
                    // Passes this activity's result target on to the compose screen, so whatever
                    // started the chooser receives the compose screen's result directly while this
                    // activity finishes above.
                    flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                },
        )
    }

    override fun openComposeTemplateMessageDialog(
        lead: SpLead,
        template: CommTemplate,
    ) {
        TemplateMessageBottomSheetDialog.show(supportFragmentManager, template, lead)
    }
}
