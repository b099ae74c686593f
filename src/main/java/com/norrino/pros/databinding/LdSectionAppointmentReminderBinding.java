/*
 * Binds the appointment-reminder section, a FrameLayout root holding an icon, a title, a timestamp
 * and two tappable entries. All four texts are typed as TextView, including the add-to-calendar
 * and edit entries. Inflation produces a detached view that is added to the parent only on request
 * and then passed to bind. bind resolves each id in turn and fails on the first one it cannot
 * find. A binding therefore never holds a null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class LdSectionAppointmentReminderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView ldAppointmentReminderAddToCalendarButton;

    @NonNull
    public final TextView ldAppointmentReminderEditButton;

    @NonNull
    public final ImageView ldAppointmentReminderIcon;

    @NonNull
    public final TextView ldAppointmentReminderTimestamp;

    @NonNull
    public final TextView ldAppointmentReminderTitle;

    private LdSectionAppointmentReminderBinding(@NonNull FrameLayout rootView,
            @NonNull TextView ldAppointmentReminderAddToCalendarButton,
            @NonNull TextView ldAppointmentReminderEditButton,
            @NonNull ImageView ldAppointmentReminderIcon,
            @NonNull TextView ldAppointmentReminderTimestamp,
            @NonNull TextView ldAppointmentReminderTitle) {
        this.rootView = rootView;
        this.ldAppointmentReminderAddToCalendarButton = ldAppointmentReminderAddToCalendarButton;
        this.ldAppointmentReminderEditButton = ldAppointmentReminderEditButton;
        this.ldAppointmentReminderIcon = ldAppointmentReminderIcon;
        this.ldAppointmentReminderTimestamp = ldAppointmentReminderTimestamp;
        this.ldAppointmentReminderTitle = ldAppointmentReminderTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LdSectionAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LdSectionAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and attached explicitly afterwards. The parent still
        // supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.ld_section_appointment_reminder, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LdSectionAppointmentReminderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The five ids are checked in the order of the constructor's parameters. For example, if
        // the timestamp view is absent, the first three lookups succeed, id is left at
        // R.id.ldAppointmentReminderTimestamp, and the title is never searched.
        missingId: {
            id = R.id.ldAppointmentReminderAddToCalendarButton;
            // The add-to-calendar entry is looked up as a TextView, not a Button. A layout that
            // changes its type must keep it assignable to TextView.
            TextView ldAppointmentReminderAddToCalendarButton = ViewBindings.findChildViewById(rootView, id);
            if (ldAppointmentReminderAddToCalendarButton == null) {
                break missingId;
            }

            id = R.id.ldAppointmentReminderEditButton;
            TextView ldAppointmentReminderEditButton = ViewBindings.findChildViewById(rootView, id);
            if (ldAppointmentReminderEditButton == null) {
                break missingId;
            }

            id = R.id.ldAppointmentReminderIcon;
            ImageView ldAppointmentReminderIcon = ViewBindings.findChildViewById(rootView, id);
            if (ldAppointmentReminderIcon == null) {
                break missingId;
            }

            id = R.id.ldAppointmentReminderTimestamp;
            TextView ldAppointmentReminderTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (ldAppointmentReminderTimestamp == null) {
                break missingId;
            }

            id = R.id.ldAppointmentReminderTitle;
            TextView ldAppointmentReminderTitle = ViewBindings.findChildViewById(rootView, id);
            if (ldAppointmentReminderTitle == null) {
                break missingId;
            }

            // All five children were found when control gets here. The cast assumes the root view
            // is a FrameLayout and throws ClassCastException if the layout root changes type.
            return new LdSectionAppointmentReminderBinding((FrameLayout) rootView,
                    ldAppointmentReminderAddToCalendarButton, ldAppointmentReminderEditButton,
                    ldAppointmentReminderIcon, ldAppointmentReminderTimestamp,
                    ldAppointmentReminderTitle);
        }
        // The only way here is a break, which leaves id on the missing view. getResourceName
        // yields a name such as com.norrino.pros:id/ldAppointmentReminderTimestamp, which the
        // exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
