/*
 * Lead filter that selects every lead with a current appointment. Its constraint text tests
 * CURRENT_APPOINTMENT_JSON for non-null and has no placeholders, so it needs no bound arguments.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes;

import com.norrino.pros.R;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.LeadFilter;
import com.norrino.pros.utilities.di.ResourceProvider;

import java.util.Collections;
import java.util.List;

public class AllAppointmentLeadFilter implements LeadFilter {
    /**
     * Empty because the constraint text holds no placeholders to fill.
     */
    public List<String> getConstraintArgs() {
        return Collections.emptyList();
    }

    @Override
    public String getDisplayText(ResourceProvider resourceProvider) {
        return resourceProvider.getString( R.string.lead_filter_all_appt );
    }

    @Override
    public FilterType getType() {
        return FilterType.ALL_APPT;
    }

    public String getConstraintText() {
        return "CURRENT_APPOINTMENT_JSON IS NOT NULL";
    }
}
