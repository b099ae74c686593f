/*
 * Edits a profile's business description and tagline by passing each text change, save, back and
 * dialog action to a presenter, which drives the screen back through the ProfileDescriptionView
 * callbacks for dialogs, counters, field errors and finishing. The presenter is built from a
 * SectionData.Description intent extra, which may be null when the activity is opened with the
 * boolean intent instead. That boolean decides whether saving happens through a bottom button or
 * through the toolbar save item. The binding is lazy, so it is first touched in onCreate after
 * super.onCreate. A successful save hands the updated profile back through setResult.
 */
package com.norrino.pros.profile.description

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityProfileDescriptionBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.ProfileOverviewActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode

class ProfileDescriptionActivity
    : ProsBaseBottomNavPresenterActivity<ProfileDescriptionView, ProfileDescriptionPresenter>(), ProfileDescriptionView {

    companion object {
        private const val DATA = "DATA"
        private const val SHOW_BOTTOM_BUTTON = "SHOW_BOTTOM_BUTTON"

        /**
         * Carries no DATA extra, so createPresenter passes a null description to the factory; the
         * flag is read again in onCreate and onPrepareOptionsMenu.
         */
        fun createIntent(context: Context, showBottomButton: Boolean) = Intent(context, ProfileDescriptionActivity::class.java)
            .putExtra(SHOW_BOTTOM_BUTTON, showBottomButton)

        /**
         * Sets no SHOW_BOTTOM_BUTTON extra, so both flag checks default to false: the bottom
         * button is gone and the toolbar save item stays.
         */
        fun createIntent(context: Context, data: SectionData.Description) = Intent(context, ProfileDescriptionActivity::class.java)
                .putExtra(DATA, data)
    }

    // Binds to the first existing child of R.id.container instead of inflating, so first access
    // needs that child in place; getChildAt(0) on an empty container gives null to bind. The lazy
    // has no synchronization.
    private val binding: ActivityProfileDescriptionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileDescriptionBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_profile_description

    // getParcelableExtra yields null for intents made by the boolean createIntent, and let
    // forwards that null unchanged.
    override fun createPresenter(intent: Intent) =
            intent.getParcelableExtra<SectionData.Description>(DATA).let {
                PresenterFactory.getInstance().getProfileDescriptionPresenter(it, ContextResourceProvider(this))
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()

        // When true, the bottom button is the only save entry, because onPrepareOptionsMenu
        // removes the toolbar save item under the same flag.
        if (intent.getBooleanExtra(SHOW_BOTTOM_BUTTON, false)) {
            binding.onBoardingTaskDoneButton.visible()
            binding.onBoardingTaskDoneButton.setOnClickListener { presenter.onSaveClicked() }
        } else {
            binding.onBoardingTaskDoneButton.gone()
        }

        // Each edit sends the whole current text, and the presenter answers through the counter
        // and error setters below.
        binding.profileBusinessDescriptionEditText.afterTextChanged {
            presenter.onDescriptionChanged(it.toString())
        }

        binding.profileTaglineEditText.afterTextChanged {
            presenter.onTaglineChanged(it.toString())
        }

    }

    override fun showLoading() {
        showLoadingDialog(R.string.profile_loading)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun showUpdating() {
        showLoadingDialog(R.string.profile_updating)
    }

    override fun hideUpdating() {
        dismissLoadingDialog()
    }

    override fun showSaveValidationError(messageResource: Int) {
        showErrorDialog(R.string.error, messageResource)
    }

    // Non-cancelable, so the dialog can only close through cancel or retry and exactly one
    // callback runs.
    override fun showUpdateError(onCancel: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.profile_error_message)
                .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
                .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
                .setCancelable(false)
                .show()
    }

    // Routes the choice straight to the presenter rather than through passed callbacks;
    // non-cancelable, so a choice is forced.
    override fun showUnsavedChangesConfirm() {
        AlertDialog.Builder(this)
                .setTitle(R.string.profile_description_save_changes_dialog_title)
                .setMessage(R.string.you_made_changes_profile)
                .setNegativeButton(R.string.discard) { _, _ -> presenter.onSaveChangesDialogDiscardClicked() }
                .setPositiveButton(R.string.save) { _, _ -> presenter.onSaveChangesDialogSaveClicked() }
                .setCancelable(false)
                .create()
                .show()
    }

    override fun setEditTexts(businessDescription: String, tagline: String) {
        binding.profileBusinessDescriptionEditText.setText(businessDescription)
        binding.profileTaglineEditText.setText(tagline)
    }

    override fun setDescriptionCounterText(counterText: String, red: Boolean) {
        setCounterText(binding.profileBusinessDescriptionCounterTextView, counterText, red)
    }

    override fun setTaglineCounterText(counterText: String, red: Boolean) {
        setCounterText(binding.profileTaglineCounterTextView, counterText, red)
    }

    override fun showDescriptionError(showError: Boolean) {
        setTextInputLayoutError(binding.profileBusinessDescriptionTextInputLayout, showError)
    }

    override fun showTaglineError(showError: Boolean) {
        setTextInputLayoutError(binding.profileTaglineTextInputLayout, showError)
    }

    // RESULT_OK with the profile wrapped by ProfileOverviewActivity's result intent, so the caller
    // receives the updated model.
    override fun finishAndReturn(updatedProfile: ProfileModel) {
        setResult(Activity.RESULT_OK, ProfileOverviewActivity.createResultIntent(updatedProfile))
        finish()
    }

    override fun dialogRetry(messageResource: Int, onCancel: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(messageResource)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
                .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
                .show()
    }

    // Red when the presenter flags the count as an error, gray_7 otherwise, for example "510/500"
    // with red true.
    private fun setCounterText(counterTextView: TextView, counterText: String, showError: Boolean) {
        with(counterTextView) {
            text = counterText
            setTextColor(resources.getColor(
                    if (showError) R.color.red else R.color.gray_7
            ))
        }
    }

    private fun setTextInputLayoutError(textInputLayout: TextInputLayout, showError: Boolean) {
        with(textInputLayout) {
            // A single space puts the layout into its error state without readable message text,
            // and null clears it; disabling error afterwards drops the error area.
            error = if (showError) " " else null
            isErrorEnabled = showError
            if (showError) {
                // Hide the layout's last child while the error is shown.
                children.lastOrNull().gone()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_save_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Runs after onCreateOptionsMenu inflates simple_save_menu, so in bottom-button mode the save
    // item is removed each time the menu is prepared.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (intent.getBooleanExtra(SHOW_BOTTOM_BUTTON, false)) {
            menu.removeItem(R.id.save)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow goes through onBackPressed, so the presenter's back check applies to it
            // as well.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.save -> {
                presenter.onSaveClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // super.onBackPressed runs only when the presenter returns true; otherwise the activity stays
    // open, which is the conditional super call the suppression covers.
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (presenter.onNavigateBackClicked()) {
            super.onBackPressed()
        }
    }

    // The activity itself implements ProfileDescriptionView, so it is returned as the presenter's
    // view.
    override fun createView() = this
}
