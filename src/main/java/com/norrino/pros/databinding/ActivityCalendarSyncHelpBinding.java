/*
 * Wraps a layout whose root is itself a FragmentContainerView, and exposes that single view both
 * as the root and as container. Callers can build the view tree through inflate, which always
 * finishes in bind, or can hand an already inflated view to bind directly.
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
public final class ActivityCalendarSyncHelpBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;
    @NonNull
    public final FragmentContainerView container;

    private ActivityCalendarSyncHelpBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCalendarSyncHelpBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // whose fields are null; instead it fails at once, naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        FragmentContainerView container = (FragmentContainerView) rootView;
        return new ActivityCalendarSyncHelpBinding(container, container);
    }

    @NonNull
    public static ActivityCalendarSyncHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityCalendarSyncHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root, while parent still supplies
        // layout params; attaching is then done by hand, and parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_calendar_sync_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
