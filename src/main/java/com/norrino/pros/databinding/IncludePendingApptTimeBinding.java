/*
 * Binds a layout whose root view is itself a lone TextView, which is exposed both through getRoot
 * and as tvTime. Inflation always ends in bind, which does nothing beyond a null check and a cast.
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

public final class IncludePendingApptTimeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTime;

    private IncludePendingApptTimeBinding(@NonNull TextView rootView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePendingApptTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePendingApptTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent given only for its layout params, and is
        // added by hand below. This keeps the attach step in one place.
        View root = inflater.inflate(R.layout.include_pending_appt_time, parent, false);
        // A true attachToParent with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePendingApptTimeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here: the time field is the root cast to TextView, and any other
        // root type throws ClassCastException.
        TextView tvTime = (TextView) rootView;

        return new IncludePendingApptTimeBinding((TextView) rootView, tvTime);
    }
}
