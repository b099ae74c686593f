/*
 * Screen where a pro writes or edits the reply to one review. The activity takes the Review and
 * the bottom-nav flag from its launching intent and hands them to a presenter. When Save is tapped
 * it forwards the trimmed text. The presenter calls back through the view methods to fill the
 * field, show dialogs and report success. The activity then returns the updated review to its
 * caller, with a result code that says whether a reply was added or edited. The save item stays
 * visible only while the field holds non-blank text.
 */
package com.norrino.pros.ratingsandreviews.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityReviewAddEditCommentBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.persistence.entity.Review
import kotlin.LazyThreadSafetyMode

class AddEditReviewCommentActivity : ProsBaseBottomNavPresenterActivity<AddEditReviewCommentView, AddEditReviewCommentPresenter>(), AddEditReviewCommentView {
    // The layout is inflated into the container; bind its first child
    val binding: ActivityReviewAddEditCommentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReviewAddEditCommentBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * This is set to true only by setExistingProComment and is never reset; it picks the result
     * code in onCommentSaveSucceeded.
     */
    private var isEditMode: Boolean = false
    /**
     * This stays null until onPrepareOptionsMenu runs, and updateSaveActionEnabled does nothing
     * while it is null.
     */
    private var saveMenuItem : MenuItem? = null

    companion object {
        /**
         * These codes go back to the launching screen, and the presenter also sends one of them to
         * the repository as reviewCode.
         */
        const val SAVED_NEW_COMMENT_RESULT_CODE = 501
        const val SAVED_EXISTING_COMMENT_RESULT_CODE = 502

        private const val REVIEW_EXTRA = "REVIEW"
        private const val FROM_BOTTOM_NAV = "fromBottomNav"

        /**
         * createPresenter reads the review with getParcelableExtra and !!, so callers should
         * launch this screen only through this method.
         */
        fun createIntent(context: Context, review: Review, fromBottomNav: Boolean): Intent {
            return Intent(context, AddEditReviewCommentActivity::class.java)
                .putExtra(REVIEW_EXTRA, review)
                .putExtra(FROM_BOTTOM_NAV, fromBottomNav)
        }

    }

    override val innerContentViewLayoutId: Int = R.layout.activity_review_add_edit_comment

    override fun createView(): AddEditReviewCommentView = this

    override fun createPresenter(intent: Intent): AddEditReviewCommentPresenter {
        // The !! throws if the review extra is absent; a missing flag defaults to false.
        return PresenterFactory.getInstance().getAddEditReviewCommentViewPresenter(intent.getParcelableExtra(REVIEW_EXTRA)!!, intent.getBooleanExtra(FROM_BOTTOM_NAV, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()

        // Each keystroke re-checks the save item, so typing only spaces keeps it hidden.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSaveActionEnabled()

            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.save -> {
                // The text is trimmed here, and the presenter trims it again before its emptiness
                // check.
                presenter.saveProResponse(binding.editText.text.toString().trim())
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        // The item is cached here because the menu exists only from this point; refreshing at once
        // sets the first visibility from the current text.
        saveMenuItem = menu.findItem(R.id.save)
        updateSaveActionEnabled()

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A null reply clears the field.
     */
    override fun setExistingProComment(spResponse: String?) {
        binding.editText.setText(spResponse)

        // An existing comment means this screen edits it rather than adding a new one

        if (spResponse.orEmpty().isNotEmpty()) {
            isEditMode = true
        }
    }

    override fun onCommentSaveSucceeded(review: Review) {
        dismissLoadingDialog()
        // The launch intent is reused as the result data, with the updated review replacing the
        // original under the same key, so the caller reads it back with REVIEW_EXTRA.
        intent.putExtra(REVIEW_EXTRA, review)
        // For example, a review whose reply was "Thanks" set isEditMode and returns 502; a review
        // with a null or empty reply returns 501.
        setResult(if (isEditMode) SAVED_EXISTING_COMMENT_RESULT_CODE else SAVED_NEW_COMMENT_RESULT_CODE, intent)
        finish()
    }

    override fun showCommentSaveFailedDialog() {
        dismissLoadingDialog()
        // Every failed save, including a null result from the repository, shows the same
        // no-network text.
        showErrorDialog(R.string.no_network_title, R.string.no_network_message)
    }

    override fun showEmptyCommentDialog() {
        // The presenter calls this before it would show the loading dialog, so there is nothing to
        // dismiss.
        showErrorDialog(R.string.empty_comment_title, R.string.empty_comment_message)
    }

    override fun onBackPressed() {
        // The activity finishes without setResult, so the caller gets the default canceled result;
        // the Up button also routes here.
        finish()
    }

    fun updateSaveActionEnabled() {
        // Whitespace-only text counts as empty here, which matches the presenter's blank check.
        saveMenuItem?.isVisible = binding.editText.text.toString().trim().isNotBlank()
    }
}
