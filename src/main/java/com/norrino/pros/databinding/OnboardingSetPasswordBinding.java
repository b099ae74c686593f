/*
 * Binds the onboarding set-password screen, exposing its user name row, the enter and confirm
 * password fields with their TextInputLayouts, the instructions and title text, and the forced
 * terms checkbox area under a RelativeLayout root. inflate creates the hierarchy and routes it to
 * bind. bind resolves each child in a fixed sequence and builds the binding only when every lookup
 * succeeds, so all fields are non-null afterward. Each password field and its wrapping layout are
 * bound as separate fields, and rootContainer refers to the same object as the root.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OnboardingSetPasswordBinding implements ViewBinding {
    /**
     * Same object as rootContainer; this one backs getRoot for the ViewBinding interface.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final CheckBox forceTermsAndConditionsCheckBox;

    @NonNull
    public final TextView forceTermsAndConditionsTextView;

    @NonNull
    public final RelativeLayout forceTermsContainer;

    /**
     * The edit text and its TextInputLayout are separate required views: the layout may be absent
     * even when the edit text is found, and bind then fails.
     */
    @NonNull
    public final TextInputEditText onboardingConfirmPasswordEditText;

    @NonNull
    public final TextInputLayout onboardingConfirmPasswordTextInputLayout;

    @NonNull
    public final TextInputEditText onboardingEnterPasswordEditText;

    @NonNull
    public final TextInputLayout onboardingEnterPasswordTextInputLayout;

    @NonNull
    public final TextView passwordInstructionsTextView;

    /**
     * Not looked up by id: bind assigns the root view itself here, so it and rootView are one
     * instance.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final LinearLayout userContainer;

    @NonNull
    public final TextView userNameLabelTextView;

    @NonNull
    public final TextView userNameValueTextView;

    /**
     * Takes fourteen child and container references plus the root, in the order bind resolves
     * them.
     */
    private OnboardingSetPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomContainer, @NonNull CheckBox forceTermsAndConditionsCheckBox,
            @NonNull TextView forceTermsAndConditionsTextView,
            @NonNull RelativeLayout forceTermsContainer,
            @NonNull TextInputEditText onboardingConfirmPasswordEditText,
            @NonNull TextInputLayout onboardingConfirmPasswordTextInputLayout,
            @NonNull TextInputEditText onboardingEnterPasswordEditText,
            @NonNull TextInputLayout onboardingEnterPasswordTextInputLayout,
            @NonNull TextView passwordInstructionsTextView, @NonNull RelativeLayout rootContainer,
            @NonNull TextView titleTextView, @NonNull LinearLayout userContainer,
            @NonNull TextView userNameLabelTextView, @NonNull TextView userNameValueTextView) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.forceTermsAndConditionsCheckBox = forceTermsAndConditionsCheckBox;
        this.forceTermsAndConditionsTextView = forceTermsAndConditionsTextView;
        this.forceTermsContainer = forceTermsContainer;
        this.onboardingConfirmPasswordEditText = onboardingConfirmPasswordEditText;
        this.onboardingConfirmPasswordTextInputLayout = onboardingConfirmPasswordTextInputLayout;
        this.onboardingEnterPasswordEditText = onboardingEnterPasswordEditText;
        this.onboardingEnterPasswordTextInputLayout = onboardingEnterPasswordTextInputLayout;
        this.passwordInstructionsTextView = passwordInstructionsTextView;
        this.rootContainer = rootContainer;
        this.titleTextView = titleTextView;
        this.userContainer = userContainer;
        this.userNameLabelTextView = userNameLabelTextView;
        this.userNameValueTextView = userNameValueTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent for layout params; attaching, if
        // requested, is done explicitly below.
        View root = inflater.inflate(R.layout.view_onboarding_set_password, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingSetPasswordBinding bind(@NonNull View rootView) {
        // Updated before each of the thirteen lookups so the error path can name the view that was
        // not found.
        int id;
        // Any null lookup breaks to the throw after this block; views after the missing one are
        // never resolved.
        missingId: {
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.forceTermsAndConditionsCheckBox;
            CheckBox forceTermsAndConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (forceTermsAndConditionsCheckBox == null) {
                break missingId;
            }

            id = R.id.forceTermsAndConditionsTextView;
            TextView forceTermsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (forceTermsAndConditionsTextView == null) {
                break missingId;
            }

            id = R.id.forceTermsContainer;
            RelativeLayout forceTermsContainer = ViewBindings.findChildViewById(rootView, id);
            if (forceTermsContainer == null) {
                break missingId;
            }

            // findChildViewById returns the view typed as the variable; if the view with this id
            // is a different class, the assignment throws ClassCastException rather than returning
            // null.
            id = R.id.onboardingConfirmPasswordEditText;
            TextInputEditText onboardingConfirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (onboardingConfirmPasswordEditText == null) {
                break missingId;
            }

            id = R.id.onboardingConfirmPasswordTextInputLayout;
            TextInputLayout onboardingConfirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (onboardingConfirmPasswordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.onboardingEnterPasswordEditText;
            TextInputEditText onboardingEnterPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (onboardingEnterPasswordEditText == null) {
                break missingId;
            }

            id = R.id.onboardingEnterPasswordTextInputLayout;
            TextInputLayout onboardingEnterPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (onboardingEnterPasswordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.passwordInstructionsTextView;
            TextView passwordInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (passwordInstructionsTextView == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so the root itself is taken
            // by a cast instead of a lookup; a non-RelativeLayout root throws ClassCastException
            // here.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.userContainer;
            LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContainer == null) {
                break missingId;
            }

            id = R.id.userNameLabelTextView;
            TextView userNameLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameLabelTextView == null) {
                break missingId;
            }

            id = R.id.userNameValueTextView;
            TextView userNameValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameValueTextView == null) {
                break missingId;
            }

            // rootView is cast again for the first argument; it and rootContainer are the same
            // view.
            return new OnboardingSetPasswordBinding((RelativeLayout) rootView, bottomContainer, forceTermsAndConditionsCheckBox, forceTermsAndConditionsTextView, forceTermsContainer, onboardingConfirmPasswordEditText, onboardingConfirmPasswordTextInputLayout, onboardingEnterPasswordEditText, onboardingEnterPasswordTextInputLayout, passwordInstructionsTextView, rootContainer, titleTextView, userContainer, userNameLabelTextView, userNameValueTextView);
        }
        // Example: if userContainer is missing, every earlier lookup succeeded, id equals
        // R.id.userContainer, and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
