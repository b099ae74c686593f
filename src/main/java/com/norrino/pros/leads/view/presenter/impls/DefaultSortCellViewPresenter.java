/*
 * Drives one SortCellView row of the lead sort list. bindData sets the row's name and shows the
 * check only when the row's SortType is the currently selected one. sortItemClicked logs an event
 * for four sort types and then notifies the parent SortViewPresenter. Once onViewDestroyed clears
 * the view, binding stops updating anything.
 */
package com.norrino.pros.leads.view.presenter.impls;

import com.norrino.library.logging.EventLogger;
import com.norrino.pros.database.SortType;
import com.norrino.pros.leads.view.SortCellView;
import com.norrino.pros.leads.view.presenter.SortCellViewPresenter;
import com.norrino.pros.leads.view.presenter.SortViewPresenter;

public class DefaultSortCellViewPresenter implements SortCellViewPresenter {

    SortViewPresenter parentViewPresenter;
    SortCellView view;
    EventLogger eventLogger;

    public DefaultSortCellViewPresenter(
            SortViewPresenter parentViewPresenter,
            SortCellView view,
            EventLogger eventLogger) {
        this.parentViewPresenter = parentViewPresenter;
        this.view = view;
        this.eventLogger = eventLogger;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onViewDestroyed() {
        // Clearing the view makes later bindData calls skip every update.
        view = null;
    }

    @Override
    public void onViewPaused() {
    }

    @Override
    public void bindData(SortType sortType, SortType currentlySelectedSort) {
        if (view != null) {
            view.setName(sortType.getNameResourceId());

            if (sortType == currentlySelectedSort) {
                view.showSelectedCheck();
            } else {
                view.hideSelectedCheck();
            }
        }
    }

    @Override
    public void sortItemClicked(SortType clickedSortType) {
        // With no parent, the click is ignored entirely, including the log event; logging always
        // happens before the parent is notified.
        if(parentViewPresenter != null) {

            logSortEvent(clickedSortType);
            parentViewPresenter.onUserClickedSortType(clickedSortType);
        }
    }

    private void logSortEvent(SortType sortType) {

        // Only NEWEST, OLDEST, NAME_ASC and NAME_DESC produce an event; a null sortType would make
        // this enum switch throw NullPointerException.
        switch (sortType) {

            case NEWEST:
                eventLogger.event("Lead Pipeline Sort: Newest");
                break;

            case OLDEST:
                eventLogger.event("Lead Pipeline Sort: Oldest");
                break;

            case NAME_ASC:
                eventLogger.event("Lead Pipeline Sort: A-Z");
                break;

            case NAME_DESC:
                eventLogger.event("Lead Pipeline Sort: Z-A");
                break;

            default:
                // Other sort types are not logged
                break;

        }
    }

}
