/*
 * View binding for the fragment_app_maintenance layout, rooted at a LinearLayout that holds two
 * TextViews and a third view typed only as View. The inflate overloads pass the new root to bind,
 * which finds the three children by id in order. It either builds the binding or throws an
 * exception naming the first id not found.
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
public final class FragmentAppMaintenanceBinding implements ViewBinding {

    @NonNull
    public final TextView maintenanceBody;

    @NonNull
    public final TextView maintenanceTitle;

    /**
     * Typed as View, so any view class with this id satisfies the binding; callers that need
     * button behaviour must cast it.
     */
    @NonNull
    public final View testSettingsButton;

    @NonNull
    private final LinearLayout rootView;

    private FragmentAppMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull TextView maintenanceBody,
                                          @NonNull TextView maintenanceTitle, @NonNull View testSettingsButton) {
        this.rootView = rootView;
        this.maintenanceBody = maintenanceBody;
        this.maintenanceTitle = maintenanceTitle;
        this.testSettingsButton = testSettingsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_app_maintenance, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppMaintenanceBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when the block breaks it holds the id that
        // failed. For example, a layout without maintenance_title reports that name, because
        // maintenance_body was found first.
        missingId: {
            id = R.id.maintenance_body;
            TextView maintenanceBody = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceBody != null) {
                id = R.id.maintenance_title;
                TextView maintenanceTitle = ViewBindings.findChildViewById(rootView, id);
                if (maintenanceTitle != null) {
                    id = R.id.testSettingsButton;
                    View testSettingsButton = ViewBindings.findChildViewById(rootView, id);
                    if (testSettingsButton != null) {
                        // Casting the root to LinearLayout means a root of another class throws
                        // ClassCastException rather than the missing-view error.
                        return new FragmentAppMaintenanceBinding((LinearLayout) rootView, maintenanceBody,
                                maintenanceTitle, testSettingsButton);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
