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
import com.norrino.pros.views.HexagonStepView;

/**
 * A view binding for <code>onboarding_welcome_line_item.xml</code> layout file
 */
@Instrumented
public final class OnboardingWelcomeLineItemBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The <code>com.norrino.pros.views.HexagonStepView</code> with ID <code>hexagon_step_view</code>
     */
    @NonNull
    public final HexagonStepView hexagonStepView;

    /**
     * The <code>android.widget.TextView</code> with ID <code>step_title_text_view</code>
     */
    @NonNull
    public final TextView stepTitleTextView;

    /**
     * Private, so instances come only from bind, which has already found every view. Callers may
     * use the fields without null checks.
     */
    private OnboardingWelcomeLineItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull HexagonStepView hexagonStepView,
            @NonNull TextView stepTitleTextView
    ) {
        this.rootView = rootView;

        this.hexagonStepView = hexagonStepView;
        this.stepTitleTextView = stepTitleTextView;
    }

    /**
     * The root view of this binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>OnboardingWelcomeLineItemBinding</code> instance from the <code>onboarding_welcome_line_item.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static OnboardingWelcomeLineItemBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>OnboardingWelcomeLineItemBinding</code> instance from the <code>onboarding_welcome_line_item.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent An optional parent to be used for the inflated hierarchy
     * @param attachToParent set to <code>true</code> if the inflated layout should be attached to the <code>parent</code> <code>ViewGroup</code>
     */
    @NonNull
    public static OnboardingWelcomeLineItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the root's layout parameters be built for
        // that parent. inflate still returns the root itself rather than parent.
        View root = inflater.inflate(R.layout.onboarding_welcome_line_item, parent, false);
        // A true attachToParent requires a non-null parent. The root is added before bind runs, so
        // a bind failure leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return OnboardingWelcomeLineItemBinding.bind(root);
    }

    /**
     * Bind a <code>onboarding_welcome_line_item.xml</code> layout file to a set of UI views and generate a binding.
     *
     * @param rootView the root view containing the given layout file to bind to
     */
    @NonNull
    public static OnboardingWelcomeLineItemBinding bind(@NonNull View rootView) {
        String missingId;

        // Each lookup searches the children of rootView, not rootView itself, and returns null
        // when rootView is not a ViewGroup. The first missing ID ends binding, so this order
        // decides which ID is reported.
        int id = R.id.hexagon_step_view;
        HexagonStepView hexagonStepView = ViewBindings.findChildViewById(rootView, id);
        if (hexagonStepView == null) {
            // getResourceName gives the full name, e.g. "<package>:id/hexagon_step_view", and that
            // name ends the message.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.step_title_text_view;
        TextView stepTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (stepTitleTextView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after all lookups. A root that is not a LinearLayout fails here with
        // ClassCastException.
        return new OnboardingWelcomeLineItemBinding(
                ((LinearLayout) rootView),
                hexagonStepView,
                stepTitleTextView
        );
    }
}
