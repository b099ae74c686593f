/*
 * Adds a type mapping on top of DaysAgoLeadFilter: counts of 7, 30 and 60 report DATE_LAST_7,
 * DATE_LAST_30 and DATE_LAST_60, matching the inherited labels, and any other count reports DATE
 * from DateLeadFilter.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.leadfiltertypes.DaysAgoLeadFilter;
import com.norrino.pros.database.leadfiltertypes.FilterType;

@Instrumented
public class DaysAgoFilter extends DaysAgoLeadFilter {
    public DaysAgoFilter(int daysAgo) {
        super(daysAgo);
    }

    @Override
    public FilterType getType() {
        FilterType type;
        switch (mDaysAgo) {
            case 7:
                type = FilterType.DATE_LAST_7;
                break;
            case 30:
                type = FilterType.DATE_LAST_30;
                break;
            case 60:
                type = FilterType.DATE_LAST_60;
                break;
            default:
                // For example, a count of 14 reports DATE yet shows the DATE_CUSTOM label.
                type = super.getType();
                break;
        }
        return type;
    }
}
