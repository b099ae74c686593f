/*
 * Binds an email template header cell, a LinearLayout root holding one text view, and offers the
 * same inflate-then-bind entry points as the other bindings here.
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
public final class EmailTemplateHeaderCellBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView templateHeader;

    private EmailTemplateHeaderCellBinding(@NonNull LinearLayout linearLayout,
            @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.templateHeader = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmailTemplateHeaderCellBinding bind(@NonNull View view) {
        // Only template_header is required; if it is absent the method throws NullPointerException
        // naming that id instead of returning a binding with a null field.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.template_header);
        if (textView != null) {
            return new EmailTemplateHeaderCellBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.template_header)));
    }

    @NonNull
    public static EmailTemplateHeaderCellBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmailTemplateHeaderCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The cell is inflated detached so the returned view is the cell root itself; it is added
        // to viewGroup only when attachToParent is true, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.email_template_header_cell_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
