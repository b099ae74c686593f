package com.norrino.pros.opportunityleads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityOpportunityLeadErrorBinding
import com.norrino.pros.opportunityleads.mvp.OppLeadErrorPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadErrorView
import com.norrino.pros.opportunityleads.mvp.OppLeadView
import kotlin.LazyThreadSafetyMode

/**
 * Hosts an Opportunity Lead view for an error state
 *
 * See {@link OppLeadErrorPresenter} for presenter logic
 */
class OpportunityLeadErrorActivity :
        ProsBasePresenterActivity<OppLeadErrorView, OppLeadErrorPresenter>(),
        OppLeadErrorView {

    /**
     * Binds to the first child of the content view, so the first access must come after the layout
     * is inflated there. NONE skips locking, so only touch this from the main thread.
     */
    private val binding: ActivityOpportunityLeadErrorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOpportunityLeadErrorBinding.bind((findViewById<ViewGroup>(android.R.id.content))
                .getChildAt(0))
    }

    /**
     * The presenter takes nothing from the intent. Title and message extras are applied directly
     * in onCreate.
     */
    override fun createPresenter(intent: Intent): OppLeadErrorPresenter {
        return OppLeadErrorPresenter.Default(DefaultSchedulerProvider())
    }

    override fun createView(): OppLeadErrorView {
        return this
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_opportunity_lead_error
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.oppLeadErrorHeaderTextView.setOnCloseClickListener {
            presenter.onTopCloseClicked()
        }
        binding.oppLeadErrorBottomCloseButton.setOnClickListener {
            presenter.onBottomCloseClicked()
        }
        // When the extra is absent, as with the no-argument createIntent, the header keeps the
        // layout's default title.
        if (intent.hasExtra("TITLE")) {
            binding.oppLeadErrorHeaderTextView.setTitle(intent.getStringExtra("TITLE"))
        }
        // When the extra is absent, the message keeps the layout's default text.
        if (intent.hasExtra("MESSAGE")) {
            binding.oppLeadErrorMessageTextView.text = intent.getStringExtra("MESSAGE")
        }
    }

    override fun close() {
        OppLeadView.onOpportunityLeadSubActivityClosed(this)
    }

    companion object {
        /**
         * Start this activity with the layout's default error title and message
         * @param context Context used to build the intent
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OpportunityLeadErrorActivity::class.java)
        }

        /**
         * Start this activity with a specific error title and message
         * @param title Title for the error
         * @param message String for the error message
         */
        fun createIntent(context: Context, title: String, message: String): Intent {
            // These keys must match the ones checked in onCreate.
            return Intent(context, OpportunityLeadErrorActivity::class.java)
                    .putExtra("TITLE", title)
                    .putExtra("MESSAGE", message)
        }
    }
}
