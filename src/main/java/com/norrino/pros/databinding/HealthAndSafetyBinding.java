/*
 * Wraps the activity_profile_health_and_safety layout, whose root is itself a
 * FragmentContainerView, so there are no child lookups. inflate builds the tree and hands the root
 * to bind. bind casts the root and stores it as both the root and the container.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HealthAndSafetyBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final FragmentContainerView rootView;

    /**
     * Same instance as rootView, because bind passes the one cast view for both parameters.
     */
    @androidx.annotation.NonNull
    public final FragmentContainerView container;

    private HealthAndSafetyBinding(
            @androidx.annotation.NonNull FragmentContainerView rootView,
            @androidx.annotation.NonNull FragmentContainerView container
    ) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @androidx.annotation.NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HealthAndSafetyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HealthAndSafetyBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens only through the addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_profile_health_and_safety, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HealthAndSafetyBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no children to look up, this guard is the only null check before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is any other view type.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new HealthAndSafetyBinding(fragmentContainerView, fragmentContainerView);
    }
}
