/*
 * Shows a pending opportunity lead and lets the user send an intro message, as the passive view of
 * an OppLeadPendingPresenter. createIntent packs the lead and its token into extras, and
 * createPresenter reads them back to build the presenter through PresenterFactory. onCreate sends
 * clicks and text edits to the presenter, which calls the OppLeadPendingView methods below to fill
 * in text, toggle controls and show dialogs. The activity holds only view state, and closing is
 * handed to OppLeadView.
 */
package com.norrino.pros.opportunityleads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityOpportunityLeadPendingBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.mvp.OppLeadPendingPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadPendingView
import com.norrino.pros.opportunityleads.mvp.OppLeadView
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.hideSoftKeyboard
import com.norrino.pros.utilities.kotlinextensions.moveCursorToEnd
import com.norrino.pros.utilities.kotlinextensions.setMaxLength
import com.norrino.pros.utilities.kotlinextensions.visible

class OpportunityLeadPendingActivity :
        ProsBasePresenterActivity<OppLeadPendingView, OppLeadPendingPresenter>(), OppLeadPendingView {

    companion object {
        private const val EXTRA_OPP_LEAD = "EXTRA_OPP_LEAD"
        private const val EXTRA_LEAD_TOKEN = "EXTRA_LEAD_TOKEN"

        /**
         * Use this to start the screen, because createPresenter asserts with !! that both extras
         * are present and crashes if either is missing.
         */
        fun createIntent(context: Context, lead: OpportunityLeadDTO,
                         leadToken: String): Intent {
            return Intent(context, OpportunityLeadPendingActivity::class.java)
                    .putExtra(EXTRA_OPP_LEAD, lead)
                    .putExtra(EXTRA_LEAD_TOKEN, leadToken)
        }
    }

    /**
     * Binds to the first child of the window's content view, which is the layout named by
     * getContentViewLayoutId. It must not be touched before that layout is set. The lazy is
     * unsynchronized, so it is for main-thread use only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOpportunityLeadPendingBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    override fun createPresenter(intent: Intent): OppLeadPendingPresenter {
        // A missing or wrongly typed extra throws here rather than producing a presenter with no
        // lead.
        val lead = intent.getParcelableExtra<OpportunityLeadDTO>(EXTRA_OPP_LEAD)!!
        val leadToken = intent.getStringExtra(EXTRA_LEAD_TOKEN)!!
        return PresenterFactory.getInstance().getOppLeadPendingPresenter(lead, leadToken,
                                                                         ContextResourceProvider(this))
    }

    override fun createView(): OppLeadPendingView {
        return this
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_opportunity_lead_pending
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate comes first, because every binding access below needs the content view's
        // first child to exist.
        super.onCreate(savedInstanceState)

        binding.oppLeadPendingHeader.setOnCloseClickListener { presenter.onCloseClicked() }
        binding.oppLeadPendingBottomCloseButton.setOnClickListener { presenter.onCloseClicked() }

        // The first time the finger lifts, the outer scroll view moves to the box once. Whenever
        // the box has focus, the parent is told not to intercept the gesture, so drags scroll the
        // text box and not the page.
        binding.oppLeadPendingSpIntroMessageBox.setOnTouchListener(object : View.OnTouchListener {

            // Lets the focused message box scroll on its own inside the surrounding scroll view

            private var scrolled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Because of the scrolled flag, only the first tap repositions the page. Later
                // taps leave the scroll position alone.
                if (!scrolled && event.action == MotionEvent.ACTION_UP) {
                    scrollMessageBoxToTop()
                    scrolled = true
                }

                if (binding.oppLeadPendingSpIntroMessageBox.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // For an ACTION_SCROLL event, interception is allowed again and the event is
                    // consumed. All other events fall through.
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for example
                // cursor placement and focus.
                return false
            }
        })

        binding.oppLeadPendingSpIntroMessageSendBtn.setOnClickListener {
            // Surrounding whitespace is trimmed before sending, and the checkbox state goes along
            // with the text.
            presenter.onSendIntroClicked(binding.oppLeadPendingSpIntroMessageBox.text.toString().trim(),
                                         binding.oppLeadPendingSpIntroMessageCheckbox.isChecked)
        }

        binding.oppLeadPendingSpIntroMessageBox.afterTextChanged {
            // The text is passed untrimmed here, unlike the send path, so the presenter sees
            // exactly what is in the box.
            presenter.afterMessageTextChanged(it.toString())
        }
    }

    private fun scrollMessageBoxToTop() {
        // The scroll is posted so that it runs after the pending layout pass and reads measured
        // positions. For example, if the box bottom is 800 and its paddingTop is 16, the view
        // scrolls to y 784.
        binding.oppLeadPendingScrollview.post {
            val y = binding.oppLeadPendingSpIntroMessageBox.bottom - binding.oppLeadPendingSpIntroMessageBox.paddingTop
            binding.oppLeadPendingScrollview.smoothScrollTo(0, y)
        }
    }

    /**
     * Both format strings take the first name and the last initial in that order.
     */
    override fun setConsumerName(firstName: String, lastInitial: String) {
        binding.oppLeadPendingSubtitle.text =
                getString(R.string.opportunity_lead_pending_subtitle_formatstr, firstName, lastInitial)

        binding.oppLeadPendingWhatsNextInfo.text =
                getString(R.string.opportunity_lead_pending_whats_next_body_formatstr, firstName, lastInitial)
    }

    override fun setTaskDescription(description: String) {
        binding.oppLeadPendingTaskDescription.text = description
    }

    override fun setLocation(location: String) {
        binding.oppLeadPendingLocation.text = location
    }

    /**
     * gone removes the container from the layout entirely, rather than leaving empty space.
     */
    override fun setIntroMessageFeatureEnabled(enabled: Boolean) {
        if (enabled) {
            binding.oppLeadPendingIntroMessageFeatureContainer.visible()
        } else {
            binding.oppLeadPendingIntroMessageFeatureContainer.gone()
        }
    }

    override fun setMaxIntroLength(max: Int) {
        binding.oppLeadPendingSpIntroMessageBox.setMaxLength(max)
    }

    /**
     * The count and the max fill the format string in that order, for example 12 and 300.
     */
    override fun updateCharacterCount(count: Int, max: Int) {
        binding.oppLeadPendingSpIntroMessageCharCount.text =
                getString(R.string.opportunity_lead_pending_msg_charcount_formatstr, count, max)
    }

    override fun setUpdateDefaultIntroCheckboxEnabled(enabled: Boolean) {
        binding.oppLeadPendingSpIntroMessageCheckbox.isEnabled = enabled
    }

    override fun setSendButtonEnabled(enabled: Boolean) {
        binding.oppLeadPendingSpIntroMessageSendBtn.isEnabled = enabled
    }

    override fun showMessageLoadingOverlay() {
        binding.oppLeadIntroMessageLoading.visible()
    }

    override fun hideMessageLoadingOverlay() {
        binding.oppLeadIntroMessageLoading.gone()
    }

    /**
     * The cursor moves to the end so that further typing appends to the prefilled message.
     */
    override fun setIntroMessage(message: String) {
        binding.oppLeadPendingSpIntroMessageBox.setText(message)
        binding.oppLeadPendingSpIntroMessageBox.moveCursorToEnd()
    }

    override fun introInProgress() {
        showLoadingDialog(getString(R.string.opportunity_lead_pending_msg_sending))
    }

    /**
     * This closes the dialog opened by introInProgress and hides the keyboard. It then swaps the
     * entry layout for a read-only view of the sent text.
     */
    override fun introSent(message: String) {
        dismissLoadingDialog()
        hideSoftKeyboard()
        binding.oppLeadPendingSentMessageText.text = message
        binding.oppLeadPendingSentMessageLayout.visible()
        binding.oppLeadPendingEnterMessageLayout.gone()
    }

    /**
     * The entry layout stays visible, so the typed message is kept for another attempt. The alert
     * can only be dismissed with OK.
     */
    override fun introFailed() {
        dismissLoadingDialog()
        AlertDialog.Builder(this)
                .setMessage(R.string.opportunity_lead_pending_msg_failed)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .create()
                .show()
    }

    /**
     * The dialog is not cancelable, so back or an outside tap cannot dismiss it. It closes only by
     * a button, each of which runs its own callback.
     */
    override fun promptAddZipCoverage(zip: String, onNegative: () -> Unit, onPositive: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle(R.string.increase_zip_coverage_confirm_title)
                .setMessage(getString(R.string.increase_zip_coverage_confirm_message_formatstr, zip))
                .setCancelable(false)
                .setNegativeButton(R.string.cancel) { _, _ -> onNegative.invoke() }
                .setPositiveButton(R.string.increase_zip_coverage_confirm_positive_button) { _, _ -> onPositive.invoke() }
                .show()
    }

    override fun informAddZipSuccess(zip: String) {
        AlertDialog.Builder(this)
                .setTitle(R.string.increase_zip_coverage_success_title)
                .setMessage(getString(R.string.increase_zip_coverage_success_message_formatstr, zip))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    override fun informAddZipFailure() {
        showErrorDialog(R.string.error)
    }

    override fun showLoading() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * Closing is delegated to OppLeadView instead of calling finish directly.
     */
    override fun close() {
        OppLeadView.onOpportunityLeadSubActivityClosed(this)
    }
}
