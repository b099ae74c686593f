package com.norrino.pros.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.norrino.library.dialogs.ProgressDialogSupport
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.databinding.DialogProgressBarBinding
import com.norrino.pros.tasksandgeos.view.SaveDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the pros activities: sets the layout named by getContentViewLayoutId and holds the up
 * button, the loading, progress and error dialogs and the snackbar container they share.
 */
abstract class ProsBaseActivity : AppCompatActivity() {

    /**
     * Rx work tied to this screen; cleared when the activity is destroyed.
     */
    @JvmField
    protected val disposables = CompositeDisposable()

    @JvmField
    protected val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()

    private var loadingDialog: ProgressDialogSupport? = null
    private var loadingMessageDialog: Dialog? = null
    private var newProgressDialog: Dialog? = null
    private var alertDialog: Dialog? = null

    @LayoutRes
    protected abstract fun getContentViewLayoutId(): Int

    /**
     * Where snackbars of this screen are shown; null shows them over the whole content.
     */
    protected open fun getSnackbarContainerView(): CoordinatorLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewLayoutId())
        // The layout's toolbar, where it has one, is the action bar that the screen titles and gives its menu.
        if (supportActionBar == null) (findViewById<View>(R.id.main_toolbar) as? Toolbar)?.let { setSupportActionBar(it) }
    }

    override fun onDestroy() {
        disposables.clear()
        dismissLoadingDialog()
        dismissNewProgressDialog()
        dismissAlertDialog()
        super.onDestroy()
    }

    open fun showUpButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    open fun finishOk() {
        setResult(RESULT_OK)
        finish()
    }

    open fun showLoadingDialog(@StringRes message: Int) {
        dismissLoadingDialog()
        loadingDialog = ProgressDialogSupport.newInstance(message).also {
            it.show(supportFragmentManager, LOADING_DIALOG_TAG)
        }
    }

    open fun showLoadingDialog(message: String) {
        dismissLoadingDialog()
        loadingMessageDialog = ProgressDialog.show(this, null, message, true, false)
    }

    open fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
        loadingMessageDialog?.dismiss()
        loadingMessageDialog = null
    }

    open fun showNewProgressDialog(@StringRes message: Int) {
        dismissNewProgressDialog()
        val binding = DialogProgressBarBinding.inflate(layoutInflater)
        binding.title.setText(message)
        newProgressDialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .show()
    }

    /**
     * The saving dialog is this screen's new progress dialog, so dismissNewProgressDialog closes it.
     */
    open fun showSavingDialog() {
        dismissNewProgressDialog()
        newProgressDialog = SaveDialog(this).also { it.show() }
    }

    /**
     * Shows the saved state in the saving dialog; the screen closes it.
     */
    open fun updateSavingToSaved() {
        (newProgressDialog as? SaveDialog)?.updateToSaved()
    }

    open fun dismissNewProgressDialog() {
        newProgressDialog?.dismiss()
        newProgressDialog = null
    }

    /**
     * A title of 0 shows the message alone.
     */
    open fun showErrorDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        showErrorDialog(titleRes, messageRes, null)
    }

    open fun showErrorDialog(@StringRes titleRes: Int, @StringRes messageRes: Int, callback: AlertDialogDismissCallback?) {
        showErrorDialog(if (titleRes == 0) null else getString(titleRes), getString(messageRes), callback)
    }

    open fun showErrorDialog(@StringRes titleRes: Int, message: String?, callback: AlertDialogDismissCallback?) {
        showErrorDialog(if (titleRes == 0) null else getString(titleRes), message, callback)
    }

    open fun showErrorDialog(@StringRes messageRes: Int) {
        showErrorDialog(null, getString(messageRes), null)
    }

    open fun showErrorDialog(title: String?, message: String?, callback: AlertDialogDismissCallback?) {
        showAlertDialog(title, message, callback)
    }

    /**
     * One alert at a time: a new one replaces the one showing. The callback runs when the user
     * closes the dialog, by its button or by back.
     */
    fun showAlertDialog(title: String?, message: String?, callback: AlertDialogDismissCallback?) {
        if (isFinishing) return
        dismissAlertDialog()
        alertDialog = AlertDialog.Builder(this)
            .setTitle(title?.takeIf { it.isNotEmpty() })
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { callback?.onDialogDismissed() }
            .show()
    }

    /**
     * Closing it from code does not run its callback.
     */
    fun dismissAlertDialog() {
        alertDialog?.setOnDismissListener(null)
        alertDialog?.dismiss()
        alertDialog = null
    }

    /**
     * Shows that the connection is gone in the snackbar container.
     */
    open fun informConnectivity(isConnected: Boolean) {
        if (!isConnected) {
            val container: View = getSnackbarContainerView() ?: findViewById<View>(android.R.id.content)
            Snackbar.make(container, R.string.toast_no_internet_message, Snackbar.LENGTH_LONG).show()
        }
    }

    fun interface AlertDialogDismissCallback {
        fun onDialogDismissed()
    }

    private companion object {
        const val LOADING_DIALOG_TAG = "prosLoadingDialog"
    }
}
