/*
 * Callbacks marking a Date unavailable or an Appointment's time available again.
 */
package com.norrino.pros.activities;

import com.norrino.pros.data.Appointment;

import java.util.Date;

public interface ChangeAvailabilityHandler {
    void markTimeUnavailable(Date date);

    void markTimeAvailable(Appointment appointment);
}
