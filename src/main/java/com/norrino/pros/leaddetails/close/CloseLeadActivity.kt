/*
 * Hosts the close-lead screen as the passive view of CloseLeadPresenter. The presenter is built
 * from the lead id in the launching intent, and every tap, including system back, is forwarded to
 * it. The presenter in turn calls showClosing, hideClosing and informError on this activity. Each
 * reason button maps to one CloseReason, and the close button asks the presenter to act on the
 * chosen reason.
 */
package com.norrino.pros.leaddetails.close

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityCloseLeadBinding
import com.norrino.pros.mvp.PresenterFactory

/**
 * The "did not win" card of lead details: the pro picks why the job was lost and closes the lead.
 * Back and X leave without closing; a closed lead finishes with RESULT_OK.
 */
class CloseLeadActivity : ProsBasePresenterActivity<CloseLeadView, CloseLeadPresenter>(), CloseLeadView {

    /**
     * Binds the first child of the content frame, so it cannot be read before the layout from
     * getContentViewLayoutId is set. Its first use is in onPostCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCloseLeadBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_close_lead

    /**
     * A missing extra gives a lead id of -1.
     */
    override fun createPresenter(intent: Intent): CloseLeadPresenter =
        PresenterFactory.getInstance().getCloseLeadPresenter(intent.getLongExtra(EXTRA_LEAD_ID, -1))

    override fun createView(): CloseLeadView = this

    override fun onPostCreate(savedInstanceState: android.os.Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.closeLeadBack.setOnClickListener { presenter.onBack() }
        binding.closeLeadX.setOnClickListener { presenter.onX() }
        binding.closeLeadButton.setOnClickListener { presenter.onCloseLeadClicked() }
        listOf(
            binding.closeLeadHiredSomeoneElse to CloseLeadPresenter.CloseReason.HomeownerHiredSomeoneElse,
            binding.closeLeadNotAvailable to CloseLeadPresenter.CloseReason.ImNotAvailable,
            binding.closeLeadNotHiring to CloseLeadPresenter.CloseReason.HomeownerNotHiring,
            binding.closeLeadBudget to CloseLeadPresenter.CloseReason.OutsideHomeownerBudget,
            binding.closeLeadOther to CloseLeadPresenter.CloseReason.Other
        ).forEach { (button, reason) ->
            button.setOnClickListener { presenter.onReasonSelected(reason) }
        }
    }

    /**
     * Does not call super, so system back neither finishes nor pops anything by itself. The
     * presenter decides, just as it does for the back button.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    override fun showClosing() {
        showLoadingDialog(R.string.closing_lead)
    }

    override fun hideClosing() {
        dismissLoadingDialog()
    }

    /**
     * Retry runs the callback the presenter passed in. Cancel only closes the dialog and leaves
     * the activity open.
     */
    override fun informError(onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.close_lead_error)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        private const val EXTRA_LEAD_ID = "leadId"

        /**
         * Writes the extra under EXTRA_LEAD_ID, the same key createPresenter reads.
         */
        fun createIntent(context: Context, leadId: Long): Intent =
            Intent(context, CloseLeadActivity::class.java).putExtra(EXTRA_LEAD_ID, leadId)
    }
}
