/*
 * Binds the layout_no_active_leads_view layout, a LinearLayout root holding two AppCompatTextView
 * children, for callers that reach them through fields. inflate produces the tree and delegates to
 * bind. bind requires both children and fails with a NullPointerException naming whichever is
 * missing first.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class NoActiveLeadsViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final AppCompatTextView noActiveLeadsSub;
    @androidx.annotation.NonNull
    public final AppCompatTextView noActiveLeadsTitle;

    private NoActiveLeadsViewBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull AppCompatTextView noActiveLeadsSub, @androidx.annotation.NonNull AppCompatTextView noActiveLeadsTitle) {
        this.rootView = rootView;
        this.noActiveLeadsSub = noActiveLeadsSub;
        this.noActiveLeadsTitle = noActiveLeadsTitle;
    }

    @androidx.annotation.NonNull
    public static NoActiveLeadsViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // no_active_leads_sub is checked before no_active_leads_title, so with both missing the
        // message names no_active_leads_sub.
        int id = R.id.no_active_leads_sub;
        AppCompatTextView noActiveLeadsSub = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (noActiveLeadsSub != null) {
            id = R.id.no_active_leads_title;
            AppCompatTextView noActiveLeadsTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noActiveLeadsTitle != null) {
                // The cast requires the layout root to be a LinearLayout; otherwise
                // ClassCastException is thrown even though both children were found.
                return new NoActiveLeadsViewBinding((LinearLayout) rootView, noActiveLeadsSub, noActiveLeadsTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static NoActiveLeadsViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NoActiveLeadsViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value for bind; attachment is done
        // separately by addView.
        View root = inflater.inflate(R.layout.layout_no_active_leads_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
