/*
 * Merges an updated appointment into the list returned by lead.getAppointments() and returns that
 * list, or a new list when the lead returned null. An appointment with OID 0 is refused with null.
 * A missing type is taken from the lead's current appointment. A missing start date is reported to
 * crash logging, and the start date of the matching existing entry is kept. An entry with the same
 * OID is replaced; otherwise the appointment is appended.
 */
package com.norrino.pros.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.spinfomanager.SpInfoManager;

import java.util.ArrayList;
import java.util.List;

public class ConfirmedAppointmentUtility {
    @Nullable
    public static List<Appointment> updateCurrentAppointments(@NonNull Appointment updatedAppointment,
                                                              @NonNull SpLead lead) {

        boolean isValidAppointmentTime = true;

        // The DTO's description and summary overwrite the appointment's own values, and this
        // happens even for an appointment that is then refused for OID 0.
        if (updatedAppointment.getCalendarEventDTO() != null) {

            updatedAppointment.setDescription(updatedAppointment.getCalendarEventDTO().getDescription());
            updatedAppointment.setSummary(updatedAppointment.getCalendarEventDTO().getSummary());
        }

        // Do not allow saving appointments without an ID.
        if (updatedAppointment.getAppointmentOID() == 0) {
            // Returning null means nothing was merged. The lead's list is not touched on this
            // path.
            return null;
        }

        if (updatedAppointment.getAppointmentType() == null) {
            // This path reads lead.getCurrentAppointment(), so a current appointment must exist
            // whenever the updated type is null.
            updatedAppointment.setAppointmentType(lead.getCurrentAppointment().getAppointmentType());
        }

        List<Appointment> updatedAppointmentList = lead.getAppointments();
        // With no existing list, the updated appointment ends up as the only entry of the new
        // list.
        if (updatedAppointmentList == null) {
            updatedAppointmentList = new ArrayList<>();
        }

        if (updatedAppointment.getEventStartDate() == null) {
            isValidAppointmentTime = false;

            // Report appointments with a null start time
            ManagerFactory.Util.getInstance().getCrashlytics().
                    log("CONFIRMED APPOINTMENT START DATE IS NULL");
            ManagerFactory.Util.getInstance().getCrashlytics()
                    .log("LEAD ID: " + lead.getLeadId());
            ManagerFactory.Util.getInstance().getCrashlytics()
                    .log("SP ID: " + SpInfoManager.Companion.getInstance().requireSpInfo().getEntityId());
            ManagerFactory.Util.getInstance().getCrashlytics()
                    .recordException(new Exception("Appointment start time cannot be null"));
        }

        // The search stops at the first entry with the same OID. Any later duplicates stay
        // unchanged.
        int indexToModify = -1;
        for (int i = 0; i < updatedAppointmentList.size(); i++) {
            if (updatedAppointmentList.get(i).getAppointmentOID() == updatedAppointment.getAppointmentOID()) {
                indexToModify = i;
                break;
            }
        }

        if (indexToModify >= 0) {
            // If the updated appointment time is invalid, use the existing appointment time
            if (!isValidAppointmentTime) {
                // This backfill needs a match, so a new appointment with a null start date is
                // still appended with its start left null.
                updatedAppointment.setEventStartDate(updatedAppointmentList.get(indexToModify).getEventStartDate());
            }
            // The whole object is replaced; fields of the old entry are not merged in apart from
            // the start date above.
            updatedAppointmentList.set(indexToModify, updatedAppointment);
        } else {
            updatedAppointmentList.add(updatedAppointment);
        }

        return updatedAppointmentList;
    }
}
