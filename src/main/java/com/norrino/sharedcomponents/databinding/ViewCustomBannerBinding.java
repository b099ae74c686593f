/*
 * Binds the view_custom_banner layout: a ConstraintLayout root holding an InsightBoxView under
 * banner and an ImageView under dismiss. inflate creates the layout and passes its root to bind,
 * which requires both children and stores the root twice, as root and rootLayout.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class ViewCustomBannerBinding implements ViewBinding {
    @NonNull
    public final InsightBoxView banner;
    @NonNull
    public final ImageView dismiss;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Same object as root; bind fills it from the root view itself rather than from an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters run root, banner, rootLayout, dismiss, which is not the field declaration order,
     * so callers must pass views in this order.
     */
    public ViewCustomBannerBinding(@NonNull ConstraintLayout root2, @NonNull InsightBoxView banner2, @NonNull ConstraintLayout rootLayout2, @NonNull ImageView dismiss2) {
        this.root = root2;
        this.banner = banner2;
        this.rootLayout = rootLayout2;
        this.dismiss = dismiss2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewCustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root; adding it to parent happens
        // next only when asked, and then parent must be non-null.
        View root2 = inflater.inflate(R.layout.view_custom_banner, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ViewCustomBannerBinding bind(@NonNull View rootView) {
        int id = R.id.banner;
        InsightBoxView banner2 = (InsightBoxView) ViewBindings.findChildViewById(rootView, id);
        if (banner2 != null) {
            // The root is cast before dismiss is looked up, so a root that is not a
            // ConstraintLayout throws ClassCastException even when dismiss would be missing.
            ConstraintLayout rootLayout2 = (ConstraintLayout) rootView;
            id = R.id.dismiss;
            ImageView dismiss2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dismiss2 != null) {
                return new ViewCustomBannerBinding(rootLayout2, banner2, rootLayout2, dismiss2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
