/*
 * Runs the account-recovery entry screen, where a user submits an email address or a phone number.
 * The activity forwards clicks and trimmed input to a presenter obtained from PresenterFactory,
 * and renders whatever that presenter asks for through FindAccountView. onCreate wires the
 * listeners and picks the starting form from the presenter's test flag. When the intent carries
 * the failed-authentication flag, onCreate also shows an error dialog at once. A successful lookup
 * opens FindAccountConfirmationActivity, which receives this intent's extras so it can show the
 * same title.
 */
package com.norrino.pros.findaccount

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.FindAccountBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.hideSoftKeyboard
import com.norrino.pros.utilities.kotlinextensions.visibleIf
import kotlin.LazyThreadSafetyMode.NONE

class FindAccountActivity :
  ProsBasePresenterActivity<FindAccountView, FindAccountPresenter>(), FindAccountView {

  // Binds to the layout already set as the activity's content view
  private val binding by lazy(NONE) {
    // NONE skips synchronization, so the binding is read only from the main thread. Because it
    // resolves child 0 of the content frame, the first access must come after the content view
    // exists, as in onCreate after super.onCreate.
    FindAccountBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
  }

  /**
   * Held so that onDestroy can dismiss a dialog that is still showing.
   */
  private var progressDialog: ProgressDialog? = null
  private val phoneProvider = PhoneProvider.DefaultPhoneProvider(this)

  companion object {
    // Public because FindAccountConfirmationActivity reads the same key from the extras copied
    // over in navigateToFindAccountConfirmation.
    const val COMM_AUTHENTICATION_FAILED_KEY = "COMM_AUTHENTICATION_FAILED_KEY"

    @JvmStatic
    fun createIntent(context: Context, commAuthenticationFailed: Boolean): Intent {
      return Intent(context, FindAccountActivity::class.java)
        .putExtra(COMM_AUTHENTICATION_FAILED_KEY, commAuthenticationFailed)
    }
  }

  override fun createPresenter(intent: Intent): FindAccountPresenter {
    return PresenterFactory.getInstance().createFindAccountPresenter()
  }

  override fun getContentViewLayoutId(): Int = R.layout.find_account

  override fun createView(): FindAccountView = this

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.toolbar.backChevron.setOnClickListener { onBackPressed() }
    // The access title is used only when the extra is present and true; a missing or false extra
    // gives the recover title.
    val toolbarTitle = if (intent.hasExtra(COMM_AUTHENTICATION_FAILED_KEY) &&
      intent.getBooleanExtra(COMM_AUTHENTICATION_FAILED_KEY, false)
    ) {
      getString(R.string.access_your_account)
    } else {
      getString(R.string.recover_your_account)
    }
    binding.loginHeader.text = toolbarTitle
    binding.toolbar.title.text = toolbarTitle
    binding.usePhoneLayout.useEmailLink.setOnClickListener {
      presenter.useEmailInstead()
    }
    binding.useEmailLayout.useTextLink.setOnClickListener {
      presenter.usePhoneNumberInstead()
    }
    binding.useEmailLayout.emailNextBtn.setOnClickListener {
      // Trimmed, so surrounding whitespace never reaches the presenter.
      val email = binding.useEmailLayout.emailAddressEt.text.toString().trim()
      presenter.findAccountViaEmail(email)
    }
    binding.usePhoneLayout.mobileNextBtn.setOnClickListener {
      val phoneNumber = binding.usePhoneLayout.mobilePhoneEt.text.toString().trim()
      presenter.findAccountViaPhoneNumber(phoneNumber)
    }
    binding.needHelp.setOnClickListener {
      phoneProvider.dialNeedHelpContactUs()
    }
    // With the test flag on, only the email form shows and its link to the phone form is hidden;
    // otherwise the phone form shows first and the link stays available.
    if (presenter.unifiedAccountRecoveryTestEnabled()) {
      toggleLayout(true, false)
      binding.useEmailLayout.useTextLink.visibility = View.GONE
    } else {
      toggleLayout(false, true)
      binding.useEmailLayout.useTextLink.visibility = View.VISIBLE
    }
    // Runs after the listeners and layout are set, so the dialog appears over a fully prepared
    // screen.
    if (intent.getBooleanExtra(COMM_AUTHENTICATION_FAILED_KEY, false)) {
      val comAuthMessage = getString(R.string.comm_auth_failed_message)
      showErrorDialog(comAuthMessage)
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
    // Only the home/up item is consumed here; every other item falls through to the base class.
    return consumed || super.onOptionsItemSelected(item)
  }

  /**
   * The presenter hears about the back press first. When nothing sits below this activity in its
   * task, a plain back would leave the task, so RoutingActivity is started and this one is
   * finished instead.
   */
  override fun onBackPressed() {
    presenter.onBackPressed()
    if (isTaskRoot) {
      startActivity(RoutingActivity.createIntent(this))
      finish()
    } else {
      super.onBackPressed()
    }
    // Applies the slide-back animation in both branches.
    overridePendingTransition(R.anim.in_left, R.anim.out_right)
  }

  override fun toggleLayout(showEmailAddressLayout: Boolean, showPhoneLayout: Boolean) {
    binding.useEmailLayout.root.visibleIf(showEmailAddressLayout)
    binding.usePhoneLayout.root.visibleIf(showPhoneLayout)
  }

  override fun onPause() {
    dismissErrorDialog()
    super.onPause()
  }

  override fun onDestroy() {
    // Nulling the field drops the reference to the dialog, which holds this activity as its
    // context.
    progressDialog?.dismiss()
    progressDialog = null
    super.onDestroy()
  }
  override fun showProgressDialog() {
    hideSoftKeyboard()
    // Indeterminate and not cancelable, so the user cannot dismiss it; only dismissProgressDialog
    // or onDestroy closes it.
    progressDialog = ProgressDialog.show(
      this, "", getString(R.string.find_account_loading_message), true, false
    )
  }

  override fun dismissProgressDialog() {
    progressDialog?.dismiss()
  }

  override fun showErrorDialog(message: String) {
    hideSoftKeyboard()
    showAlertDialog("", message, null)
  }

  override fun dismissErrorDialog() {
    dismissAlertDialog()
  }

  override fun navigateToFindAccountConfirmation(usingEmail: Boolean, contactInfo: String) {
    val intent = FindAccountConfirmationActivity.createIntent(this, usingEmail, contactInfo)
    // Adds this screen's extras, including the failed-authentication flag, alongside the two
    // extras set by createIntent.
    intent.putExtras(this.intent)
    startActivity(intent)
    overridePendingTransition(R.anim.in_right, R.anim.out_left)
  }

  override fun setPhoneFilter(filter: InputFilter) {
    // Replaces the whole filter array, so this is the only filter on the field.
    binding.usePhoneLayout.mobilePhoneEt.filters = arrayOf(filter)
  }
}
