/*
 * Holds typed references to the six views of the new-appointment section: a date-time text, a
 * message text, an icon and three buttons under a ConstraintLayout root. The inflate overloads
 * produce a detached view and attach it only on request, then delegate to bind. bind looks up each
 * view by id in a fixed order. It either builds the binding from all six or throws for the first
 * id that has no view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class LdSectionAppointmentNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appointmentDatetimeText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView newAppointmentText;

    @NonNull
    public final Button rescheduleButton;

    @NonNull
    public final Button viewInCalendarButton;

    private LdSectionAppointmentNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView appointmentDatetimeText, @NonNull Button confirmButton,
            @NonNull ImageView icon, @NonNull TextView newAppointmentText,
            @NonNull Button rescheduleButton, @NonNull Button viewInCalendarButton) {
        this.rootView = rootView;
        this.appointmentDatetimeText = appointmentDatetimeText;
        this.confirmButton = confirmButton;
        this.icon = icon;
        this.newAppointmentText = newAppointmentText;
        this.rescheduleButton = rescheduleButton;
        this.viewInCalendarButton = viewInCalendarButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LdSectionAppointmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LdSectionAppointmentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand below means the same bind path
        // runs whether or not the caller attaches.
        View root = inflater.inflate(R.layout.ld_section_appointment_new, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LdSectionAppointmentNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The six lookups run in the order the constructor takes its arguments and stop at the
        // first null. For example, if confirm_button is absent, id still holds R.id.confirm_button
        // when control leaves the block, and later views are never searched.
        missingId: {
            id = R.id.appointment_datetime_text;
            // findChildViewById returns null when no view under rootView carries the id, and the
            // null check below turns that into a jump out of the block.
            TextView appointmentDatetimeText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDatetimeText == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.new_appointment_text;
            TextView newAppointmentText = ViewBindings.findChildViewById(rootView, id);
            if (newAppointmentText == null) {
                break missingId;
            }

            id = R.id.reschedule_button;
            Button rescheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (rescheduleButton == null) {
                break missingId;
            }

            id = R.id.view_in_calendar_button;
            Button viewInCalendarButton = ViewBindings.findChildViewById(rootView, id);
            if (viewInCalendarButton == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast requires the layout root to be
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new LdSectionAppointmentNewBinding((ConstraintLayout) rootView,
                    appointmentDatetimeText, confirmButton, icon, newAppointmentText,
                    rescheduleButton, viewInCalendarButton);
        }
        // Only reachable by a break, so id names the failed lookup. getResourceName turns that
        // integer into the package-qualified name, such as com.norrino.pros:id/confirm_button, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
