/*
 * Binds a card layout whose RelativeLayout root holds an ImageView and a TextView, and checks that
 * both exist before returning typed references to them. inflate creates the tree from
 * R.layout.card_categories_select and delegates to bind, so both entry points apply the same
 * checks.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CardCategoriesSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView categoryCheck;
    @NonNull
    public final TextView categoryName;
    /**
     * This is the root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout categorySelect;

    private CardCategoriesSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView categoryCheck, @NonNull TextView categoryName, @NonNull RelativeLayout categorySelect) {
        this.rootView = rootView;
        this.categoryCheck = categoryCheck;
        this.categoryName = categoryName;
        this.categorySelect = categorySelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardCategoriesSelectBinding bind(@NonNull View rootView) {
        String missingId;
        // i holds the ID of whichever lookup is in progress, so the failure path below names
        // exactly the absent view. For example, if category_check is found but category_name is
        // not, i is R.id.category_name when the exception is thrown.
        int i = R.id.category_check;
        ImageView categoryCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.category_check);
        if (categoryCheck != null) {
            i = R.id.category_name;
            TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, R.id.category_name);
            if (categoryName != null) {
                // The root is cast only after both children have been found; a root that is not a
                // RelativeLayout throws ClassCastException rather than the missing-view error.
                RelativeLayout categorySelect = (RelativeLayout) rootView;
                return new CardCategoriesSelectBinding(categorySelect, categoryCheck, categoryName, categorySelect);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // package:id/name form for the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardCategoriesSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root receives no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CardCategoriesSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is always told not to attach, so it returns the inflated root instead of
        // parent; attaching is done manually below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.card_categories_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
