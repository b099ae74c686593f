/*
 * Inflates the notes-section item layout and exposes its text and timestamp views through one
 * typed binding. The inflate overloads create the root and pass it to bind, which resolves both
 * ids in order and builds the binding only when both are present. A root of the wrong type, or a
 * missing view, makes bind throw instead of returning a partial binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LdSectionNotesItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ldNotesSectionItemText;

    @NonNull
    public final TextView ldNotesSectionItemTimestamp;

    /**
     * Private: instances come only from bind, after each view reference has been checked for null.
     */
    private LdSectionNotesItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ldNotesSectionItemText,
            @NonNull TextView ldNotesSectionItemTimestamp) {
        this.rootView = rootView;
        this.ldNotesSectionItemText = ldNotesSectionItemText;
        this.ldNotesSectionItemTimestamp = ldNotesSectionItemTimestamp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LdSectionNotesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LdSectionNotesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the attach step and the bind step run the same way
        // whether or not a parent is given.
        View root = inflater.inflate(R.layout.ld_section_notes_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LdSectionNotesItemBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // The text view is checked before the timestamp. When both are missing, the message
            // names ldNotesSectionItemText.
            id = R.id.ldNotesSectionItemText;
            TextView ldNotesSectionItemText = ViewBindings.findChildViewById(rootView, id);
            if (ldNotesSectionItemText == null) {
                break missingId;
            }

            id = R.id.ldNotesSectionItemTimestamp;
            TextView ldNotesSectionItemTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (ldNotesSectionItemTimestamp == null) {
                break missingId;
            }

            // The cast ties this binding to a ConstraintLayout root, and any other root type
            // throws here.
            return new LdSectionNotesItemBinding((ConstraintLayout) rootView, ldNotesSectionItemText,
                    ldNotesSectionItemTimestamp);
        }
        // getResourceName turns the int id into a name such as one ending in
        // id/ldNotesSectionItemTimestamp for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
