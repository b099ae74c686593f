/*
 * Binds the rescheduled-pending appointment section: a ConstraintLayout holding an icon, a title,
 * a label and text for the original appointment, and three separate time texts. The two inflate
 * overloads create the view unattached, optionally add it to the parent, and pass it to bind. bind
 * resolves seven ids one after another and either returns a binding with every field set or throws
 * for the first id with no view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class LdSectionAppointmentRescheduledPendingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView originalAppointmentLabel;

    @NonNull
    public final TextView originalAppointmentText;

    @NonNull
    public final TextView time1Text;

    @NonNull
    public final TextView time2Text;

    @NonNull
    public final TextView time3Text;

    @NonNull
    public final TextView titleText;

    private LdSectionAppointmentRescheduledPendingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon, @NonNull TextView originalAppointmentLabel,
            @NonNull TextView originalAppointmentText, @NonNull TextView time1Text,
            @NonNull TextView time2Text, @NonNull TextView time3Text, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.originalAppointmentLabel = originalAppointmentLabel;
        this.originalAppointmentText = originalAppointmentText;
        this.time1Text = time1Text;
        this.time2Text = time2Text;
        this.time3Text = time3Text;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LdSectionAppointmentRescheduledPendingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LdSectionAppointmentRescheduledPendingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the explicit addView below is the single
        // attach point.
        View root = inflater.inflate(R.layout.ld_section_appointment_rescheduled_pending, parent, false);
        // With attachToParent true, parent must not be null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LdSectionAppointmentRescheduledPendingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The seven lookups share one id variable and exit the block at the first failure. For
        // example, if time2_text is missing, icon, both original-appointment texts and time1_text
        // are found, id stays at R.id.time2_text, and time3_text and title_text are not searched.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.original_appointment_label;
            TextView originalAppointmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (originalAppointmentLabel == null) {
                break missingId;
            }

            id = R.id.original_appointment_text;
            TextView originalAppointmentText = ViewBindings.findChildViewById(rootView, id);
            if (originalAppointmentText == null) {
                break missingId;
            }

            // The three time texts are distinct ids, time1_text to time3_text, each required
            // separately. A layout with fewer slots fails at the first slot it lacks.
            id = R.id.time1_text;
            TextView time1Text = ViewBindings.findChildViewById(rootView, id);
            if (time1Text == null) {
                break missingId;
            }

            id = R.id.time2_text;
            TextView time2Text = ViewBindings.findChildViewById(rootView, id);
            if (time2Text == null) {
                break missingId;
            }

            id = R.id.time3_text;
            TextView time3Text = ViewBindings.findChildViewById(rootView, id);
            if (time3Text == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Every lookup has succeeded at this point. The root cast requires a ConstraintLayout
            // and throws ClassCastException for any other root type.
            return new LdSectionAppointmentRescheduledPendingBinding((ConstraintLayout) rootView,
                    icon, originalAppointmentLabel, originalAppointmentText, time1Text, time2Text,
                    time3Text, titleText);
        }
        // Control arrives here only by break, so id is the first absent view. getResourceName
        // gives a name such as com.norrino.pros:id/time2_text, which the exception message
        // includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
