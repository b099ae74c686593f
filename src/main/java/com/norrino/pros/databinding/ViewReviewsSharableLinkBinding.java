/*
 * Binds a shareable review link layout: a LinearLayout root with title and subtitle TextViews, the
 * ivLink ImageView, the tvLink TextView and a MaterialButton. inflate builds the tree from
 * R.layout.view_reviews_sharable_link. bind resolves the five children by ID and throws on the
 * first one it cannot find, so a returned binding always holds all five.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewReviewsSharableLinkBinding implements ViewBinding {
    /**
     * The view with ID buttonCopyLink must be a MaterialButton or a subclass, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final MaterialButton buttonCopyLink;
    @NonNull
    public final ImageView ivLink;
    @NonNull
    public final TextView shareableReviewSubTitle;
    @NonNull
    public final TextView shareableReviewTitle;
    @NonNull
    public final TextView tvLink;
    @NonNull
    private final LinearLayout rootView;

    private ViewReviewsSharableLinkBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonCopyLink, @NonNull ImageView ivLink, @NonNull TextView shareableReviewSubTitle, @NonNull TextView shareableReviewTitle, @NonNull TextView tvLink) {
        this.rootView = rootView;
        this.buttonCopyLink = buttonCopyLink;
        this.ivLink = ivLink;
        this.shareableReviewSubTitle = shareableReviewSubTitle;
        this.shareableReviewTitle = shareableReviewTitle;
        this.tvLink = tvLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewReviewsSharableLinkBinding bind(@NonNull View rootView) {
        // Lookups run buttonCopyLink, ivLink, shareable_review_sub_title, shareable_review_title,
        // tvLink, and id is updated before each. For example, a layout lacking only ivLink yields
        // an exception naming ivLink, and the three TextViews are never searched.
        int id = R.id.buttonCopyLink;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (materialButton != null) {
            id = R.id.ivLink;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.shareable_review_sub_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.shareable_review_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.tvLink;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            // rootView is cast to LinearLayout only here, after every child lookup
                            // has succeeded.
                            return new ViewReviewsSharableLinkBinding((LinearLayout) rootView, materialButton, imageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, with the message carrying the full resource name of the
        // ID left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewReviewsSharableLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReviewsSharableLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and joins parent only through addView. addView throws
        // NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_reviews_sharable_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
