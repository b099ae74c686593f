/*
 * Binds the notes section layout: a FrameLayout root with an add image, an empty-state text and a
 * LinearLayout meant to hold note items. inflate creates the tree and bind resolves the three
 * children in a fixed order: add, empty text, then the item container. Lookup stops at the first
 * absent view and throws a NullPointerException naming its id. Fields are set once through the
 * private constructor, and getRoot hands back the root FrameLayout.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LdSectionNotesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ldNotesSectionAdd;
    @NonNull
    public final TextView ldNotesSectionEmpty;
    /**
     * Exposed as a LinearLayout, so callers can add item views to it directly.
     */
    @NonNull
    public final LinearLayout ldNotesSectionItemContainer;
    private LdSectionNotesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ldNotesSectionAdd, @NonNull TextView ldNotesSectionEmpty, @NonNull LinearLayout ldNotesSectionItemContainer) {
        this.rootView = rootView;
        this.ldNotesSectionAdd = ldNotesSectionAdd;
        this.ldNotesSectionEmpty = ldNotesSectionEmpty;
        this.ldNotesSectionItemContainer = ldNotesSectionItemContainer;
    }

    @NonNull
    public static LdSectionNotesBinding bind(@NonNull View rootView) {
        // id always holds the lookup being tried; if ldNotesSectionEmpty is missing, the exception
        // names that id and the container lookup never runs.
        int id = R.id.ldNotesSectionAdd;
        ImageView ldNotesSectionAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ldNotesSectionAdd != null) {
            id = R.id.ldNotesSectionEmpty;
            TextView ldNotesSectionEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ldNotesSectionEmpty != null) {
                id = R.id.ldNotesSectionItemContainer;
                LinearLayout ldNotesSectionItemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (ldNotesSectionItemContainer != null) {
                    // The root must itself be a FrameLayout; any other root type fails this cast
                    // with ClassCastException.
                    return new LdSectionNotesBinding((FrameLayout) rootView, ldNotesSectionAdd, ldNotesSectionEmpty, ldNotesSectionItemContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LdSectionNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LdSectionNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root instead of parent, and bind
        // must receive that root.
        View root = inflater.inflate(R.layout.ld_section_notes, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
