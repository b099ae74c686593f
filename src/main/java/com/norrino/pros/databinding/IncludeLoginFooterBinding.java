/*
 * Wraps the include_login_footer layout, a RelativeLayout whose single required child need_help_tv
 * is of type HaClickToCall. bind checks for that child and either returns the holder or throws
 * naming the missing id. inflate creates the tree and then calls bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.HaClickToCall;

@Instrumented
public final class IncludeLoginFooterBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final HaClickToCall needHelpTv;

    private IncludeLoginFooterBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull HaClickToCall needHelpTv) {
        this.rootView = rootView;
        this.needHelpTv = needHelpTv;
    }

    @androidx.annotation.NonNull
    public static IncludeLoginFooterBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.need_help_tv;
        // The cast requires the found view to be an HaClickToCall; another view type with this id
        // throws ClassCastException here.
        HaClickToCall needHelpTv = (HaClickToCall) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (needHelpTv != null) {
            // rootView must be a RelativeLayout for this cast to succeed.
            return new IncludeLoginFooterBinding((RelativeLayout) rootView, needHelpTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static IncludeLoginFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static IncludeLoginFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root as the return value for bind; addView below attaches it
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.include_login_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
