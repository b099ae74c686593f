/*
 * Wraps the app_prop_list_item layout in a holder object. inflate builds the view tree and passes
 * it to bind, which finds the one TextView below the LinearLayout root and stores both in final
 * fields. Callers read appPropListItem directly and use getRoot to attach or return the tree.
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
public final class AppPropListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appPropListItem;

    /**
     * Private, so the only way to get an instance is bind, and bind calls this only after its
     * child lookup has succeeded.
     */
    private AppPropListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView appPropListItem) {
        this.rootView = rootView;
        this.appPropListItem = appPropListItem;
    }

    @NonNull
    public static AppPropListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater give the root layout params suited to that parent without
     * attaching it. Attaching is done here through addView, so parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static AppPropListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_prop_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppPropListItemBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id holds its resource ID.
        int id;
        missingId:
        {
            id = R.id.app_prop_list_item;
            // findChildViewById searches below rootView, so this id must be on a descendant, not
            // on the root itself.
            TextView appPropListItem = ViewBindings.findChildViewById(rootView, id);
            if (appPropListItem == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the view passed in is not a LinearLayout.
            return new AppPropListItemBinding((LinearLayout) rootView, appPropListItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
