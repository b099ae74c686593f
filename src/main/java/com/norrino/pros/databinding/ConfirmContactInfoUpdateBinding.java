package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * A view binding for <code>activity_confirm_contact_info_update.xml</code> layout file
 */
@Instrumented
public final class ConfirmContactInfoUpdateBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding of the included layout with ID <code>main_toolbar</code>
     *
     * @see com.norrino.pros.databinding.NavigationToolbarBinding
     */
    @NonNull
    public final NavigationToolbarBinding mainToolbar;

    /**
     * The <code>androidx.recyclerview.widget.RecyclerView</code> with ID <code>recyclerView</code>
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; constructed only by bind once the toolbar and the list have been found. mainToolbar
     * is the nested binding for the included layout.
     */
    private ConfirmContactInfoUpdateBinding(
            @NonNull RelativeLayout rootView,
            @NonNull NavigationToolbarBinding mainToolbar,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;

        this.mainToolbar = mainToolbar;
        this.recyclerView = recyclerView;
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
     * Inflate a new <code>ConfirmContactInfoUpdateBinding</code> instance from the <code>activity_confirm_contact_info_update.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static ConfirmContactInfoUpdateBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>ConfirmContactInfoUpdateBinding</code> instance from the <code>activity_confirm_contact_info_update.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent An optional parent to be used for the inflated hierarchy
     * @param attachToParent set to <code>true</code> if the inflated layout should be attached to the <code>parent</code> <code>ViewGroup</code>
     */
    @NonNull
    public static ConfirmContactInfoUpdateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The class name drops the activity_ prefix of the layout file. Inflating with
        // attachToRoot false makes inflate return this root even when parent is given.
        View root = inflater.inflate(R.layout.activity_confirm_contact_info_update, parent, false);
        // A true value requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return ConfirmContactInfoUpdateBinding.bind(root);
    }

    /**
     * Bind a <code>activity_confirm_contact_info_update.xml</code> layout file to a set of UI views and generate a binding.
     *
     * @param rootView the root view containing the given layout file to bind to
     */
    @NonNull
    public static ConfirmContactInfoUpdateBinding bind(@NonNull View rootView) {
        String missingId;

        // main_toolbar is checked before recyclerView, so when both are missing only main_toolbar
        // is reported.
        int id = R.id.main_toolbar;
        View mainToolbar = ViewBindings.findChildViewById(rootView, id);
        if (mainToolbar == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The included layout is bound right away. An exception from NavigationToolbarBinding.bind
        // stops binding before recyclerView is looked up.
        NavigationToolbarBinding mainToolbarBinding = NavigationToolbarBinding.bind(mainToolbar);

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout. A different root fails only at this cast.
        return new ConfirmContactInfoUpdateBinding(
                ((RelativeLayout) rootView),
                mainToolbarBinding,
                recyclerView
        );
    }
}
