/*
 * Binds the no-access screen's layout: a ConstraintLayout root with a title and subtitle, a close
 * icon, a grabber view, two primary buttons and a secondary neutral button, grouped by two linear
 * containers. bind resolves nine required children in a fixed sequence, keeping the current id in
 * a local so that a missing one is named in the thrown exception. The inflate overloads inflate
 * the layout detached from any parent, optionally attach it, and then run the same bind, so a
 * binding only exists once every child has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class NoAccessBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PrimaryButton backToHome;

    @NonNull
    public final LinearLayout bottomButtonContainer;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final PrimaryButton goToYourBusinessButton;

    /**
     * Typed as plain View because bind keeps the grabber as found without a cast, so any view
     * class carrying that id is accepted.
     */
    @NonNull
    public final View grabber;

    @NonNull
    public final SecondaryNeutralButton startChatButton;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout twoButtonsContainer;

    private NoAccessBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull PrimaryButton primaryButton,
            @NonNull LinearLayout linearLayout,
            @NonNull ImageView imageView,
            @NonNull PrimaryButton primaryButton2,
            @NonNull View view,
            @NonNull SecondaryNeutralButton secondaryNeutralButton,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.backToHome = primaryButton;
        this.bottomButtonContainer = linearLayout;
        this.closeButton = imageView;
        this.goToYourBusinessButton = primaryButton2;
        this.grabber = view;
        this.startChatButton = secondaryNeutralButton;
        this.subTitle = textView;
        this.title = textView2;
        this.twoButtonsContainer = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NoAccessBinding bind(@NonNull View view) {
        // Assigned only inside the condition that checks goToYourBusinessButton, and read only on
        // the path where that assignment ran.
        View grabberView;
        int id = R.id.backToHome;
        // Each cast at lookup time throws ClassCastException if the view with that id has another
        // class; only an absent id leads to the NullPointerException at the end.
        PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.bottomButtonContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.closeButton;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.goToYourBusinessButton;
                    PrimaryButton primaryButton2 = (PrimaryButton) ViewBindings.findChildViewById(view, id);
                    // The && short-circuits: id moves to grabber only once goToYourBusinessButton
                    // is found, so a missing button is still reported under its own id.
                    if (primaryButton2 != null && (grabberView = ViewBindings.findChildViewById(view, (id = R.id.grabber))) != null) {
                        id = R.id.startChatButton;
                        SecondaryNeutralButton secondaryNeutralButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(view, id);
                        if (secondaryNeutralButton != null) {
                            id = R.id.subTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.twoButtonsContainer;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // all nine children were found, so a wrong root type
                                        // surfaces last.
                                        return new NoAccessBinding((ConstraintLayout) view, primaryButton, linearLayout, imageView, primaryButton2, grabberView, secondaryNeutralButton, textView, textView2, linearLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with backToHome and bottomButtonContainer present but closeButton absent, id
        // holds R.id.closeButton and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NoAccessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NoAccessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the screen root rather than viewGroup,
        // which is what bind has to receive.
        View inflate = layoutInflater.inflate(R.layout.fragment_no_access, viewGroup, false);
        // Attaching with a null viewGroup throws NullPointerException from addView, so a true flag
        // needs a parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
