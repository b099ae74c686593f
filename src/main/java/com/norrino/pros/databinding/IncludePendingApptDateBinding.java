/*
 * Wraps a layout whose root view is a single TextView and exposes that one view twice: as the root
 * and as tvDate. Both inflate overloads go through bind, and bind only null-checks and casts the
 * view it is given.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class IncludePendingApptDateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvDate;

    private IncludePendingApptDateBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePendingApptDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePendingApptDateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false. The inflater can then take layout params
        // from the parent while the add is left to the next step, so the view is added at most
        // once.
        View root = inflater.inflate(R.layout.include_pending_appt_date, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePendingApptDateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and tvDate end up as the same object, and a root that is not a TextView fails
        // here with ClassCastException.
        TextView tvDate = (TextView) rootView;

        return new IncludePendingApptDateBinding((TextView) rootView, tvDate);
    }
}
