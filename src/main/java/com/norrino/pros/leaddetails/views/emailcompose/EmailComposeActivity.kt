/*
 * Hosts the email compose screen for a lead, starting either from a supplied template or from a
 * reply template built from an earlier lead activity. onCreate reads the extras, builds the
 * template, obtains a presenter from the factory and has it fill the To, subject and body fields.
 * The view also keeps the send menu item visible only while both trimmed subject and body are
 * non-empty, checking on focus loss and text changes. Sending trims both fields, shows a loading
 * dialog and hands off to the presenter. The presenter then calls back to dismiss the dialog and
 * show a success or error dialog.
 */
package com.norrino.pros.leaddetails.views.emailcompose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.norrino.pros.R
import com.norrino.pros.activities.ProsBaseActivity
import com.norrino.pros.data.CommMessage
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityEmailComposeBinding
import com.norrino.pros.leaddetails.views.factory.LeadDetailsViewPresenterFactory
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.StubTextWatcher
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.kotlinextensions.hideSoftKeyboard
import com.norrino.pros.utilities.kotlinextensions.visibleIf

import kotlin.LazyThreadSafetyMode

class EmailComposeActivity : ProsBaseActivity(), EmailComposeView {

  companion object {

    /**
     * Intent extra keys; TEMPLATE_EXTRA and LEAD_ACTIVITY are alternatives, and onCreate needs one
     * of them.
     */
    private const val LEAD_EXTRA = "LEAD_EXTRA"
    private const val LEAD_ACTIVITY = "LEAD_ACTIVITY"
    private const val TEMPLATE_EXTRA = "TEMPLATE_EXTRA"

    fun createIntent(context: Context, lead: SpLead, template: CommTemplate) =
      Intent(context, EmailComposeActivity::class.java)
        .putExtra(LEAD_EXTRA, lead)
        .putExtra(TEMPLATE_EXTRA, template)

    /**
     * Reply variant: no template is passed, so onCreate builds one that quotes this activity.
     */
    fun createIntent(context: Context,lead: SpLead, replyToMessage: LeadActivity) =
        Intent(context, EmailComposeActivity::class.java)
            .putExtra(LEAD_EXTRA, lead)
            .putExtra(LEAD_ACTIVITY, replyToMessage)
  }

  //region View Binding
  private val binding: ActivityEmailComposeBinding by lazy(LazyThreadSafetyMode.NONE) {
    // Binds the first child of the content frame, so the layout must already be set before first
    // access; NONE means no locking, so use it from the main thread only.
    ActivityEmailComposeBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
  }
  //endregion

  //region Properties
  private lateinit var emailMessageMenuItem: MenuItem
  /**
   * Both are assigned in onCreate and must be set before any menu or lifecycle callback uses them.
   */
  private lateinit var presenter: EmailComposeViewPresenter
  private lateinit var lead: SpLead
  //endregion

