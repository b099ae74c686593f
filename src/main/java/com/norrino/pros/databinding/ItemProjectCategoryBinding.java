/*
 * Binds a list-item layout that holds a CheckBox and a TextView inside a ConstraintLayout root,
 * and exposes the root twice: through getRoot and as parentContainer. bind checks for the two
 * children in order, and the inflate overloads create the item and delegate to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ItemProjectCategoryBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    /**
     * This is always the same object as rootView, because bind passes the root for both; a change
     * made through either field affects the one view.
     */
    @NonNull
    public final ConstraintLayout parentContainer;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView taskName;

    private ItemProjectCategoryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox, @NonNull ConstraintLayout parentLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.checkBox = checkBox;
        this.parentContainer = parentLayout;
        this.taskName = textView;
    }

    @NonNull
    public static ItemProjectCategoryBinding bind(@NonNull View view) {
        // Only checkBox and taskName are looked up. If checkBox is absent, the throw names
        // checkBox and taskName is not searched.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            // The root view doubles as the parent container
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.taskName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ItemProjectCategoryBinding(constraintLayout, checkBox, constraintLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemProjectCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProjectCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the parent supplies layout params without the item being
        // attached. Passing true adds the item to viewGroup directly.
        View inflate = layoutInflater.inflate(R.layout.item_project_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
