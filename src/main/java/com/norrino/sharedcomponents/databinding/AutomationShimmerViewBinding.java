/*
 * Binds the shimmer placeholder layout, a ShimmerLayout root holding two TextViews, textView3 and
 * textView4. FragmentAutomationsBinding.bind also calls bind on its shimmer_view child, so the
 * checks here guard that nested layout too.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class AutomationShimmerViewBinding implements ViewBinding {
    @NonNull
    public final ShimmerLayout root;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    public AutomationShimmerViewBinding(@NonNull ShimmerLayout shimmerLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = shimmerLayout;
        this.textView3 = textView;
        this.textView4 = textView2;
    }

    @NonNull
    public static AutomationShimmerViewBinding bind(@NonNull View view) {
        // textView3 is sought before textView4, and id tracks the one being sought. If both are
        // missing, the exception names textView3; if only textView4 is missing, it names
        // textView4.
        int id = R.id.textView3;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.textView4;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root must be a ShimmerLayout, or the cast fails with ClassCastException.
                // This includes the case where the outer automations binding passes in a
                // shimmer_view of another class.
                return new AutomationShimmerViewBinding((ShimmerLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AutomationShimmerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AutomationShimmerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.automation_shimmer_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        // Returns the ShimmerLayout itself, which is how the outer automations binding reaches the
        // shimmer view through its nested shimmerView field.
        return this.root;
    }
}
