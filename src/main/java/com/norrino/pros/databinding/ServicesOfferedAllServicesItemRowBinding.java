package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * A view binding for <code>services_offered_all_services_item_row.xml</code> layout file
 */
@Instrumented
public final class ServicesOfferedAllServicesItemRowBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The <code>android.widget.LinearLayout</code> with ID <code>container_category_with_tasks</code>
     */
    @NonNull
    public final LinearLayout containerCategoryWithTasks;

    /**
     * The <code>android.widget.LinearLayout</code> with ID <code>container_category_without_tasks</code>
     */
    @NonNull
    public final LinearLayout containerCategoryWithoutTasks;

    /**
     * The <code>android.view.View</code> with ID <code>divider_1</code>
     */
    @NonNull
    public final View divider1;

    /**
     * The <code>android.widget.TextView</code> with ID <code>tv_category_with_tasks</code>
     */
    @NonNull
    public final TextView tvCategoryWithTasks;

    /**
     * The <code>android.widget.TextView</code> with ID <code>tv_category_without_tasks</code>
     */
    @NonNull
    public final TextView tvCategoryWithoutTasks;

    /**
     * The <code>android.widget.TextView</code> with ID <code>tv_selected_task_count</code>
     */
    @NonNull
    public final TextView tvSelectedTaskCount;

    /**
     * Private: every instance comes from bind after all six children have been found, so no field
     * is null.
     */
    private ServicesOfferedAllServicesItemRowBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout containerCategoryWithTasks,
            @NonNull LinearLayout containerCategoryWithoutTasks,
            @NonNull View divider1,
            @NonNull TextView tvCategoryWithTasks,
            @NonNull TextView tvCategoryWithoutTasks,
            @NonNull TextView tvSelectedTaskCount
    ) {
        this.rootView = rootView;

        this.containerCategoryWithTasks = containerCategoryWithTasks;
        this.containerCategoryWithoutTasks = containerCategoryWithoutTasks;
        this.divider1 = divider1;
        this.tvCategoryWithTasks = tvCategoryWithTasks;
        this.tvCategoryWithoutTasks = tvCategoryWithoutTasks;
        this.tvSelectedTaskCount = tvSelectedTaskCount;
    }

    /**
     * The root view of this binding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>ServicesOfferedAllServicesItemRowBinding</code> instance from the <code>services_offered_all_services_item_row.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static ServicesOfferedAllServicesItemRowBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>ServicesOfferedAllServicesItemRowBinding</code> instance from the <code>services_offered_all_services_item_row.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent An optional parent to be used for the inflated hierarchy
     * @param attachToParent set to <code>true</code> if the inflated layout should be attached to the <code>parent</code> <code>ViewGroup</code>
     */
    @NonNull
    public static ServicesOfferedAllServicesItemRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so inflate returns the row itself. parent, when
        // given, only supplies its layout parameters, and any attaching is done below with
        // addView.
        View root = inflater.inflate(R.layout.services_offered_all_services_item_row, parent, false);
        // A true value requires a non-null parent. The row is added before bind, so a missing-ID
        // failure still leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return ServicesOfferedAllServicesItemRowBinding.bind(root);
    }

    /**
     * Bind a <code>services_offered_all_services_item_row.xml</code> layout file to a set of UI views and generate a binding.
     *
     * @param rootView the root view containing the given layout file to bind to
     */
    @NonNull
    public static ServicesOfferedAllServicesItemRowBinding bind(@NonNull View rootView) {
        // Holds the name of the first ID not found. Lookups stop at the first failure, so when
        // several IDs are missing only the earliest in this order is reported.
        String missingId;

        // Only descendants of rootView are searched, and the first match in child order wins. A
        // view with this ID but another type raises ClassCastException at the assignment.
        int id = R.id.container_category_with_tasks;
        LinearLayout containerCategoryWithTasks = ViewBindings.findChildViewById(rootView, id);
        if (containerCategoryWithTasks == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.container_category_without_tasks;
        LinearLayout containerCategoryWithoutTasks = ViewBindings.findChildViewById(rootView, id);
        if (containerCategoryWithoutTasks == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Typed as plain View, so any widget with ID divider_1 is accepted.
        id = R.id.divider_1;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_category_with_tasks;
        TextView tvCategoryWithTasks = ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryWithTasks == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_category_without_tasks;
        TextView tvCategoryWithoutTasks = ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryWithoutTasks == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_selected_task_count;
        TextView tvSelectedTaskCount = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectedTaskCount == null) {
            // If only tv_selected_task_count is absent, the message ends
            // "<package>:id/tv_selected_task_count".
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout. This cast is checked only after all lookups pass.
        return new ServicesOfferedAllServicesItemRowBinding(
                ((RelativeLayout) rootView),
                containerCategoryWithTasks,
                containerCategoryWithoutTasks,
                divider1,
                tvCategoryWithTasks,
                tvCategoryWithoutTasks,
                tvSelectedTaskCount
        );
    }
}
