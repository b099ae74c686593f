/*
 * Drives one FilterCellView row of the lead filter list. bindData sets the row's label, header
 * styling, divider and check state by comparing the row's FilterType with the type of the selected
 * LeadFilter. For a selected custom date row, bindData also fills in the date range subtitle.
 * filterItemClicked forwards taps to the parent FilterViewPresenter. Once onViewDestroyed clears
 * the view, bindData does nothing.
 */
package com.norrino.pros.leads.view.presenter.impls;

import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.CustomDateFilter;
import com.norrino.pros.leads.view.FilterCellView;
import com.norrino.pros.leads.view.presenter.FilterCellViewPresenter;
import com.norrino.pros.leads.view.presenter.FilterViewPresenter;
import com.norrino.pros.utilities.DateUtility;

public class DefaultFilterCellViewPresenter implements FilterCellViewPresenter {

    DateUtility dateUtility;
    FilterViewPresenter parentViewPresenter;
    FilterCellView view;

    public DefaultFilterCellViewPresenter(
            FilterViewPresenter parentViewPresenter,
            FilterCellView view,
            DateUtility dateUtility) {
        this.parentViewPresenter = parentViewPresenter;
        this.view = view;
        this.dateUtility = dateUtility;
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onViewDestroyed() {
        view = null;
    }

    @Override
    public void onViewPaused() {

    }

    @Override
    public void bindData(FilterType filterLeadType, LeadFilter currentSelectedFilter) {
        if (view != null) {
            // check if this is the current selected filter by user.
            FilterType type = currentSelectedFilter.getType();

            if(filterLeadType.isHeader())
                view.setAsHeaderWithText(filterLeadType.getNameResourceIdInList());
            else
                view.setDisplayName(filterLeadType.getNameResourceIdInList());

            view.setUseFullBleedDivider(filterLeadType.isUseFullBleedDivider());

            // Enum identity comparison: the row is checked only when its type is exactly the
            // selected filter's type.
            if (filterLeadType == type) {
                view.showSelectedCheck();

                // if selecting custom date, need to also update the dates
                if (filterLeadType == FilterType.DATE_CUSTOM) {
                    // Relies on a selected filter of type DATE_CUSTOM being a CustomDateFilter;
                    // otherwise this cast throws ClassCastException.
                    CustomDateFilter filter = (CustomDateFilter) currentSelectedFilter;
                    String fromDateText = dateUtility.formatReallyShortDate(filter
                            .getFromDate().getTime());
                    String toDateText = dateUtility.formatReallyShortDate(filter
                            .getToDate().getTime());
                    // The subtitle is the two formatted dates joined by " to ", start date first.
                    view.setCustomDateRange(fromDateText + " to " + toDateText);
                }
            } else {
                view.hideSelectedCheck();
            }
        }
    }

    @Override
    public void filterItemClicked(FilterType leadFilterType) {
        // Custom date taps go to a separate parent callback instead of onUserClickedFilter, and
        // parentViewPresenter must be non-null here.
        if(leadFilterType == FilterType.DATE_CUSTOM){
            parentViewPresenter.onUserClickedCustomDateFilter();
        }else{
            parentViewPresenter.onUserClickedFilter(leadFilterType);
        }
    }

}
