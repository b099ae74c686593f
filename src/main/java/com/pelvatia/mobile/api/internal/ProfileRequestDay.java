/*
 * Converts one day of a provider's hours of operation into the request form. The closed flag is
 * copied, and the from and to times are formatted as strings with the 24-hour formatter from
 * DateUtilKt.
 */
package com.pelvatia.mobile.api.internal;

import com.pelvatia.mobile.api.gateway.util.DateUtilKt;
import com.pelvatia.mobile.api.vo.ServiceProviderHoursOfOperation;

class ProfileRequestDay {
    boolean closed;
    String from;
    String to;

    /**
     * Returns null for a null day, so callers must handle a missing day.
     */
    public static ProfileRequestDay create(ServiceProviderHoursOfOperation.Day day) {
        ProfileRequestDay profileRequestDay = null;

        if (day != null) {
            profileRequestDay = new ProfileRequestDay();
            profileRequestDay.closed = day.closed();
            // A missing from or to time leaves that field null rather than formatting it.
            if (day.from() != null) {
                profileRequestDay.from = day.from().format(DateUtilKt.getLOCAL_24_TIME_FORMATTER());
            }

            if (day.to() != null) {
                profileRequestDay.to = day.to().format(DateUtilKt.getLOCAL_24_TIME_FORMATTER());
            }
        }

        return profileRequestDay;
    }
}
