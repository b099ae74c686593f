/*
 * Binds the service task list header row layout, holding one required text view and the
 * LinearLayout root. inflate creates the row and passes it to bind, which looks up the text view
 * by id and throws if it is absent.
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
public final class ServiceTaskListHeaderRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The one child view this binding requires; bind fails if it is absent.
     */
    @NonNull
    public final TextView tvAllZipCodesOnLink;

    private ServiceTaskListHeaderRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAllZipCodesOnLink) {
        this.rootView = rootView;
        this.tvAllZipCodesOnLink = tvAllZipCodesOnLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceTaskListHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached row; the caller decides where to add getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceTaskListHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // without being added twice.
        View root = inflater.inflate(R.layout.service_task_list_header_row, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceTaskListHeaderRowBinding bind(@NonNull View rootView) {
        // With a single lookup there is no labelled block; the missing-view check and throw sit
        // inline.
        int id = R.id.tv_all_zip_codes_on_link;
        TextView tvAllZipCodesOnLink = ViewBindings.findChildViewById(rootView, id);
        if (tvAllZipCodesOnLink == null) {
            // Reports the resource name for the id, so the message identifies the absent view by
            // name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes a LinearLayout root, throwing ClassCastException otherwise.
        return new ServiceTaskListHeaderRowBinding((LinearLayout) rootView, tvAllZipCodesOnLink);
    }
}
