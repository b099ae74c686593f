/*
 * Gives typed access to a LinearLayout that holds answers, nested inside a LinearLayout root.
 * inflate creates the view tree and calls bind, which finds the container by id. Callers then add
 * or read answer views through that field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PauseLeadsReasonAfmBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a separate child of the root, not the root itself. Views added here sit inside
     * whatever surrounds it in the layout.
     */
    @NonNull
    public final LinearLayout answersContainer;

    private PauseLeadsReasonAfmBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout answersContainer) {
        this.rootView = rootView;
        this.answersContainer = answersContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PauseLeadsReasonAfmBinding bind(@NonNull View rootView) {
        // This keeps the id being searched, so the failure path can report it.
        int id;
        missingId: {
            // The answers container is the only required child, so the error can name only this
            // id.
            id = R.id.answers_container;
            // The type comes from this declaration. A view with this id that is not a LinearLayout
            // fails with ClassCastException.
            LinearLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
            if (answersContainer == null) {
                break missingId;
            }

            // Both the root and the container are cast to LinearLayout. A root of another type
            // throws ClassCastException here.
            return new PauseLeadsReasonAfmBinding((LinearLayout) rootView, answersContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PauseLeadsReasonAfmBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so nothing is attached and the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseLeadsReasonAfmBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets this view's root rather than the parent. addView
        // then attaches it only when requested.
        View root = inflater.inflate(R.layout.view_pause_leads_reason_afm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
