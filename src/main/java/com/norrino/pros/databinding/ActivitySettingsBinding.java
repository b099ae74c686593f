/*
 * Wraps the settings screen layout, whose single view is a FragmentContainerView, in a
 * ViewBinding. Both inflate overloads build the tree from R.layout.activity_settings without
 * attaching it, add it to the parent only when asked, and then pass it to bind. bind looks up no
 * children and builds the binding from the root alone.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * This is the same object as rootView, because bind passes the one container for both
     * constructor arguments.
     */
    @NonNull
    public final FragmentContainerView navHostFragmentContentSettings;
    @NonNull
    private final FragmentContainerView rootView;

    private ActivitySettingsBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView navHostFragmentContentSettings) {
        this.rootView = rootView;
        this.navHostFragmentContentSettings = navHostFragmentContentSettings;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // A null root is rejected here with an NPE that names the argument. A non-null root of any
        // other type fails the cast below with ClassCastException.
        if (rootView != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
            return new ActivitySettingsBinding(fragmentContainerView, fragmentContainerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
