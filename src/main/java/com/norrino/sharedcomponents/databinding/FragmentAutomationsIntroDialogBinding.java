/*
 * Binds the automations intro dialog layout: a ConstraintLayout root holding a MaterialCardView, a
 * close image, a header image, header and sub texts, and a primary try-it-now button. Callers go
 * through inflate, which hands the new tree to bind, or call bind on a tree they already have.
 * bind either returns a binding whose fields all point at found views or throws, naming the first
 * missing one.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class FragmentAutomationsIntroDialogBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subText;
    @NonNull
    public final PrimaryButton tryItNowButton;

    /**
     * Root comes first, then the children in lookup order. The two ImageViews (close, header) and
     * the two TextViews (header, sub) share types, so swapped arguments compile and bind the wrong
     * views.
     */
    public FragmentAutomationsIntroDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView materialCardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull PrimaryButton primaryButton) {
        this.root = constraintLayout;
        this.cardView = materialCardView;
        this.closeButton = imageView;
        this.headerImage = imageView2;
        this.headerText = textView;
        this.subText = textView2;
        this.tryItNowButton = primaryButton;
    }

    @NonNull
    public static FragmentAutomationsIntroDialogBinding bind(@NonNull View view) {
        // Lookups go card_view, close_button, header_image, header_text, sub_text,
        // try_it_now_button, each inside the previous null check. id is set before each one, so if
        // header_text is missing the exception names header_text even though the three earlier
        // views were found.
        int id = R.id.card_view;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (materialCardView != null) {
            id = R.id.close_button;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.header_image;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.header_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.sub_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.try_it_now_button;
                            PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, id);
                            if (primaryButton != null) {
                                // The root is cast rather than searched. A root other than a
                                // ConstraintLayout throws ClassCastException only after all six
                                // children are found.
                                return new FragmentAutomationsIntroDialogBinding((ConstraintLayout) view, materialCardView, imageView, imageView2, textView, textView2, primaryButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentAutomationsIntroDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAutomationsIntroDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is always given to inflate so the root gets layout params. addView runs only
        // for attachToParent true, and a null parent in that case fails there, so callers that
        // want attachment must pass the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_automations_intro_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
