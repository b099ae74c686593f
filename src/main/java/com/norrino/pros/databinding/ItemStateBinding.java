/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up and the
 * binding only holds that view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ItemStateBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    private ItemStateBinding(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @NonNull
    public static ItemStateBinding bind(@NonNull View view) {
        // Null is the only case bind checks. A root that is not a TextView fails at the cast with
        // ClassCastException instead.
        if (view != null) {
            return new ItemStateBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemStateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemStateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_state, viewGroup, false);
        // With attachToParent true the parent must not be null, since addView is called on it
        // directly. bind runs after the add, so the view is already attached when the binding
        // comes back.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
