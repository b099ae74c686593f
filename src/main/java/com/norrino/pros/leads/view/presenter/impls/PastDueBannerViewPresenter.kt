/*
 * Drives the past-due pipeline banner. It fills the banner with red-and-white colors, past-due
 * text and an alert icon, and forwards taps to the parent leads presenter.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.R
import com.norrino.pros.leads.view.PipelineBannerView
import com.norrino.pros.leads.view.presenter.PipelineBannerViewPresenter

class PastDueBannerViewPresenter(
    private var pipelineBannerView: PipelineBannerView?,
    private val parentPresenter: LeadsViewPresenter,
): PipelineBannerViewPresenter {

    /**
     * Does nothing once the view has been cleared in onViewDestroyed.
     */
    override fun bindBannerData() {
        pipelineBannerView?.apply {
            setBannerColors(R.color.red, R.color.white, R.color.banner_instruction_text_color_light)
            setBannerText(R.string.your_account_is_currently_past_due, R.string.tap_here_to_call_customer_care)
            setBannerIcon(R.drawable.ic_alert_banner_icon)
        }
    }

    /**
     * Handling of the tap is left to the parent presenter.
     */
    override fun bannerClicked() {
        parentPresenter.userClickedPastDueBanner()
    }

    override fun onViewCreated() {
        // Do Nothing
    }

    override fun onViewPaused() {
        // Do Nothing
    }

    override fun onViewDestroyed() {
        // Drops the view reference so later binds become no-ops.
        pipelineBannerView = null
    }
}
