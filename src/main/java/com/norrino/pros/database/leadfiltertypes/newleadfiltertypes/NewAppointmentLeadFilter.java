/*
 * Lead filter that keeps the selection behaviour inherited from UnconfirmedAppointmentLeadFilter
 * and overrides only how it presents itself: its own display string and the NEW_APPT filter type.
 */
package com.norrino.pros.database.leadfiltertypes.newleadfiltertypes;

import com.norrino.pros.R;
import com.norrino.pros.database.leadfiltertypes.FilterType;
import com.norrino.pros.database.leadfiltertypes.UnconfirmedAppointmentLeadFilter;
import com.norrino.pros.utilities.di.ResourceProvider;

public class NewAppointmentLeadFilter extends UnconfirmedAppointmentLeadFilter {
    @Override
    public String getDisplayText(ResourceProvider resourceProvider) {
        return resourceProvider.getString( R.string.lead_filter_new_appt );
    }

    @Override
    public FilterType getType() {
        return FilterType.NEW_APPT;
    }
}
