package com.norrino.pros.leads.view.presenter;

import com.norrino.pros.database.SortType;
import com.norrino.pros.mvp.ViewPresenter;

/**
 * Receives the sort type chosen in a cell, after that cell has logged it.
 */
public interface SortViewPresenter extends ViewPresenter {

    /**
     * Listener when the user has clicked a sort type.
     * @param sortType
     */
    void onUserClickedSortType(SortType sortType);
}
