/*
 * Binds the rating prompt bottom sheet under a CoordinatorLayout root. Its children are an icon, a
 * close image, a support button, a header container, a rating container, a title, a feedback
 * button, a swipe bar, thumbs-down and thumbs-up images, a thumbs-down container and a vertical
 * guideline. inflate hands the new view to bind, which checks all twelve children in a fixed order
 * before building the holder. The root is kept twice: in the private rootLayout that getRoot
 * returns, and in the public rootView field. bind passes the same object for both.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RatingPromptBottomSheetBinding implements ViewBinding {

    /**
     * Returned by getRoot; holds the same CoordinatorLayout as the public rootView field.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final ImageView angiIcon;

    @NonNull
    public final ImageView close;

    @NonNull
    public final SecondaryNeutralButton getSupportButton;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final LinearLayout ratingContainer;

    @NonNull
    public final TextView ratingPromptTitle;

    /**
     * This is the root itself, not a child. bind fills it with the same object as rootLayout, even
     * though its name matches the bind parameter.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final PrimaryButton sendFeedbackButton;

    /**
     * Kept as a plain View, so bind performs no cast for it and any view type with this id is
     * accepted.
     */
    @NonNull
    public final View swipeBar;

    @NonNull
    public final ImageView thumbDownIv;

    @NonNull
    public final ImageView thumbUpIv;

    @NonNull
    public final ConstraintLayout thumbsDownContainer;

    /**
     * bind requires this guideline just like the visible children, so a layout without it makes
     * bind throw.
     */
    @NonNull
    public final Guideline verticalGuideline;

    /**
     * Parameters follow the field-name order, with rootLayout first. bind supplies the same root
     * for both the first and the eighth argument.
     */
    private RatingPromptBottomSheetBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull ImageView angiIcon,
            @NonNull ImageView close,
            @NonNull SecondaryNeutralButton getSupportButton,
            @NonNull ConstraintLayout headerContainer,
            @NonNull LinearLayout ratingContainer,
            @NonNull TextView ratingPromptTitle,
            @NonNull CoordinatorLayout rootView,
            @NonNull PrimaryButton sendFeedbackButton,
            @NonNull View swipeBar,
            @NonNull ImageView thumbDownIv,
            @NonNull ImageView thumbUpIv,
            @NonNull ConstraintLayout thumbsDownContainer,
            @NonNull Guideline verticalGuideline
    ) {
        this.rootLayout = rootLayout;
        this.angiIcon = angiIcon;
        this.close = close;
        this.getSupportButton = getSupportButton;
        this.headerContainer = headerContainer;
        this.ratingContainer = ratingContainer;
        this.ratingPromptTitle = ratingPromptTitle;
        this.rootView = rootView;
        this.sendFeedbackButton = sendFeedbackButton;
        this.swipeBar = swipeBar;
        this.thumbDownIv = thumbDownIv;
        this.thumbUpIv = thumbUpIv;
        this.thumbsDownContainer = thumbsDownContainer;
        this.verticalGuideline = verticalGuideline;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }


    @NonNull
    public static RatingPromptBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The sheet is inflated unattached and added
     * by addView only in that case.
     */
    @NonNull
    public static RatingPromptBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.rating_prompt_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingPromptBottomSheetBinding bind(@NonNull View rootView) {
        // Lookups run in the order the fields are declared, each setting id first. The first null
        // leaves id at that view and falls out of the labeled block to the throw.
        int id;
        missingId:
        {
            id = R.id.angi_icon;
            ImageView angiIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (angiIcon != null) {
                id = R.id.close;
                ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (close != null) {
                    id = R.id.get_support_button;
                    SecondaryNeutralButton getSupportButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(rootView, id);
                    if (getSupportButton != null) {
                        id = R.id.header_container;
                        ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (headerContainer != null) {
                            id = R.id.rating_container;
                            LinearLayout ratingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (ratingContainer != null) {
                                id = R.id.rating_prompt_title;
                                TextView ratingPromptTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (ratingPromptTitle != null) {
                                    // The root cast sits midway and sets no id. A root that is not
                                    // a CoordinatorLayout throws ClassCastException only after the
                                    // first six children were found.
                                    CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                                    id = R.id.send_feedback_button;
                                    PrimaryButton sendFeedbackButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
                                    if (sendFeedbackButton != null) {
                                        id = R.id.swipe_bar;
                                        View swipeBar = ViewBindings.findChildViewById(rootView, id);
                                        if (swipeBar != null) {
                                            id = R.id.thumb_down_iv;
                                            ImageView thumbDownIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (thumbDownIv != null) {
                                                id = R.id.thumb_up_iv;
                                                ImageView thumbUpIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (thumbUpIv != null) {
                                                    id = R.id.thumbs_down_container;
                                                    // A view with this id that is not a ConstraintLayout
                                                    // gives ClassCastException rather than the
                                                    // missing-view error.
                                                    ConstraintLayout thumbsDownContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (thumbsDownContainer != null) {
                                                        id = R.id.vertical_guideline;
                                                        Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                        if (verticalGuideline != null) {
                                                            // rootLayout is passed twice, filling both the
                                                            // private rootLayout and the public rootView field.
                                                            return new RatingPromptBottomSheetBinding(rootLayout, angiIcon,
                                                                    close, getSupportButton, headerContainer, ratingContainer,
                                                                    ratingPromptTitle, rootLayout, sendFeedbackButton,
                                                                    swipeBar, thumbDownIv, thumbUpIv, thumbsDownContainer,
                                                                    verticalGuideline);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every child but vertical_guideline is present, id is still
        // R.id.vertical_guideline here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException carries the resource name, so a layout that drops any of the twelve
        // children fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
