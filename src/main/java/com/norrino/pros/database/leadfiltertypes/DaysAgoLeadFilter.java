/*
 * Turns a count of days into a date range that starts at local midnight that many days back and
 * leaves the end null. It picks a label for the counts 7, 30 and 60, and any other count falls
 * back to the custom-date label inherited from DateLeadFilter.
 */
package com.norrino.pros.database.leadfiltertypes;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;

import java.util.Calendar;

@Instrumented
public class DaysAgoLeadFilter extends DateLeadFilter implements LeadFilter {

    protected int mDaysAgo;

    public DaysAgoLeadFilter(int daysAgo) {
        super(null, null);
        this.mDaysAgo = daysAgo;
        // Start of the day that lies daysAgo days before today
        Calendar fromDate = Calendar.getInstance();
        // Clearing the time fields before subtracting puts the start at midnight. Built at 15:30
        // with daysAgo 7, the start is 00:00 seven days earlier; a negative count moves the start
        // forward instead.
        fromDate.set(Calendar.HOUR_OF_DAY, 0);
        fromDate.set(Calendar.MINUTE, 0);
        fromDate.set(Calendar.SECOND, 0);
        fromDate.set(Calendar.MILLISECOND, 0);
        fromDate.add(Calendar.DATE, getDaysAgo() * -1);
        this.setFromDate(fromDate);
    }

    public int getDaysAgo() {
        return mDaysAgo;
    }

    @Override
    public String getDisplayText(@NonNull ResourceProvider provider) {
        String displayText;
        switch (mDaysAgo) {
            case 7:
                displayText = provider.getString(FilterType.DATE_LAST_7.getNameResourceIdOnPage());
                break;
            case 30:
                displayText = provider.getString(FilterType.DATE_LAST_30.getNameResourceIdOnPage());
                break;
            case 60:
                displayText = provider.getString(FilterType.DATE_LAST_60.getNameResourceIdOnPage());
                break;
            default:
                displayText = super.getDisplayText(provider);
                break;
        }
        return displayText;
    }
}
