/*
 * Shows an expired opportunity lead with a header close control and a bottom close button. The
 * activity is its own view, and a default presenter built with a DefaultSchedulerProvider handles
 * the clicks. close() hands the finish over to OppLeadView.
 */
package com.norrino.pros.opportunityleads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityOpportunityLeadExpiredBinding
import com.norrino.pros.opportunityleads.mvp.DefaultOppLeadExpiredPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadExpiredPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadExpiredView
import com.norrino.pros.opportunityleads.mvp.OppLeadView
import kotlin.LazyThreadSafetyMode

/**
 * Host an Opportunity Lead view for an expired lead
 */
class OpportunityLeadExpiredActivity :
        ProsBasePresenterActivity<OppLeadExpiredView, OppLeadExpiredPresenter>(),
        OppLeadExpiredView {

    /**
     * Valid only after the layout is inflated in super.onCreate. Because of NONE, it must be read
     * on the main thread only.
     */
    private val binding: ActivityOpportunityLeadExpiredBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOpportunityLeadExpiredBinding.bind((findViewById<ViewGroup>(android.R.id.content))
                .getChildAt(0))
    }

    /**
     * Ignores the intent; createIntent puts no extras in it.
     */
    override fun createPresenter(intent: Intent): OppLeadExpiredPresenter {
        return DefaultOppLeadExpiredPresenter(DefaultSchedulerProvider())
    }

    override fun createView(): OppLeadExpiredView {
        return this
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_opportunity_lead_expired
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each control reports separately to the presenter, which chooses the response.
        binding.oppLeadExpiredHeader.setOnCloseClickListener {
            presenter.onTopCloseClicked()
        }
        binding.oppLeadExpiredBottomCloseButton.setOnClickListener {
            presenter.onBottomCloseClicked()
        }
    }

    /**
     * Unlike the declined screen, this logs no analytics action before delegating.
     */
    override fun close() {
        OppLeadView.onOpportunityLeadSubActivityClosed(this)
    }

    companion object {
        /**
         * Takes no lead data, so every expired screen looks the same.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OpportunityLeadExpiredActivity::class.java)
        }
    }
}
