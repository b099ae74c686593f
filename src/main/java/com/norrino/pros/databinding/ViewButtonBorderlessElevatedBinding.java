/*
 * Binds a layout whose root is a single Button, so there are no child views to look up; bind only
 * checks and casts the root. Both inflate overloads build the view and pass it to bind, and
 * getRoot returns the Button itself.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewButtonBorderlessElevatedBinding implements ViewBinding {
    @NonNull
    private final Button rootView;
    private ViewButtonBorderlessElevatedBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewButtonBorderlessElevatedBinding bind(@NonNull View rootView) {
        // The only check made; a non-null view that is not a Button fails the cast below with
        // ClassCastException rather than this NullPointerException.
        if (rootView != null) {
            return new ViewButtonBorderlessElevatedBinding((Button) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewButtonBorderlessElevatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewButtonBorderlessElevatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the Button itself, which is what bind requires.
        View root = inflater.inflate(R.layout.view_button_borderless_elevated, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }
}
