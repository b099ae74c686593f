/*
 * Shows an error alert that offers to retry confirming an appointment. newInstance stores the
 * Appointment and SpLead as Serializable arguments, so they are kept when the fragment is
 * recreated. onCreateDialog reads them back, and the retry button hands them to the host's
 * ConfirmAppointmentDialogListener.
 */
package com.norrino.pros.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.norrino.pros.R;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;

public class ConfirmAppointmentErrorDialog extends DialogFragment {
    
    /**
     * Bundle keys, which newInstance and onCreateDialog must share.
     */
    private static final String ARG_LEAD = "ARG_LEAD";
    private static final String ARG_APPT = "ARG_APPT";

    public static ConfirmAppointmentErrorDialog newInstance(Appointment appointment, SpLead spLead) {
        ConfirmAppointmentErrorDialog dialog = new ConfirmAppointmentErrorDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_APPT, appointment);
        args.putSerializable(ARG_LEAD, spLead);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ConfirmAppointmentDialogListener listener;
        // The parent fragment is used as the listener when there is one, and the activity
        // otherwise. Whichever host is chosen must implement ConfirmAppointmentDialogListener, or
        // the cast throws ClassCastException while the dialog is being created.
        if (getParentFragment() != null) {
            // calling fragment implemented callback
            listener = (ConfirmAppointmentDialogListener) getParentFragment();
        } else {
            // calling activity implemented callback
            listener = (ConfirmAppointmentDialogListener) getActivity();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.error)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(R.string.confirm_appointment_error);

        // Requires that the dialog was built with newInstance; without arguments, getArguments
        // returns null and this line throws.
        SpLead spLead = (SpLead) getArguments().getSerializable(ARG_LEAD);
        Appointment appt = (Appointment) getArguments().getSerializable(ARG_APPT);

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dismiss());
        builder.setPositiveButton(R.string.retry_confirm_appointment, (dialog, which) -> {
                    listener.onConfirmAppointmentClicked(spLead, appt);
                    dismiss();
        });
        builder.setCancelable(true);

        return builder.create();
    }

}
