/*
 * Binds a leads activity card: a ConstraintLayout root holding a title container, title, subtitle,
 * label, info icon, and a shimmer layout with its own text view. bind finds each of the seven
 * children by ID in a fixed order, stops at the first absent one and throws with its resource
 * name. Once all seven are found, bind builds the binding through the private constructor. The
 * inflate overloads create the tree, either detached or added to a parent, and go through the same
 * bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewLeadsActivityCardBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView leadActivityInfo;
    @androidx.annotation.NonNull
    public final TextView leadActivityLabel;
    /**
     * Typed as ShimmerLayout, so the cast during lookup fails if the layout declares another view
     * class under this ID.
     */
    @androidx.annotation.NonNull
    public final ShimmerLayout leadActivityShimmer;
    /**
     * Looked up from the card root like every other field, not from inside leadActivityShimmer, so
     * its ID only needs to exist somewhere below the root.
     */
    @androidx.annotation.NonNull
    public final TextView leadActivityShimmerTop;
    @androidx.annotation.NonNull
    public final TextView leadActivitySubtitle;
    @androidx.annotation.NonNull
    public final TextView leadActivityTitle;
    @androidx.annotation.NonNull
    public final ConstraintLayout leadActivityTitleContainer;

    /**
     * Only stores references. bind is the sole caller and has already checked that every argument
     * is non-null.
     */
    private ViewLeadsActivityCardBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                         @androidx.annotation.NonNull ImageView leadActivityInfo,
                                         @androidx.annotation.NonNull TextView leadActivityLabel,
                                         @androidx.annotation.NonNull ShimmerLayout leadActivityShimmer,
                                         @androidx.annotation.NonNull TextView leadActivityShimmerTop,
                                         @androidx.annotation.NonNull TextView leadActivitySubtitle,
                                         @androidx.annotation.NonNull TextView leadActivityTitle,
                                         @androidx.annotation.NonNull ConstraintLayout leadActivityTitleContainer) {
        this.rootView = rootView;
        this.leadActivityInfo = leadActivityInfo;
        this.leadActivityLabel = leadActivityLabel;
        this.leadActivityShimmer = leadActivityShimmer;
        this.leadActivityShimmerTop = leadActivityShimmerTop;
        this.leadActivitySubtitle = leadActivitySubtitle;
        this.leadActivityTitle = leadActivityTitle;
        this.leadActivityTitleContainer = leadActivityTitleContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewLeadsActivityCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewLeadsActivityCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent provides only layout params. The explicit addView
        // attaches the view, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_leads_activity_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewLeadsActivityCardBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before every lookup, so after a break it still holds the ID that was
            // not found. For example, if leadActivityInfo and leadActivityLabel are found but
            // leadActivityShimmer is not, the remaining four are never searched.
            id = R.id.leadActivityInfo;
            ImageView leadActivityInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadActivityInfo == null) {
                break missingId;
            }

            id = R.id.leadActivityLabel;
            TextView leadActivityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leadActivityLabel == null) {
                break missingId;
            }

            id = R.id.leadActivityShimmer;
            // A view found under this ID that is not a ShimmerLayout throws ClassCastException
            // here rather than reaching the missing-ID message.
            ShimmerLayout leadActivityShimmer = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
            if (leadActivityShimmer == null) {
                break missingId;
            }

            id = R.id.leadActivityShimmerTop;
            TextView leadActivityShimmerTop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leadActivityShimmerTop == null) {
                break missingId;
            }

            id = R.id.leadActivitySubtitle;
            TextView leadActivitySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leadActivitySubtitle == null) {
                break missingId;
            }

            id = R.id.leadActivityTitle;
            TextView leadActivityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leadActivityTitle == null) {
                break missingId;
            }

            id = R.id.leadActivityTitleContainer;
            // Checked last, although it is presumably the parent of the title views. Because the
            // search covers all descendants, nesting does not affect the order.
            ConstraintLayout leadActivityTitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (leadActivityTitleContainer == null) {
                break missingId;
            }

            // The root cast happens only after all seven lookups succeed, so a root of another
            // type fails here and not before the children are checked.
            return new ViewLeadsActivityCardBinding((ConstraintLayout) rootView, leadActivityInfo,
                    leadActivityLabel, leadActivityShimmer, leadActivityShimmerTop, leadActivitySubtitle,
                    leadActivityTitle, leadActivityTitleContainer);
        }
        // getResourceName maps the stored ID to its full name, so the exception states exactly
        // which required child the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
