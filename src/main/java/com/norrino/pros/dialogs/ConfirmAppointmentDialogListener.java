/*
 * Callback a dialog host implements to receive the lead and appointment to confirm.
 */
package com.norrino.pros.dialogs;

import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;

public interface ConfirmAppointmentDialogListener {
    void onConfirmAppointmentClicked(SpLead spLead, Appointment appointment);
}
