/*
 * Runs the password reset screen as the view half of a presenter pair. It decides from its launch
 * extras which of two intent-data shapes to build. It then creates the presenter through the
 * factory and lets that presenter drive the rest of the flow. The presenter calls back here to set
 * up the text and the terms-and-conditions controls, show error and progress dialogs, read the
 * password fields and the checkbox, and navigate away. The activity forwards clicks, checkbox
 * toggles and text edits back to the presenter. The two createIntent overloads write exactly the
 * extras that createPresenter reads.
 */
package com.norrino.pros.resetpassword

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityResetPasswordBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.findaccount.NewMembershipTipsActivity
import com.norrino.pros.findaccount.data.FindAccountDetails
import com.norrino.pros.login.LoginActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.engagement.DoNotShowOppLeadEngagementPromptOnNextScreen
import com.norrino.pros.resetpassword.mvp.ResetPasswordPresenter
import com.norrino.pros.resetpassword.mvp.ResetPasswordView
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible

/**
 * Screen where a user resets their password.
 *
 * Presenter intent data is built either from find-account details with a
 * password token, or from a login DTO.
 */
class ResetPasswordActivity
    : ProsBasePresenterActivity<ResetPasswordView, ResetPasswordPresenter>()
    , ResetPasswordView
    , DoNotShowOppLeadEngagementPromptOnNextScreen
{
  companion object {
    private const val LOGIN_DTO_KEY = "LOGIN_DTO_KEY"
    /** Used to initialize reset password from the Find Account Flow. */
    const val ACCOUNT_DETAILS_KEY = "ACCOUNT_DETAILS"
    /**
     * createPresenter checks only for this key to choose the find-account path, so any intent
     * carrying it must also carry ACCOUNT_DETAILS_KEY.
     */
    const val PASSWORD_TOKEN_KEY = "PASSWORD_TOKEN"

    /**
     * createPresenter reads this extra back with getSerializableExtra and a cast, so the DTO has
     * to be stored as a Serializable extra.
     */
    @JvmStatic
    fun createIntent(context: Context, loginDTO: SpLoginDTO): Intent =
        Intent(context, ResetPasswordActivity::class.java)
            .putExtra(LOGIN_DTO_KEY, loginDTO)
    /**
     * Both extras are required because createPresenter unwraps each with !!, and a missing one
     * throws at presenter creation.
     */
    @JvmStatic
    fun createIntent(context: Context, details: FindAccountDetails, passwordToken: String) : Intent =
        Intent(context, ResetPasswordActivity::class.java)
            .putExtra(ACCOUNT_DETAILS_KEY, details)
            .putExtra(PASSWORD_TOKEN_KEY, passwordToken)
  }

  // Binds to the layout the base class already inflated (the first child of the content frame)
  // rather than inflating a new one, so it must not be touched before the content view is set.
  // Lazy mode NONE does no locking, so only access it from the main thread.
  private val binding: ActivityResetPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityResetPasswordBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
  }


  override fun createPresenter(intent: Intent): ResetPasswordPresenter {
    val data: ResetPasswordPresenter.IntentData
        = if (intent.hasExtra(PASSWORD_TOKEN_KEY)) {
      ResetPasswordPresenter.PasswordIntentData(
          intent.getParcelableExtra(ACCOUNT_DETAILS_KEY)!!
          , intent.getStringExtra(PASSWORD_TOKEN_KEY)!!
      )
    } else {
      // An intent with neither extra makes this cast of null to a non-null type throw.
      val dto = intent.getSerializableExtra(LOGIN_DTO_KEY) as SpLoginDTO
      ResetPasswordPresenter.LoginIntentData(dto)
    }
    return PresenterFactory.getInstance()
        .getResetPasswordPresenter(data, ContextResourceProvider(this))
  }

  override fun createView(): ResetPasswordView {
    return this
  }

  override fun getContentViewLayoutId(): Int = R.layout.activity_reset_password

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Blanks the action bar title and shows the up arrow, whose clicks reach onOptionsItemSelected
    // as android.R.id.home.
    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.title = ""
      actionBar.setDisplayHomeAsUpEnabled(true)
    }
    findViewById<TextView>(R.id.login_header).setText(R.string.reset_pw_heading)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when(item.itemId) {
      android.R.id.home -> {
        // Up navigation is handed to the presenter instead of the default handling, and returning
        // true marks the event as consumed.
        presenter.onHomeButtonClicked()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  // Called by the presenter once its data is ready. When explicitTermsAndConditions is true it
  // shows the checkbox layout, hooks both password fields so the presenter re-checks button state
  // after every edit, and starts with submit disabled. Otherwise only the plain terms text is
  // shown and the button's enabled state is left untouched. For example, maxPasswordLength 20 is
  // formatted into the instructions string.
  override fun setUpText(
      maxPasswordLength: Int, username: String, explicitTermsAndConditions: Boolean) {
    binding.resetPwInstructions.text =
        getString(R.string.reset_pw_instructions_formatstr, maxPasswordLength)
    binding.usernameTextView.text =
        getString(R.string.reset_pw_username_formatstr, username)
    // The color int is passed as a format argument into the HTML strings below, so the link is
    // drawn in this color.
    val linkColor: Int = resources.getColor(R.color.link_color)

    if (explicitTermsAndConditions) {
      binding.resetPwMustAcceptTsAndCsLayout.visible()
      binding.resetPwRegularTsAndCsText.gone()
      val mustAcceptHtml = getString(R.string.reset_pw_tc_must_accept, linkColor)
      binding.resetPwMustAcceptTsAndCsText.text = HtmlCompat.fromHtml(mustAcceptHtml, 0)
      binding.resetPwMustAcceptTsAndCsText.setOnClickListener {
        presenter.onTermsAndConditionsLinkClicked()
      }
      binding.resetPwMustAcceptTsAndCsCheckbox.setOnCheckedChangeListener { _, isChecked ->
        presenter.onTermsAndConditionsCheckChanged(isChecked)
      }
      binding.resetPwEnterPassword.afterTextChanged { presenter.checkUpdateButtonEnabled() }
      binding.resetPwConfirmPassword.afterTextChanged { presenter.checkUpdateButtonEnabled() }
      // Submit stays disabled until the presenter calls setUpdatePasswordButtonEnabled after a
      // checkbox or text change.
      binding.resetPwSubmitButton.isEnabled = false

    } else {
      binding.resetPwMustAcceptTsAndCsLayout.gone()
      binding.resetPwRegularTsAndCsText.visible()
      val regularAcceptHtml = getString(R.string.reset_pw_tc, linkColor)
      binding.resetPwRegularTsAndCsText.text = HtmlCompat.fromHtml(regularAcceptHtml, 0)
      binding.resetPwRegularTsAndCsText.setOnClickListener {
        presenter.onTermsAndConditionsLinkClicked()
      }
    }
    // Wired in both branches; validation is done in the presenter, which answers through the error
    // dialog methods below.
    binding.resetPwSubmitButton.setOnClickListener {
      presenter.validateAndSubmit()
    }
  }

  override fun showTermsAndConditions() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.reset_pw_tc_uri))))
  }

  override fun setTermsChecked(checked: Boolean) {
    binding.resetPwMustAcceptTsAndCsCheckbox.isChecked = checked
  }

  // Reads the checkbox even when its layout is gone, which happens in the non-explicit case.
  override fun isTermsChecked(): Boolean = binding.resetPwMustAcceptTsAndCsCheckbox.isChecked

  override fun showTermsAndConditionsErrorDialog() {
    showErrorDialog("", getString(R.string.reset_pw_error_accept_tc), null)

  }

  override fun showMustEnterPasswordsErrorDialog() {
    showErrorDialog("", getString(R.string.reset_pw_error_empty), null)
  }

  override fun showPasswordsMustMatchErrorDialog() {
    showErrorDialog("", getString(R.string.reset_pw_error_match), null)

  }

  override fun showWrongKindOfAccountErrorDialog() {
    showErrorDialog("", getString(R.string.reset_pw_error_consumer_login), null)

  }

  override fun showResponseErrorDialog(responseMessage: String) {
    showErrorDialog("", responseMessage, null)
  }

  override fun showPasswordResetInProgress() {
    showLoadingDialog(getString(R.string.reset_pw_in_progress))
  }

  override fun dismissPasswordResetProgress() {
    dismissLoadingDialog()
  }

  override fun getPasswordText(): String = binding.resetPwEnterPassword.text.toString()

  override fun getConfirmPasswordText(): String = binding.resetPwConfirmPassword.text.toString()

  override fun setUpdatePasswordButtonEnabled(enabled: Boolean) {
    binding.resetPwSubmitButton.isEnabled = enabled
  }

  override fun navigateToNewMemberTips() {
    // Finishing removes this screen from the back stack once the reset is done.
    startActivity(Intent(this, NewMembershipTipsActivity::class.java))
    finish()
  }

  override fun navigateToPipeline() {
    startActivity(RoutingActivity.createIntent(this))
    finish()
  }

  override fun navigateToLogIn() {
    // Unlike the other two navigations, this one leaves the activity running.
    startActivity(LoginActivity.createFreshStartIntent(this))
  }
}
