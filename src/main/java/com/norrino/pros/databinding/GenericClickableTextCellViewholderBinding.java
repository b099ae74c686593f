/*
 * Binds a clickable text cell. It holds a title, a subtitle and a dollar amount, a ShimmerLayout
 * beside each of the three, and two guidelines, all inside a root ConstraintLayout. inflate builds
 * generic_clickable_text_cell_viewholder, and bind resolves all eight children in a fixed order. A
 * caller gets either a fully populated binding or an exception naming the first absent child.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class GenericClickableTextCellViewholderBinding implements ViewBinding {
    /**
     * Guidelines are layout-only anchors, yet they are still required here: a layout lacking
     * either one makes bind throw.
     */
    @NonNull
    public final Guideline centerGuideline;
    @NonNull
    public final Guideline centerVerticalGuideline;
    @NonNull
    public final TextView dollarAmount;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The three shimmer fields are distinct views from the text fields they accompany. This class
     * only stores them and sets no visibility itself.
     */
    @NonNull
    public final ShimmerLayout shimmerDollar;
    @NonNull
    public final ShimmerLayout shimmerSubTitle;
    @NonNull
    public final ShimmerLayout shimmerTitle;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private GenericClickableTextCellViewholderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuideline, @NonNull Guideline centerVerticalGuideline, @NonNull TextView dollarAmount, @NonNull ShimmerLayout shimmerDollar, @NonNull ShimmerLayout shimmerSubTitle, @NonNull ShimmerLayout shimmerTitle, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.centerVerticalGuideline = centerVerticalGuideline;
        this.dollarAmount = dollarAmount;
        this.shimmerDollar = shimmerDollar;
        this.shimmerSubTitle = shimmerSubTitle;
        this.shimmerTitle = shimmerTitle;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static GenericClickableTextCellViewholderBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R.id.center_guideline;
        // Lookups go through both guidelines first, then dollar_amount, the three shimmers,
        // subtitle and title. id is reassigned before each lookup, so the final throw names
        // whichever view was missing first.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = R.id.center_vertical_guideline;
            Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (verticalGuideline != null) {
                id = R.id.dollar_amount;
                TextView dollarView = (TextView) ViewBindings.findChildViewById(view, id);
                if (dollarView != null) {
                    id = R.id.shimmerDollar;
                    // Casting to ShimmerLayout ties this id to that component. A plain view under
                    // this id would throw ClassCastException instead of the missing-view error.
                    ShimmerLayout dollarShimmer = (ShimmerLayout) ViewBindings.findChildViewById(view, id);
                    if (dollarShimmer != null) {
                        id = R.id.shimmerSubTitle;
                        ShimmerLayout subTitleShimmer = (ShimmerLayout) ViewBindings.findChildViewById(view, id);
                        if (subTitleShimmer != null) {
                            id = R.id.shimmerTitle;
                            ShimmerLayout titleShimmer = (ShimmerLayout) ViewBindings.findChildViewById(view, id);
                            if (titleShimmer != null) {
                                id = R.id.subtitle;
                                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitleView != null) {
                                    id = R.id.title;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleView != null) {
                                        // Arguments follow the constructor's parameter order.
                                        // Swapping the two TextView arguments would still compile
                                        // but would bind title and subtitle to the wrong fields.
                                        return new GenericClickableTextCellViewholderBinding((ConstraintLayout) view, guideline, verticalGuideline, dollarView, dollarShimmer, subTitleShimmer, titleShimmer, subtitleView, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything except the title is present, id is R.id.title when this line
        // runs, and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GenericClickableTextCellViewholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GenericClickableTextCellViewholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params during inflation; addView is the sole attach step
        // and runs before bind.
        View inflate = layoutInflater.inflate(R.layout.generic_clickable_text_cell_viewholder, viewGroup, false);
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
