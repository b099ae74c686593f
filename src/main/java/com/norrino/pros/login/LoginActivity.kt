/*
 * Runs the login screen as the view half of a presenter pair. The presenter is built using the
 * launching intent's value-proposition flag. The login button and the keyboard Done/Enter key pass
 * the typed username and password to it. It calls back through the LoginView methods to show
 * progress, show errors or navigate. One progress dialog reference is shared by the show and hide
 * methods and is dismissed before any alert and in onDestroy. onResume reads one-shot error flags
 * from the intent, removes them and shows at most one dialog; the companion builds the intents
 * that carry those flags.
 */
package com.norrino.pros.login

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.LoginFragmentBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.dialogs.GenericAlertDialog
import com.norrino.pros.findaccount.FindAccountActivity
import com.norrino.pros.login.handy.HandyActivity
import com.norrino.pros.login.valueproposition.LoginValuePropositionActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.engagement.DoNotShowOppLeadEngagementPromptOnNextScreen
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.hideSoftKeyboard as hideActivitySoftKeyboard
import timber.log.Timber

class LoginActivity : ProsBasePresenterActivity<LoginView, LoginPresenter>(), LoginView,
    DoNotShowOppLeadEngagementPromptOnNextScreen {
    /**
     * The progress dialog now held, or null; showLogInProgress replaces it and
     * dismissProgressDialog clears it.
     */
    private var progressDialog: ProgressDialog? = null

    // Binds the first child of the content frame, i.e. the inflated activity layout
    private val binding: LoginFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        // No lock is used because only the UI thread touches this. The result is cached on first
        // access, so the first read has to come after the layout is in the content frame.
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            .let(LoginFragmentBinding::bind)
    }

    /**
     * Built with this activity at construction; only the need-help click uses it.
     */
    private val phoneProvider: PhoneProvider.DefaultPhoneProvider = PhoneProvider.DefaultPhoneProvider(this)

    /**
     * Read from the intent on each access; false when the extra is absent.
     */
    private val isFromValuePropositionPage: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_FROM_VALUE_PROPOSITION_PAGE, false)

    /**
     * The intent parameter is not read; the flag comes from the activity's own intent through
     * isFromValuePropositionPage.
     */
    override fun createPresenter(intent: Intent): LoginPresenter {
        return PresenterFactory.getInstance().getNewLoginPresenter(
            ContextResourceProvider(this),
            isFromValuePropositionPage
        )
    }

    override fun createView(): LoginView {
        // Focuses the username field and asks for a visible soft keyboard, so typing can start at
        // once.
        binding.usernameEditText.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return this
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_login
    }

    /**
     * super is not called, so back does not finish the activity here; it does nothing when the
     * presenter is null.
     */
    override fun onBackPressed() {
        presenter?.onUpButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            // Both fields are read at click time, so the presenter gets whatever text is current.
            loginButton.setOnClickListener {
                presenter?.onLogInButtonClicked(
                    usernameEditText.text.toString(),
                    passwordEditText.text.toString()
                )
            }
            findAccountLinkTextView.setOnClickListener { presenter?.onFindAccountClicked() }
            needHelp.setOnClickListener {
                phoneProvider.dialNeedHelpContactUs()
            }
            // Opens the account-creation URL from resources in whatever app handles ACTION_VIEW,
            // without the presenter.
            createAccountButton.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        getString(R.string.login_spa_cta_url).toUri()
                    )
                )
            }
            // Done from the IME, or a hardware Enter key-down, clicks login. Checking ACTION_DOWN
            // stops one Enter press from firing twice. For example, the Enter key-up returns
            // false, so that event is not consumed.
            passwordEditText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                ) {
                    loginButton.performClick()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun launchSpaEnrollmentWebPage(uri: String) {
        startActivity(Intent(Intent.ACTION_VIEW, uri.toUri()))
        overridePendingTransition(R.anim.in_right, R.anim.out_left)
    }

    override fun hideSoftKeyboard() {
        this@LoginActivity.hideActivitySoftKeyboard()
    }

    override fun showErrorDialog(message: String) {
        showGenericAlertDialog(message)
    }

    /**
     * Shows the invalid-enrollment text resource through the same generic alert used for errors.
     */
    override fun showBadSpEnrollmentStatusDialog() {
        val clickableMessageSpannable = SpannableString(getText(R.string.login_spinfo_invalid))
        Linkify.addLinks(clickableMessageSpannable, Linkify.PHONE_NUMBERS)
        showGenericAlertDialog(clickableMessageSpannable.toString())
    }

    /**
     * Dismisses any earlier dialog first, so only one reference is held. The dialog is not
     * cancelable, so back cannot close it while login is running.
     */
    override fun showLogInProgress() {
        dismissProgressDialog()
        val context: Context = this
        progressDialog = ProgressDialog(context).apply {
            setTitle(getString(R.string.login_dialog_title))
            setMessage(getString(R.string.login_dialog_message))
            setCancelable(false)
            isIndeterminate = true
            // mutate() gives this drawable its own state, so the denim color filter does not tint
            // other progress bars that share the drawable.
            setIndeterminateDrawable(
                ProgressBar(context).indeterminateDrawable.mutate().also { drawable ->
                    drawable.setColorFilter(
                        ContextCompat.getColor(context, R.color.denim),
                        PorterDuff.Mode.SRC_IN
                    )
                })
            show()
        }
    }

    override fun hideLogInProgress() {
        dismissProgressDialog()
    }

    /**
     * Dismisses before super so that no dialog window stays attached when the activity is
     * destroyed mid-login.
     */
    override fun onDestroy() {
        dismissProgressDialog()
        super.onDestroy()
    }

    override fun navigateToFindAccount() {
        startActivity(FindAccountActivity.createIntent(this, false))
        overridePendingTransition(R.anim.in_right, R.anim.out_left)
    }

    override fun navigateToRouter() {
        // The activity is finished before the router starts, so back from the router does not
        // return to login.
        finish()
        startActivity(RoutingActivity.createIntent(this))
    }

    override fun navigateBackToValueProposition() {
        startActivity(LoginValuePropositionActivity.createFreshStartIntent(this))
        overridePendingTransition(R.anim.slide_in_moving_right, R.anim.slide_out_moving_right)
    }

    override fun onResume() {
        super.onResume()
        // Both extras are removed after reading, so a later resume shows no dialog again. If both
        // are true, only the enrollment dialog shows.
        val showInvalidUserDialog = intent.getBooleanExtra(EXTRA_INVALID_SP, false)
        val showUnauthorizedDialog = intent.getBooleanExtra(EXTRA_UNAUTHORIZED, false)
        intent.removeExtra(EXTRA_INVALID_SP)
        intent.removeExtra(EXTRA_UNAUTHORIZED)
        Timber.d("SP info invalid? %s", showInvalidUserDialog)
        Timber.d("Unauthorized? %s", showUnauthorizedDialog)
        if (showInvalidUserDialog) {
            showBadSpEnrollmentStatusDialog()
        } else if (showUnauthorizedDialog) {
            showUnauthorizedDialog()
        }
    }

    override fun navigateToHandy() {
        startActivity(HandyActivity.createIntent(this))
        finish()
    }

    /**
     * Dismisses only a dialog that is showing, but always drops the reference; it does nothing
     * when none is held.
     */
    private fun dismissProgressDialog() {
        progressDialog?.let {
            if (!it.isShowing) null else it
        }?.dismiss()
        progressDialog = null
    }

    /**
     * Clears any progress dialog first; shows the message with an empty title under the same tag
     * as the unauthorized dialog.
     */
    private fun showGenericAlertDialog(message: String) {
        dismissProgressDialog()

        GenericAlertDialog.create(
            "",
            message,
            false,
            false,
            getString(android.R.string.ok)
        )
            .show(supportFragmentManager, SP_LOGIN_ERROR_DIALOG)
    }

    /**
     * Passes a title and message from resources, with true in place of the generic alert's first
     * false flag.
     */
    private fun showUnauthorizedDialog() {
        dismissProgressDialog()

        GenericAlertDialog.create(
            getString(R.string.login_unauthorized_title),
            getString(R.string.login_unauthorized_message),
            true,
            false,
            getString(android.R.string.ok)
        )
            .show(supportFragmentManager, SP_LOGIN_ERROR_DIALOG)
    }

    companion object {
        private const val EXTRA_UNAUTHORIZED: String = "EXTRA_UNAUTHORIZED"
        private const val EXTRA_INVALID_SP: String = "EXTRA_INVALID_SP"
        private const val EXTRA_IS_FROM_VALUE_PROPOSITION_PAGE: String =
            "EXTRA_IS_FROM_VALUE_PROPOSITION_PAGE"

        private const val SP_LOGIN_ERROR_DIALOG: String = "SP_LOGIN_ERROR_DIALOG"

        @JvmStatic
        @JvmOverloads
        fun createFreshStartIntent(
            context: Context,
            unauthorized: Boolean = false,
            invalidSp: Boolean = false,
            isFromValuePropositionPage: Boolean = false
        ): Intent {
            return createIntent(
                context,
                unauthorized,
                invalidSp,
                isFromValuePropositionPage
            )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            unauthorized: Boolean = false,
            invalidSp: Boolean = false,
            isFromValuePropositionPage: Boolean = false
        ): Intent {
            // All three extras are always written, so omitted arguments are stored as an explicit
            // false.
            return Intent(context, LoginActivity::class.java)
                .putExtra(EXTRA_UNAUTHORIZED, unauthorized)
                .putExtra(EXTRA_INVALID_SP, invalidSp)
                .putExtra(EXTRA_IS_FROM_VALUE_PROPOSITION_PAGE, isFromValuePropositionPage)
        }
    }
}
