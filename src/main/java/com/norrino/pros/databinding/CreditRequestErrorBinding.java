/*
 * Binds the refresh button inside an error layout with a LinearLayout root, so callers reach it as
 * a typed field instead of looking it up by ID. Both inflate overloads create the layout and hand
 * it to bind. bind resolves the button once and fails fast if it is absent, and the resulting
 * object only holds references.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButtonSmall;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CreditRequestErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PrimaryButtonSmall refreshButton;

    private CreditRequestErrorBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonSmall refreshButton) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
    }

    @NonNull
    public static CreditRequestErrorBinding bind(@NonNull View view) {
        // The cast assumes the view under refresh_button is a PrimaryButtonSmall; any other type
        // there fails with ClassCastException instead of the missing-view error below.
        PrimaryButtonSmall primaryButtonSmall = (PrimaryButtonSmall) ViewBindings.findChildViewById(view, R.id.refresh_button);
        if (primaryButtonSmall != null) {
            return new CreditRequestErrorBinding((LinearLayout) view, primaryButtonSmall);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.refresh_button)));
    }

    @NonNull
    public static CreditRequestErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CreditRequestErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching the view. A true
        // attachToParent with a null viewGroup then fails on the next line with
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.credit_request_error_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
