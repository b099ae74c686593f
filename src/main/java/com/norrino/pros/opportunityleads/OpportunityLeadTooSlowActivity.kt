/*
 * Shows a screen telling the user they were too slow on an opportunity lead, optionally replacing
 * its text with a message passed in the intent. The activity serves as its own view, and its
 * presenter is built with a default scheduler provider. In onCreate the message is filled in and
 * both close controls are wired to the presenter. When asked to close, the activity hands itself
 * to OppLeadView.onOpportunityLeadSubActivityClosed.
 */
package com.norrino.pros.opportunityleads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityOpportunityLeadTooSlowBinding
import com.norrino.pros.opportunityleads.mvp.DefaultOppLeadTooSlowPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadTooSlowPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadTooSlowView
import com.norrino.pros.opportunityleads.mvp.OppLeadView
import kotlin.LazyThreadSafetyMode

class OpportunityLeadTooSlowActivity : ProsBasePresenterActivity<OppLeadTooSlowView, OppLeadTooSlowPresenter>()
                                     , OppLeadTooSlowView {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OpportunityLeadTooSlowActivity::class.java)

        private const val ERROR_MESSAGE_EXTRA = "ERROR_MESSAGE"

        /**
         * Builds on the plain intent, so a caller who needs no custom text can use the
         * one-argument form and keep the layout's own message.
         */
        fun createIntent(context: Context, errorMessage: String): Intent =
            createIntent(context).putExtra(ERROR_MESSAGE_EXTRA, errorMessage)
    }

    /**
     * Binds to the first child of the content frame instead of inflating, so the first access must
     * come after the layout has been set as content. NONE skips locking, so it must only be
     * touched from one thread.
     */
    private val binding: ActivityOpportunityLeadTooSlowBinding by lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        val customView = contentView.getChildAt(0)
        ActivityOpportunityLeadTooSlowBinding.bind(customView)
    }

    override fun createPresenter(intent: Intent) : OppLeadTooSlowPresenter =
        DefaultOppLeadTooSlowPresenter(DefaultSchedulerProvider())

    override fun createView(): OppLeadTooSlowView = this

    override fun getContentViewLayoutId(): Int = R.layout.activity_opportunity_lead_too_slow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the text view keeps whatever text the layout gives it.
        if (intent.hasExtra(ERROR_MESSAGE_EXTRA)) {
            binding.oppLeadTooSlowMessageTextView.text = intent.getStringExtra(ERROR_MESSAGE_EXTRA)
        }
        // The header close and the bottom button call different presenter methods, so the
        // presenter can tell which one was used.
        binding.oppLeadExpiredHeader.setOnCloseClickListener { presenter.onTopCloseClicked() }
        binding.oppLeadExpiredBottomCloseButton.setOnClickListener { presenter.onBottomCloseClicked() }
    }

    override fun close() = OppLeadView.onOpportunityLeadSubActivityClosed(this)
}
