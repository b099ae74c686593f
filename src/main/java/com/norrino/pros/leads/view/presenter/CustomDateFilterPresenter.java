/*
 * Receives a custom date range view's start date, end date and apply events as a presenter.
 */
package com.norrino.pros.leads.view.presenter;

import com.norrino.pros.mvp.ViewPresenter;

import java.util.Calendar;

public interface CustomDateFilterPresenter extends ViewPresenter {

    void userSelectedApply();

    void userSelectedEndDate(Calendar newDate);

    void userSelectedStartDate(Calendar newDate);

}
