/*
 * Binds the reusable appointment section: an icon, a title text, a date-time text and a
 * view-in-calendar button under a ConstraintLayout root. Inflation creates the view detached,
 * attaches it only if asked, and finishes in bind. bind checks four ids in sequence and throws on
 * the first that has no view, so a returned binding has all four fields set.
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

public final class LdSectionAppointmentReusableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appointmentDatetimeText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button viewInCalendarButton;

    private LdSectionAppointmentReusableBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView appointmentDatetimeText, @NonNull ImageView icon,
            @NonNull TextView titleText, @NonNull Button viewInCalendarButton) {
        this.rootView = rootView;
        this.appointmentDatetimeText = appointmentDatetimeText;
        this.icon = icon;
        this.titleText = titleText;
        this.viewInCalendarButton = viewInCalendarButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LdSectionAppointmentReusableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LdSectionAppointmentReusableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps attachment explicit. A non-null parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.ld_section_appointment_reusable, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LdSectionAppointmentReusableBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookup order is date-time text, icon, title, button. For example, if only the button is
        // absent, the first three succeed and id is left at R.id.view_in_calendar_button when the
        // block is exited.
        missingId: {
            id = R.id.appointment_datetime_text;
            TextView appointmentDatetimeText = ViewBindings.findChildViewById(rootView, id);
            if (appointmentDatetimeText == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_in_calendar_button;
            Button viewInCalendarButton = ViewBindings.findChildViewById(rootView, id);
            if (viewInCalendarButton == null) {
                break missingId;
            }

            // All four views exist here. A root that is not a ConstraintLayout makes this cast
            // throw ClassCastException.
            return new LdSectionAppointmentReusableBinding((ConstraintLayout) rootView,
                    appointmentDatetimeText, icon, titleText, viewInCalendarButton);
        }
        // Reached only after a break, so id is the failed lookup. getResourceName renders it as a
        // name such as com.norrino.pros:id/title_text for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
