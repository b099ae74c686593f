/*
 * Wraps the monthly budget shimmer layout and exposes no child views, holding only its root
 * LinearLayout. inflate builds layout_monthly_budget_shimmer, and bind wraps the result.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LayoutMonthlyBudgetShimmerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutMonthlyBudgetShimmerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutMonthlyBudgetShimmerBinding bind(@NonNull View view) {
        // With no children to resolve, the null check on the root is the only validation. A null
        // view throws NullPointerException with the message rootView, and a root that is not a
        // LinearLayout fails the cast.
        if (view != null) {
            return new LayoutMonthlyBudgetShimmerBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutMonthlyBudgetShimmerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMonthlyBudgetShimmerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // As in the other bindings, the parent only supplies layout params here, and addView
        // performs any attach.
        View inflate = layoutInflater.inflate(R.layout.layout_monthly_budget_shimmer, viewGroup, false);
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
