/*
 * Binds a dialog layout whose ConstraintLayout root holds a spacer, an input text field component,
 * a grabber view, two image views, a neutral button, a primary button and three text views. bind
 * looks up each child ID in a fixed order and constructs the binding only when all ten are found,
 * so every public field is non-null once an instance exists. inflate builds the tree from
 * R.layout.dialog_feedback_layout and hands it to bind, so a view inflated elsewhere and one
 * inflated here pass the same checks.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.inputtext.InputTextFieldComponent;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class DialogFeedbackLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final InputTextFieldComponent feedbackFormComponent;
    /**
     * Typed as plain View, so bind applies no cast to it and accepts any view class carrying this
     * ID.
     */
    @NonNull
    public final View grabber;
    @NonNull
    public final ImageView icCheckSuccess;
    @NonNull
    public final ImageView icClose;
    @NonNull
    public final SecondaryNeutralButton negativeButton;
    @NonNull
    public final PrimaryButton positiveButton;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView title;

    private DialogFeedbackLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace, @NonNull InputTextFieldComponent feedbackFormComponent, @NonNull View grabber, @NonNull ImageView icCheckSuccess, @NonNull ImageView icClose, @NonNull SecondaryNeutralButton negativeButton, @NonNull PrimaryButton positiveButton, @NonNull TextView subTitle, @NonNull TextView textView7, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.feedbackFormComponent = feedbackFormComponent;
        this.grabber = grabber;
        this.icCheckSuccess = icCheckSuccess;
        this.icClose = icClose;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.subTitle = subTitle;
        this.textView7 = textView7;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogFeedbackLayoutBinding bind(@NonNull View rootView) {
        // Assigned only on the failure path, after the lookup chain breaks.
        String missingId;
        // i is reassigned just before each lookup, so after a null result it still holds the
        // failing ID. For example, if the first seven lookups succeed and sub_title returns null,
        // the message names sub_title. Later lookups are never made, so when several views are
        // absent only the first in this order is reported.
        int i = R.id.bottom_space;
        Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.bottom_space);
        if (bottomSpace != null) {
            i = R.id.feedback_form_component;
            // A view that has the right ID but a different class throws ClassCastException here,
            // not the missing-view NullPointerException.
            InputTextFieldComponent feedbackFormComponent = (InputTextFieldComponent) ViewBindings.findChildViewById(rootView, R.id.feedback_form_component);
            if (feedbackFormComponent != null) {
                i = R.id.grabber;
                View grabber = ViewBindings.findChildViewById(rootView, R.id.grabber);
                if (grabber != null) {
                    i = R.id.ic_check_success;
                    ImageView icCheckSuccess = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_check_success);
                    if (icCheckSuccess != null) {
                        i = R.id.ic_close;
                        ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_close);
                        if (icClose != null) {
                            i = R.id.negative_button;
                            SecondaryNeutralButton negativeButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(rootView, R.id.negative_button);
                            if (negativeButton != null) {
                                i = R.id.positive_button;
                                PrimaryButton positiveButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, R.id.positive_button);
                                if (positiveButton != null) {
                                    i = R.id.sub_title;
                                    TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_title);
                                    if (subTitle != null) {
                                        i = R.id.textView7;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView7);
                                        if (textView7 != null) {
                                            i = R.id.title;
                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                            if (title != null) {
                                                // The root cast comes last, after all ten children
                                                // are found; a root that is not a ConstraintLayout
                                                // throws ClassCastException.
                                                return new DialogFeedbackLayoutBinding((ConstraintLayout) rootView, bottomSpace, feedbackFormComponent, grabber, icCheckSuccess, icClose, negativeButton, positiveButton, subTitle, textView7, title);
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
        // getResourceName converts the int ID held in i into its package:id/name string for the
        // error message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes LayoutInflater return the layout root rather than
        // parent, while parent still supplies layout params. When attachToParent is true the root
        // is added by hand, which needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_feedback_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
