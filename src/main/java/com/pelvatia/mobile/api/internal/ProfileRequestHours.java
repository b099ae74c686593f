/*
 * Opening-hours section of ProfileRequestBody: two flags plus one ProfileRequestDay per weekday.
 */
package com.pelvatia.mobile.api.internal;

class ProfileRequestHours {
    /**
     * Both flags are primitives, so they are always sent, as false when unset.
     */
    public boolean alwaysOpen;
    public boolean byAppointment;
    public ProfileRequestDay monday;
    public ProfileRequestDay tuesday;
    public ProfileRequestDay wednesday;
    public ProfileRequestDay thursday;
    public ProfileRequestDay friday;
    public ProfileRequestDay saturday;
    public ProfileRequestDay sunday;
}
