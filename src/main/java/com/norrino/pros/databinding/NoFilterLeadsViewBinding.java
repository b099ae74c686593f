/*
 * Gives typed access to the empty-filter message and its clear-filter control, both
 * AppCompatTextViews, under a LinearLayout root. Either inflate overload ends in bind. bind
 * resolves the two children by id and builds the binding, which holds those final references.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class NoFilterLeadsViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This is declared as AppCompatTextView, not Button. Callers set click handling on a text
     * view, and the layout must use a view of this type or a subclass for the id.
     */
    @NonNull
    public final AppCompatTextView clearFilterBtn;

    @NonNull
    public final AppCompatTextView emptyFilterInfo;

    private NoFilterLeadsViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatTextView clearFilterBtn,
                                     @NonNull AppCompatTextView emptyFilterInfo) {
        this.rootView = rootView;
        this.clearFilterBtn = clearFilterBtn;
        this.emptyFilterInfo = emptyFilterInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoFilterLeadsViewBinding bind(@NonNull View rootView) {
        // Left holding the last id searched, so the error names the view that was not found.
        int id;
        // The clear button is searched first. If both children are missing, the message names
        // clear_filter_btn, and empty_filter_info is never looked up.
        missingId: {
            id = R.id.clear_filter_btn;
            // The generic lookup takes its type from this declaration. A matching id on a view
            // that is not an AppCompatTextView throws ClassCastException here.
            AppCompatTextView clearFilterBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearFilterBtn == null) {
                break missingId;
            }

            id = R.id.empty_filter_info;
            AppCompatTextView emptyFilterInfo = ViewBindings.findChildViewById(rootView, id);
            if (emptyFilterInfo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type fails at
            // this point.
            return new NoFilterLeadsViewBinding((LinearLayout) rootView, clearFilterBtn,
                    emptyFilterInfo);
        }
        // Reached only through a break. The resource name makes the message readable instead of
        // showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoFilterLeadsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoFilterLeadsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent with attach set to false yields the view's own root for bind. It
        // also gives the root params from that parent, and addView attaches it only on request.
        View root = inflater.inflate(R.layout.layout_no_filter_leads_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
