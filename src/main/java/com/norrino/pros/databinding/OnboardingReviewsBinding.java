/*
 * Wraps the view_onboarding_reviews layout, a LinearLayout root with titles, buttons, a review
 * card and two request sections. Each request section contains an included sub-layout, which is
 * wrapped in its own ViewEditFieldWithButtonBinding. inflate builds the tree and passes it to
 * bind. bind finds each plain view in a fixed order, then binds each included container through
 * that nested class's bind, and finally assembles everything in the private constructor. Any
 * missing plain view or include container stops bind at the first gap and throws
 * NullPointerException naming that id. Exceptions from the nested binds propagate out as they are.
 * Fields are final, and the holder does not change after construction.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OnboardingReviewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emailPreview;

    @NonNull
    public final LinearLayout emailRequestContainer;

    @NonNull
    public final TextView emailRequestTitle;

    @NonNull
    public final ImageView googleReviewCompletedIcon;

    @NonNull
    public final CardView onboardingGoogleReviewCardView;

    @NonNull
    public final TextView onboardingGoogleReviewSubtitle;

    @NonNull
    public final TextView onboardingGoogleReviewTitle;

    @NonNull
    public final Button onboardingPrimaryButton;

    @NonNull
    public final TextView onboardingReviewsSubtitleTextView;

    @NonNull
    public final TextView onboardingReviewsTitleTextView;

    @NonNull
    public final Button onboardingSecondaryButton;

    /**
     * Refers to the same object as rootView. It is taken by casting the root rather than by a
     * lookup, because the root itself carries this name.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout scrollContent;

    @NonNull
    public final LinearLayout textRequestContainer;

    @NonNull
    public final TextView textRequestTitle;

    /**
     * A nested holder rather than a view. Its own fields give access to the included
     * field-and-button views, and calling getRoot on it gives the container view found by id.
     */
    @NonNull
    public final ViewEditFieldWithButtonBinding viewOnboardingReviewsEmailRequestInputsContainer;

    @NonNull
    public final ViewEditFieldWithButtonBinding viewOnboardingReviewsTextRequestInputsContainer;

    /**
     * Private, and its arguments are positional: many share a type (TextView, LinearLayout,
     * Button). Swapping two of them in the bind call would compile but wire the wrong views.
     */
    private OnboardingReviewsBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView emailPreview, @NonNull LinearLayout emailRequestContainer,
                                     @NonNull TextView emailRequestTitle, @NonNull ImageView googleReviewCompletedIcon,
                                     @NonNull CardView onboardingGoogleReviewCardView,
                                     @NonNull TextView onboardingGoogleReviewSubtitle, @NonNull TextView onboardingGoogleReviewTitle,
                                     @NonNull Button onboardingPrimaryButton,
                                     @NonNull TextView onboardingReviewsSubtitleTextView,
                                     @NonNull TextView onboardingReviewsTitleTextView,
                                     @NonNull Button onboardingSecondaryButton, @NonNull LinearLayout rootContainer,
                                     @NonNull LinearLayout scrollContent, @NonNull LinearLayout textRequestContainer,
                                     @NonNull TextView textRequestTitle,
                                     @NonNull ViewEditFieldWithButtonBinding viewOnboardingReviewsEmailRequestInputsContainer,
                                     @NonNull ViewEditFieldWithButtonBinding viewOnboardingReviewsTextRequestInputsContainer) {
        this.rootView = rootView;
        this.emailPreview = emailPreview;
        this.emailRequestContainer = emailRequestContainer;
        this.emailRequestTitle = emailRequestTitle;
        this.googleReviewCompletedIcon = googleReviewCompletedIcon;
        this.onboardingGoogleReviewCardView = onboardingGoogleReviewCardView;
        this.onboardingGoogleReviewSubtitle = onboardingGoogleReviewSubtitle;
        this.onboardingGoogleReviewTitle = onboardingGoogleReviewTitle;
        this.onboardingPrimaryButton = onboardingPrimaryButton;
        this.onboardingReviewsSubtitleTextView = onboardingReviewsSubtitleTextView;
        this.onboardingReviewsTitleTextView = onboardingReviewsTitleTextView;
        this.onboardingSecondaryButton = onboardingSecondaryButton;
        this.rootContainer = rootContainer;
        this.scrollContent = scrollContent;
        this.textRequestContainer = textRequestContainer;
        this.textRequestTitle = textRequestTitle;
        this.viewOnboardingReviewsEmailRequestInputsContainer = viewOnboardingReviewsEmailRequestInputsContainer;
        this.viewOnboardingReviewsTextRequestInputsContainer = viewOnboardingReviewsTextRequestInputsContainer;
    }

    @NonNull
    public static OnboardingReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater produce layout params that match it while attachToRoot
     * stays false. Attaching is done here, and it requires a non-null parent when attachToParent
     * is true.
     */
    @NonNull
    public static OnboardingReviewsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_onboarding_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingReviewsBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id holds its resource ID.
        int id;
        missingId:
        {
            // id is reassigned before each lookup, so when a break happens, id holds the resource
            // id of the first absent view in this order, and the later lookups are skipped. For
            // example, with email_preview present and email_request_container absent, the message
            // names email_request_container.
            id = R.id.email_preview;
            TextView emailPreview = ViewBindings.findChildViewById(rootView, id);
            if (emailPreview == null) {
                break missingId;
            }

            id = R.id.email_request_container;
            LinearLayout emailRequestContainer = ViewBindings.findChildViewById(rootView, id);
            if (emailRequestContainer == null) {
                break missingId;
            }

            id = R.id.email_request_title;
            TextView emailRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (emailRequestTitle == null) {
                break missingId;
            }

            id = R.id.googleReviewCompletedIcon;
            ImageView googleReviewCompletedIcon = ViewBindings.findChildViewById(rootView, id);
            if (googleReviewCompletedIcon == null) {
                break missingId;
            }

            id = R.id.onboardingGoogleReviewCardView;
            CardView onboardingGoogleReviewCardView = ViewBindings.findChildViewById(rootView, id);
            if (onboardingGoogleReviewCardView == null) {
                break missingId;
            }

            id = R.id.onboardingGoogleReviewSubtitle;
            TextView onboardingGoogleReviewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (onboardingGoogleReviewSubtitle == null) {
                break missingId;
            }

            id = R.id.onboardingGoogleReviewTitle;
            TextView onboardingGoogleReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (onboardingGoogleReviewTitle == null) {
                break missingId;
            }

            id = R.id.onboardingPrimaryButton;
            Button onboardingPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (onboardingPrimaryButton == null) {
                break missingId;
            }

            id = R.id.onboardingReviewsSubtitleTextView;
            TextView onboardingReviewsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (onboardingReviewsSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.onboardingReviewsTitleTextView;
            TextView onboardingReviewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (onboardingReviewsTitleTextView == null) {
                break missingId;
            }

            id = R.id.onboardingSecondaryButton;
            Button onboardingSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (onboardingSecondaryButton == null) {
                break missingId;
            }

            // findChildViewById only searches below rootView, so the root cannot be found by id
            // and is cast directly instead. If the root is not a LinearLayout, this throws
            // ClassCastException before scrollContent and the later ids are checked. id is left
            // unchanged here because no break follows.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.scrollContent;
            LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.text_request_container;
            LinearLayout textRequestContainer = ViewBindings.findChildViewById(rootView, id);
            if (textRequestContainer == null) {
                break missingId;
            }

            id = R.id.text_request_title;
            TextView textRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (textRequestTitle == null) {
                break missingId;
            }

            // The include container is found first as a plain View, so a missing container goes
            // through the same missingId path as any other view.
            id = R.id.view_onboarding_reviews_email_request_inputs_container;
            View viewOnboardingReviewsEmailRequestInputsContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewOnboardingReviewsEmailRequestInputsContainer == null) {
                break missingId;
            }
            // Runs before the text request container is looked up. An exception from the nested
            // bind escapes at this point, skips the missingId message, and leaves the later
            // lookups undone.
            ViewEditFieldWithButtonBinding binding_viewOnboardingReviewsEmailRequestInputsContainer = ViewEditFieldWithButtonBinding.bind(viewOnboardingReviewsEmailRequestInputsContainer);

            // Both include containers use the same binding class but separate ids, so each section
            // gets its own holder over its own subtree.
            id = R.id.view_onboarding_reviews_text_request_inputs_container;
            View viewOnboardingReviewsTextRequestInputsContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewOnboardingReviewsTextRequestInputsContainer == null) {
                break missingId;
            }
            ViewEditFieldWithButtonBinding binding_viewOnboardingReviewsTextRequestInputsContainer = ViewEditFieldWithButtonBinding.bind(viewOnboardingReviewsTextRequestInputsContainer);

            // rootView is passed twice, once as the root and again through rootContainer, so
            // getRoot and rootContainer return the same view.
            return new OnboardingReviewsBinding((LinearLayout) rootView, emailPreview,
                    emailRequestContainer, emailRequestTitle, googleReviewCompletedIcon,
                    onboardingGoogleReviewCardView, onboardingGoogleReviewSubtitle,
                    onboardingGoogleReviewTitle, onboardingPrimaryButton,
                    onboardingReviewsSubtitleTextView, onboardingReviewsTitleTextView,
                    onboardingSecondaryButton, rootContainer, scrollContent, textRequestContainer,
                    textRequestTitle, binding_viewOnboardingReviewsEmailRequestInputsContainer,
                    binding_viewOnboardingReviewsTextRequestInputsContainer);
        }
        // Converts the remembered integer id into its package-qualified resource name, ending in
        // id/<entry>, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
