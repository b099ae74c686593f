package com.norrino.pros.leads.view.presenter;

import com.norrino.pros.mvp.ViewPresenter;

/**
 * Presenter for the pipeline banner. bindBannerData refreshes its content and bannerClicked
 * handles taps.
 */
public interface PipelineBannerViewPresenter extends ViewPresenter {

    /**
     * Updates the banner data
     */
    void bindBannerData();

    /**
     * Event listener for the banner being clicked
     */
    void bannerClicked();

}
