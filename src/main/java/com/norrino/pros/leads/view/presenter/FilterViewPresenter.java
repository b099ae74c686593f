package com.norrino.pros.leads.view.presenter;

import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.mvp.ViewPresenter;

public interface FilterViewPresenter extends ViewPresenter{

    /**
     * Gets every filter cell click except the custom date one, which goes to
     * onUserClickedCustomDateFilter.
     */
    void onUserClickedFilter(FilterType leadFilterType);

    /**
     * Listener when the user has clicked the custom date filter.
     */
    void onUserClickedCustomDateFilter();
}
