/*
 * Wraps the view_settings_item_inset_divider layout, whose root is a single View with no children
 * looked up. inflate creates it and may attach it to a parent, and bind only checks that the root
 * is non-null before storing it. getRoot returns the plain View that was stored.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SettingsItemInsetDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SettingsItemInsetDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SettingsItemInsetDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemInsetDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The root can be any View type because it is stored untyped, so no cast can fail here.
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_settings_item_inset_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemInsetDividerBinding bind(@NonNull View rootView) {
        // With no child lookups, this is bind's only validation. It turns a null root into a
        // NullPointerException with the message rootView, instead of a holder whose getRoot would
        // return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemInsetDividerBinding(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
