/*
 * Wraps the activity_ratings_and_reviews_open_review layout, whose root is a ScrollView. It holds
 * an email field and a mobile number field, each as a TextInputEditText plus a TextInputLayout,
 * and a Button. inflate creates the tree and calls bind. bind finds the five views by id in the
 * order written and either returns a complete binding or throws, naming the first id it could not
 * find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ActivityRatingsAndReviewsOpenReviewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputEditText emailAddressEditText;

    @NonNull
    public final TextInputLayout emailAddressInputLayout;

    @NonNull
    public final TextInputEditText mobileNumberEditText;

    @NonNull
    public final TextInputLayout mobileNumberInputLayout;

    /**
     * The lookup's generic result is cast at assignment, so a view with this id of another type
     * fails with ClassCastException inside bind.
     */
    @NonNull
    public final Button requestReviewButton;

    /**
     * Private, so instances only come from bind, with every argument already checked to be
     * non-null.
     */
    private ActivityRatingsAndReviewsOpenReviewBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText emailAddressEditText,
            @NonNull TextInputLayout emailAddressInputLayout,
            @NonNull TextInputEditText mobileNumberEditText,
            @NonNull TextInputLayout mobileNumberInputLayout, @NonNull Button requestReviewButton) {
        this.rootView = rootView;
        this.emailAddressEditText = emailAddressEditText;
        this.emailAddressInputLayout = emailAddressInputLayout;
        this.mobileNumberEditText = mobileNumberEditText;
        this.mobileNumberInputLayout = mobileNumberInputLayout;
        this.requestReviewButton = requestReviewButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRatingsAndReviewsOpenReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true requires a non-null parent, because parent.addView is
     * called on it.
     */
    @NonNull
    public static ActivityRatingsAndReviewsOpenReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value. With true, LayoutInflater would
        // return the parent, and bind would then search under it.
        View root = inflater.inflate(R.layout.activity_ratings_and_reviews_open_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ScrollView for the cast at the end to succeed.
     */
    @NonNull
    public static ActivityRatingsAndReviewsOpenReviewBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // For example, if only mobile_number_input_layout were absent, the first three lookups
        // succeed, the fourth breaks out, and the message names that id.
        missingId: {
            id = R.id.email_address_edit_text;
            TextInputEditText emailAddressEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressEditText == null) {
                break missingId;
            }

            id = R.id.email_address_input_layout;
            TextInputLayout emailAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressInputLayout == null) {
                break missingId;
            }

            id = R.id.mobile_number_edit_text;
            TextInputEditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberEditText == null) {
                break missingId;
            }

            id = R.id.mobile_number_input_layout;
            TextInputLayout mobileNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.request_review_button;
            Button requestReviewButton = ViewBindings.findChildViewById(rootView, id);
            if (requestReviewButton == null) {
                break missingId;
            }

            return new ActivityRatingsAndReviewsOpenReviewBinding((ScrollView) rootView,
                    emailAddressEditText, emailAddressInputLayout, mobileNumberEditText,
                    mobileNumberInputLayout, requestReviewButton);
        }
        // Builds the message from the full resource name, so it shows the id's readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
