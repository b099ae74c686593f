/*
 * Turns the view_lead_details_bottom_sheet_appointment_collapsed layout into a binding holding the
 * root ConstraintLayout and three children: an icon, a timestamp text and a title text. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves the three ids in
 * order, icon first and title last. It builds the binding only when all three resolve, and
 * otherwise throws a NullPointerException carrying the resource name of the first unresolved id.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewLeadDetailsBottomSheetAppointmentCollapsedBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot and never looked up by id in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leadDetailsBottomSheetAppointmentCollapsedIcon;

    @NonNull
    public final TextView leadDetailsBottomSheetAppointmentCollapsedTimestamp;

    @NonNull
    public final TextView leadDetailsBottomSheetAppointmentCollapsedTitle;

    private ViewLeadDetailsBottomSheetAppointmentCollapsedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leadDetailsBottomSheetAppointmentCollapsedIcon,
            @NonNull TextView leadDetailsBottomSheetAppointmentCollapsedTimestamp,
            @NonNull TextView leadDetailsBottomSheetAppointmentCollapsedTitle) {
        this.rootView = rootView;
        this.leadDetailsBottomSheetAppointmentCollapsedIcon = leadDetailsBottomSheetAppointmentCollapsedIcon;
        this.leadDetailsBottomSheetAppointmentCollapsedTimestamp = leadDetailsBottomSheetAppointmentCollapsedTimestamp;
        this.leadDetailsBottomSheetAppointmentCollapsedTitle = leadDetailsBottomSheetAppointmentCollapsedTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeadDetailsBottomSheetAppointmentCollapsedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns a detached view tree, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLeadDetailsBottomSheetAppointmentCollapsedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation. Attaching is done
        // manually below, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_appointment_collapsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLeadDetailsBottomSheetAppointmentCollapsedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The ids here match the field names exactly, so renaming a field without renaming its
            // id in the layout sends bind to the error path.
            id = R.id.leadDetailsBottomSheetAppointmentCollapsedIcon;
            // Returns null when no child has this id, which sends control to the shared exception
            // after the block.
            ImageView leadDetailsBottomSheetAppointmentCollapsedIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetAppointmentCollapsedIcon == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetAppointmentCollapsedTimestamp;
            TextView leadDetailsBottomSheetAppointmentCollapsedTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetAppointmentCollapsedTimestamp == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetAppointmentCollapsedTitle;
            TextView leadDetailsBottomSheetAppointmentCollapsedTitle = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetAppointmentCollapsedTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all three children were found.
            return new ViewLeadDetailsBottomSheetAppointmentCollapsedBinding((ConstraintLayout) rootView,
                    leadDetailsBottomSheetAppointmentCollapsedIcon,
                    leadDetailsBottomSheetAppointmentCollapsedTimestamp,
                    leadDetailsBottomSheetAppointmentCollapsedTitle);
        }
        // If the icon and timestamp resolve but the title does not, id still holds
        // R.id.leadDetailsBottomSheetAppointmentCollapsedTitle, and that resource name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
