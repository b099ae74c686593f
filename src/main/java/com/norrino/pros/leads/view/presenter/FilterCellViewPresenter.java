/*
 * Presenter contract for one row of the lead filter list: it binds a filter type against the
 * current selection and relays clicks.
 */
package com.norrino.pros.leads.view.presenter;

import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.mvp.ViewPresenter;

public interface FilterCellViewPresenter extends ViewPresenter {

    void bindData(FilterType filterLeadType, LeadFilter currentSelectedFilter);

    /**
     * User has clicked on the filter item.
     * @param leadFilterType
     */
    void filterItemClicked(FilterType leadFilterType);

}
