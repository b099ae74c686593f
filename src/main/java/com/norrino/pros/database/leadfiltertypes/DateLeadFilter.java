/*
 * Holds a filter over a date range given as two Calendar values, which callers can replace later
 * through the setters. It reports the DATE type but labels itself with the text resolved for
 * DATE_CUSTOM.
 */
package com.norrino.pros.database.leadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;

import java.util.Calendar;

@Instrumented
public class DateLeadFilter implements LeadFilter {
    /**
     * Range bounds; either may be null, since DaysAgoLeadFilter passes null for both and then
     * fills in only the start.
     */
    private Calendar mFromDate;
    private Calendar mToDate;

    public DateLeadFilter(Calendar fromDate, Calendar toDate) {
        super();
        mFromDate = fromDate;
        mToDate = toDate;
    }


    @Override
    public FilterType getType() {
        return FilterType.DATE;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider provider) {
        return provider.getString(FilterType.DATE_CUSTOM.getNameResourceIdOnPage());
    }

    public Calendar getFromDate() {
        return mFromDate;
    }

    public Calendar getToDate() {
        return mToDate;
    }

    public void setFromDate(Calendar fromDate) {
        mFromDate = fromDate;
    }

    public void setToDate(Calendar toDate) {
        mToDate = toDate;
    }
}
