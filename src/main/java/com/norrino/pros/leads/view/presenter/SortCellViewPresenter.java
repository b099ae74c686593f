package com.norrino.pros.leads.view.presenter;

import com.norrino.pros.database.SortType;
import com.norrino.pros.mvp.ViewPresenter;

/**
 * Presenter for one sort cell. A cell is checked only when its sort type equals the selected one.
 */
public interface SortCellViewPresenter extends ViewPresenter {

    /**
     * Binds the correct data to the sort cell view
     * @param sortType
     */
    void bindData(SortType sortType, SortType currentlySelectedSort);

    /**
     * User has clicked on the sort item.
     * @param clickedSortType
     */
    void sortItemClicked(SortType clickedSortType);

}
