/*
 * Filter that selects leads with an unconfirmed appointment, no suggested availability, and a
 * start date not yet past, written as inline SQL-style text.
 */
package com.norrino.pros.database.leadfiltertypes;

import com.norrino.pros.data.AppointmentState;
import com.norrino.pros.utilities.di.ResourceProvider;

import java.util.Collections;
import java.util.List;

public class UnconfirmedAppointmentLeadFilter implements LeadFilter {

    private static final long serialVersionUID = -3235162653568333149L;

    /**
     * Availability counts as empty when it is null, blank, the text 'null', or '[]'. The current
     * time is read on every call, so the text changes between calls.
     */
    public String getConstraintText() {
        return "APPOINTMENT_STATUS" + "= "
                + AppointmentState.NOT_CONFIRMED.getId()
                + " AND ("
                + "SUGGESTED_AVAILABILITY IS NULL "
                + "        OR SUGGESTED_AVAILABILITY = '' "
                + "        OR SUGGESTED_AVAILABILITY = 'null'"
                + "        OR SUGGESTED_AVAILABILITY = '[]'"
                + ") AND " + "APPOINTMENT_START_DATE" + " >= " + System.currentTimeMillis();
    }

    /**
     * Empty because every value is written directly into the constraint text.
     */
    public List<String> getConstraintArgs() {
        return Collections.emptyList();
    }

    @Override
    public FilterType getType() {
        return FilterType.TYPE;
    }

    @Override
    public String getDisplayText(ResourceProvider resourceProvider) {
        return "New Appts Only";
    }

}
