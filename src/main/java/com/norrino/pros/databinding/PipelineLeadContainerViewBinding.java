/*
 * Binds a LinearLayout whose one required child, found by R.id.leadView, is itself bound through
 * PipelineLeadViewBinding. bind finds that child, binds it as the root of its own binding and
 * stores the result. Callers reach the child's views through leadView rather than through fields
 * here.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PipelineLeadContainerViewBinding implements ViewBinding {
    /**
     * This nested binding's root is the child view found by R.id.leadView, not this layout's root.
     */
    @NonNull
    public final PipelineLeadViewBinding leadView;
    @NonNull
    private final LinearLayout rootView;

    private PipelineLeadContainerViewBinding(@NonNull LinearLayout rootView, @NonNull PipelineLeadViewBinding leadView) {
        this.rootView = rootView;
        this.leadView = leadView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PipelineLeadContainerViewBinding bind(@NonNull View rootView) {
        int id = R.id.leadView;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            // Any exception thrown while binding the child propagates unchanged, so the caller
            // sees that error rather than this class's missing-view message.
            PipelineLeadViewBinding leadViewBinding = PipelineLeadViewBinding.bind(findChildViewById);
            return new PipelineLeadContainerViewBinding((LinearLayout) rootView, leadViewBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PipelineLeadContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PipelineLeadContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pipeline_lead_container_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
