/*
 * Turns the service_task_list_letter_row layout into a binding with a LinearLayout root, a divider
 * view and a letter TextView. inflate builds the row and hands it to bind. bind checks both
 * children in order and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServiceTaskListLetterRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final TextView tvLetter;

    private ServiceTaskListLetterRowBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
            @NonNull TextView tvLetter) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.tvLetter = tvLetter;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceTaskListLetterRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a row that is not attached to any parent and has no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceTaskListLetterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters. When attachToParent is true it must be
        // non-null, because the next lines add the row to it.
        View root = inflater.inflate(R.layout.service_task_list_letter_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceTaskListLetterRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The divider is typed as a plain View, so any view class under divider_1 satisfies
            // this lookup.
            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.tv_letter;
            TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvLetter == null) {
                break missingId;
            }

            // Both lookups succeeded, so only the root type can still fail. A root that is not a
            // LinearLayout throws ClassCastException.
            return new ServiceTaskListLetterRowBinding((LinearLayout) rootView, divider1,
                    tvLetter);
        }
        // With divider_1 present but tv_letter absent, id is R.id.tv_letter, and the exception
        // text ends with that resource's package:id/tv_letter name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