  //region Lifecycle
  override fun getContentViewLayoutId(): Int = R.layout.activity_email_compose

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // A missing lead extra makes this non-null cast throw.
    lead = intent.getSerializableExtra(LEAD_EXTRA) as SpLead
    // Falls back to the reply path only when no template extra is present; then LEAD_ACTIVITY must
    // exist or the cast throws.
    val template = (intent.getParcelableExtra<CommTemplate>(TEMPLATE_EXTRA) ?:
    with((intent.getSerializableExtra(LEAD_ACTIVITY) as LeadActivity)) {
      val sendReplyToDetails = StringBuffer("\n\n")
          .append("--------------------").appendLine()
      // The name is rendered last-first only when the display preference equals "last_first".
      val leadNameText = Utility.createLeadNameText(ManagerFactory.Util.getInstance().nameDisplayPreference == "last_first", lead.consumerFirstName, lead.consumerLastName)
      val date = ManagerFactory.Util.getInstance().dateUtility.formatShortDateAndTime(this.createDate)
      // The reply body is two blank lines, a divider, From, Sent and Subject lines, a blank line,
      // then the original message, and the subject gets a "RE: " prefix.
      CommTemplate.PresetTemplates.composeNewEmail(lead.serviceRequestId,
          CommMessage("RE: ${subject}",sendReplyToDetails.append("From: $leadNameText")
              .appendLine()
              .append("Sent: $date")
              .appendLine()
              .append("Subject: $subject")
              .appendLine()
              .appendLine()
              .append(message).toString()))
        }
       )
    // The activity passes itself as the view, so the presenter's callbacks land in the overrides
    // below.
    presenter = LeadDetailsViewPresenterFactory.Holder.getInstance().createEmailComposeViewPresenter(template, lead, this)
    presenter.bindTemplateDataToView()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.send_email_menu, menu)
    return true
  }

  /**
   * Listeners are attached here, once the binding is usable, and each run adds another text
   * watcher to both fields.
   */
  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    with(binding) {
      subject.onFocusChangeListener = emailFocusChangeListener
      subject.addTextChangedListener(emailTextWatcher)
      message.onFocusChangeListener = emailFocusChangeListener
      message.addTextChangedListener(emailTextWatcher)
    }
    // Must be assigned before updateMenuBar, since enableSendMenuItem and disableSendMenuItem
    // dereference it.
    emailMessageMenuItem = menu.findItem(R.id.email_message)
    presenter.updateMenuBar()
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    // Falls through to super after sending, so the base class also sees the selection.
    if (item.itemId == R.id.email_message) {
      onClickSend()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Each access of this getter builds a new listener instance.
   */
  private val emailFocusChangeListener: View.OnFocusChangeListener
    get() = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        flagEmailErrors()
      }
    }

  private val emailTextWatcher: TextWatcher
    get() = object : StubTextWatcher {
      // Both callbacks re-run the same check, so any keystroke updates the error label and send
      // item.
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        flagEmailErrors()
      }

      override fun afterTextChanged(editable: Editable) {
        flagEmailErrors()
      }
    }


  override fun enableSendMenuItem() {
    emailMessageMenuItem.isVisible = true
  }

  override fun disableSendMenuItem() {
    emailMessageMenuItem.isVisible = false
  }

  private fun onClickSend() {
    hideSoftKeyboard()
    showLoadingDialog("Sending email" )
    // Text is trimmed, so whitespace-only input reaches the presenter as an empty string.
    presenter.userClickedSendEmail(binding.subject.text.toString().trim(), binding.message.text.toString().trim());
  }

  /**
   * Example: subject "   " and body "Hi" trims the subject to empty, so the subject error shows
   * and send is hidden.
   */
  private fun flagEmailErrors() {
    with(binding) {
      subjectError.visibleIf(subject.text.toString().trim().isEmpty())
      if (message.text.toString().trim().isNotEmpty() && subject.text.toString().trim().isNotEmpty()) {
        enableSendMenuItem()
      } else {
        disableSendMenuItem()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The presenter's onViewCreated is driven from onResume, so its screen metric fires on every
    // return to this screen.
    presenter.onViewCreated()
  }

  override fun onPause() {
    presenter.onViewPaused()
    super.onPause()
  }

  override fun onDestroy() {
    presenter.onViewDestroyed()
    super.onDestroy()
  }

  override fun setSubject(subject: String) {
    binding.subject.setText(subject)
  }

  override fun setBody(body: String) {
    // The cursor is moved to the start before the body text is replaced.
    binding.message.setSelection(0)
    binding.message.setText(body)
  }

  override fun setTo(to: String) {
    binding.emailTo.setText(to)
  }

  override fun emailSentSuccessfully() {
    dismissLoadingDialog()
    // The result and finish happen in the dialog callback, so the caller gets RESULT_OK only after
    // the user acts on the dialog.
    showAlertDialog(getString(R.string.email_compose_sent_success_title), getString(R.string.email_compose_sent_success), {
      setResult(RESULT_OK)
      finish()
    })
  }

  override fun emailSentFailed() {
    dismissLoadingDialog()
    // The screen stays open with the typed text intact, so the user can try sending again.
    showErrorDialog(R.string.email_compose_send_error_title, R.string.email_compose_send_error_message)
  }
  //endregion
}
