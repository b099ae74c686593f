/*
 * Date-range filter whose bounds come straight from the caller. It changes only the reported type,
 * to DATE_CUSTOM, and keeps the inherited label, which is already the DATE_CUSTOM text.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.leadfiltertypes.DateLeadFilter;
import com.norrino.pros.database.leadfiltertypes.FilterType;

import java.util.Calendar;

@Instrumented
public class CustomDateFilter extends DateLeadFilter {
    public CustomDateFilter(Calendar fromDate, Calendar toDate) {
        super(fromDate, toDate);
    }

    @Override
    public FilterType getType() {
        return FilterType.DATE_CUSTOM;
    }
}
