/*
 * Binds a tooltip layout made of a root LinearLayout and one dismiss TextView. inflate builds
 * ol_available_tooltip, and bind resolves the single child, so a binding exists only if that
 * TextView is present.
 */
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

@Instrumented
public final class OlAvailableTooltipBinding implements ViewBinding {
    @NonNull
    public final TextView olAvailableTooltipDismiss;
    @NonNull
    private final LinearLayout rootView;

    private OlAvailableTooltipBinding(@NonNull LinearLayout rootView, @NonNull TextView olAvailableTooltipDismiss) {
        this.rootView = rootView;
        this.olAvailableTooltipDismiss = olAvailableTooltipDismiss;
    }

    @NonNull
    public static OlAvailableTooltipBinding bind(@NonNull View view) {
        // Unlike the multi-view bindings, id is never reassigned, so a failure always reports
        // olAvailableTooltipDismiss.
        int id = R.id.olAvailableTooltipDismiss;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The dismiss view is only exposed; this class attaches no listener to it.
            return new OlAvailableTooltipBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OlAvailableTooltipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OlAvailableTooltipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation borrows the parent's layout params without attaching; addView runs only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.ol_available_tooltip, viewGroup, false);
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
