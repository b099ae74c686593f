/*
 * Wraps the adjust-membership help layout, whose LinearLayout root is the only view exposed
 * because no children are looked up by ID. Inflating always ends in bind, which checks the root
 * for null and casts it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

import java.util.Objects;

public final class ActivityHelpInterviewSubAdjustMembershipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityHelpInterviewSubAdjustMembershipBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpInterviewSubAdjustMembershipBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpInterviewSubAdjustMembershipBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help_interview_sub_adjust_membership, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpInterviewSubAdjustMembershipBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check bind makes; a null root throws
        // NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // The cast needs the root to be a LinearLayout; any other class throws ClassCastException.
        return new ActivityHelpInterviewSubAdjustMembershipBinding((LinearLayout) rootView);
    }
}
