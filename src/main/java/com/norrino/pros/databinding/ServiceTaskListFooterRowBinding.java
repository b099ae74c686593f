/*
 * Binds the service task list footer row, a LinearLayout root containing one TextView,
 * tvAllZipCodesOnLink, and exposes that TextView and the root to callers.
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
public final class ServiceTaskListFooterRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAllZipCodesOnLink;
    
    private ServiceTaskListFooterRowBinding(@NonNull final LinearLayout rootView, @NonNull final TextView tvAllZipCodesOnLink) {
        this.rootView = rootView;
        this.tvAllZipCodesOnLink = tvAllZipCodesOnLink;
    }
    
    @NonNull
    public static ServiceTaskListFooterRowBinding bind(@NonNull final View view) {
        final int id = R.id.tv_all_zip_codes_on_link;
        final TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ServiceTaskListFooterRowBinding((LinearLayout)view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static ServiceTaskListFooterRowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static ServiceTaskListFooterRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent is used only for layout params. The row is added to the parent afterwards
        // when attachToParent is true, and bind then works on the row's own root.
        final View root = layoutInflater.inflate(R.layout.service_task_list_footer_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
