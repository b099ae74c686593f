/*
 * Gives typed, non-null access to the views of the fragment_add_business_address layout. A caller
 * either inflates the layout through one of the inflate methods or hands an already inflated tree
 * to bind. Both paths end in bind, which looks up each required view by id in a fixed order, stops
 * at the first one it cannot find, and otherwise passes every reference to the private
 * constructor. The resulting object is immutable, since every field is final and set once. getRoot
 * returns the ConstraintLayout at the top of the tree, which is the same object also exposed as
 * contentMain.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Holds one reference per required view of the layout, so a screen can reach its widgets without
 * its own findViewById calls or casts; an instance can only be obtained through bind or the
 * inflate methods, never through the private constructor.
 */
@Instrumented
public final class AddBusinessAddressBinding implements ViewBinding {
    @NonNull
    public final ImageView accountSignUpToolbarBackButton;

    @NonNull
    public final View accountSignUpToolbarView;

    @NonNull
    public final TextInputEditText accountSignupAddress;

    @NonNull
    public final TextInputLayout accountSignupAddressLayout;

    @NonNull
    public final TextInputEditText accountSignupCity;

    @NonNull
    public final TextInputLayout accountSignupCityLayout;

    @NonNull
    public final CheckBox accountSignupContactPrefs;

    @NonNull
    public final TextInputEditText accountSignupEmail;

    @NonNull
    public final TextInputLayout accountSignupEmailLayout;

    @NonNull
    public final TextView accountSignupOverPhone;

    @NonNull
    public final TextInputEditText accountSignupPassword;

    @NonNull
    public final TextInputLayout accountSignupPasswordLayout;

    @NonNull
    public final TextView accountSignupReqNoTriple;

    @NonNull
    public final TextView accountSignupReqOneLetter;

    @NonNull
    public final TextView accountSignupReqOneNumber;

    @NonNull
    public final TextView accountSignupReqSpecialChar;

    @NonNull
    public final TextView accountSignupReqTenChar;

    @NonNull
    public final ScrollView accountSignupScrollview;

    @NonNull
    public final AutoCompleteTextView accountSignupState;

    @NonNull
    public final TextInputLayout accountSignupStateLayout;

    @NonNull
    public final TextView accountSignupTermsOfService;

    @NonNull
    public final TextView accountSignupTitle;

    @NonNull
    public final TextInputEditText accountSignupZip;

    @NonNull
    public final TextInputLayout accountSignupZipLayout;

    @NonNull
    public final Button accountSubmitButton;

    /**
     * Unlike contentMain, this is a separate ConstraintLayout found by the content id somewhere
     * below the root, so the two fields refer to different views.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * Not looked up by id: bind fills it by casting the root itself, so it is the same object that
     * getRoot returns, and it can never be the view reported as missing.
     */
    @NonNull
    public final ConstraintLayout contentMain;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final AngiCircularProgressIndicator progress;

    @NonNull
    public final LinearLayout scrollContent;

    /**
     * The top of the bound tree, kept private and exposed only through getRoot; bind casts the
     * passed root to ConstraintLayout, so the layout's outermost element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after confirming every view is non-null, which is what lets each field
     * carry a NonNull annotation; the argument order must match the call in bind, because many
     * parameters share a type and a swap would still compile.
     */
    private AddBusinessAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accountSignUpToolbarBackButton,
                                      @NonNull View accountSignUpToolbarView, @NonNull TextInputEditText accountSignupAddress,
                                      @NonNull TextInputLayout accountSignupAddressLayout, @NonNull TextInputEditText accountSignupCity,
                                      @NonNull TextInputLayout accountSignupCityLayout, @NonNull CheckBox accountSignupContactPrefs,
                                      @NonNull TextInputEditText accountSignupEmail, @NonNull TextInputLayout accountSignupEmailLayout,
                                      @NonNull TextView accountSignupOverPhone, @NonNull TextInputEditText accountSignupPassword,
                                      @NonNull TextInputLayout accountSignupPasswordLayout, @NonNull TextView accountSignupReqNoTriple,
                                      @NonNull TextView accountSignupReqOneLetter, @NonNull TextView accountSignupReqOneNumber,
                                      @NonNull TextView accountSignupReqSpecialChar, @NonNull TextView accountSignupReqTenChar,
                                      @NonNull ScrollView accountSignupScrollview, @NonNull AutoCompleteTextView accountSignupState,
                                      @NonNull TextInputLayout accountSignupStateLayout, @NonNull TextView accountSignupTermsOfService,
                                      @NonNull TextView accountSignupTitle, @NonNull TextInputEditText accountSignupZip,
                                      @NonNull TextInputLayout accountSignupZipLayout, @NonNull Button accountSubmitButton,
                                      @NonNull ConstraintLayout content, @NonNull ConstraintLayout contentMain,
                                      @NonNull ConstraintLayout footerContainer, @NonNull AngiCircularProgressIndicator progress,
                                      @NonNull LinearLayout scrollContent) {
        this.rootView = rootView;
        this.accountSignUpToolbarBackButton = accountSignUpToolbarBackButton;
        this.accountSignUpToolbarView = accountSignUpToolbarView;
        this.accountSignupAddress = accountSignupAddress;
        this.accountSignupAddressLayout = accountSignupAddressLayout;
        this.accountSignupCity = accountSignupCity;
        this.accountSignupCityLayout = accountSignupCityLayout;
        this.accountSignupContactPrefs = accountSignupContactPrefs;
        this.accountSignupEmail = accountSignupEmail;
        this.accountSignupEmailLayout = accountSignupEmailLayout;
        this.accountSignupOverPhone = accountSignupOverPhone;
        this.accountSignupPassword = accountSignupPassword;
        this.accountSignupPasswordLayout = accountSignupPasswordLayout;
        this.accountSignupReqNoTriple = accountSignupReqNoTriple;
        this.accountSignupReqOneLetter = accountSignupReqOneLetter;
        this.accountSignupReqOneNumber = accountSignupReqOneNumber;
        this.accountSignupReqSpecialChar = accountSignupReqSpecialChar;
        this.accountSignupReqTenChar = accountSignupReqTenChar;
        this.accountSignupScrollview = accountSignupScrollview;
        this.accountSignupState = accountSignupState;
        this.accountSignupStateLayout = accountSignupStateLayout;
        this.accountSignupTermsOfService = accountSignupTermsOfService;
        this.accountSignupTitle = accountSignupTitle;
        this.accountSignupZip = accountSignupZip;
        this.accountSignupZipLayout = accountSignupZipLayout;
        this.accountSubmitButton = accountSubmitButton;
        this.content = content;
        this.contentMain = contentMain;
        this.footerContainer = footerContainer;
        this.progress = progress;
        this.scrollContent = scrollContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddBusinessAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddBusinessAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is passed as false on purpose: with true, LayoutInflater.inflate returns
        // the parent instead of the layout's own root, and bind would then cast and search the
        // wrong view.
        View root = inflater.inflate(R.layout.fragment_add_business_address, parent, false);
        // Attaching is done by hand after inflation, so when attachToParent is true the parent
        // must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBusinessAddressBinding bind(@NonNull View root) {
        // Always holds the id of the lookup being attempted, which is what the exception message
        // reports. For instance, if the back button and toolbar view are found but
        // account_signup_address is not, id still holds R.id.account_signup_address when the block
        // is left, so that id is named.
        int id;
        // Labeled block used as a single exit for failure: every null check breaks out of it and
        // lands on the throw below, while full success returns from inside, so the code after the
        // block runs only when a view is missing.
        missingId: {
            id = R.id.account_sign_up_toolbar_back_button;
            // Lookups run in this fixed order, so when several views are absent only the first one
            // in this sequence is reported; changing the order changes which id appears in the
            // error.
            ImageView accountSignUpToolbarBackButton = ViewBindings.findChildViewById(root, id);
            if (accountSignUpToolbarBackButton == null) {
                break missingId;
            }

            id = R.id.account_sign_up_toolbar_view;
            View accountSignUpToolbarView = ViewBindings.findChildViewById(root, id);
            if (accountSignUpToolbarView == null) {
                break missingId;
            }

            id = R.id.account_signup_address;
            TextInputEditText accountSignupAddress = ViewBindings.findChildViewById(root, id);
            if (accountSignupAddress == null) {
                break missingId;
            }

            id = R.id.account_signup_address_layout;
            TextInputLayout accountSignupAddressLayout = ViewBindings.findChildViewById(root, id);
            if (accountSignupAddressLayout == null) {
                break missingId;
            }

            id = R.id.account_signup_city;
            TextInputEditText accountSignupCity = ViewBindings.findChildViewById(root, id);
            if (accountSignupCity == null) {
                break missingId;
            }

            id = R.id.account_signup_city_layout;
            TextInputLayout accountSignupCityLayout = ViewBindings.findChildViewById(root, id);
            if (accountSignupCityLayout == null) {
                break missingId;
            }

            id = R.id.account_signup_contact_prefs;
            CheckBox accountSignupContactPrefs = ViewBindings.findChildViewById(root, id);
            if (accountSignupContactPrefs == null) {
                break missingId;
            }

            id = R.id.account_signup_email;
            TextInputEditText accountSignupEmail = ViewBindings.findChildViewById(root, id);
            if (accountSignupEmail == null) {
                break missingId;
            }

            id = R.id.account_signup_email_layout;
            TextInputLayout accountSignupEmailLayout = ViewBindings.findChildViewById(root, id);
            if (accountSignupEmailLayout == null) {
                break missingId;
            }

            id = R.id.account_signup_over_phone;
            TextView accountSignupOverPhone = ViewBindings.findChildViewById(root, id);
            if (accountSignupOverPhone == null) {
                break missingId;
            }

            id = R.id.account_signup_password;
            TextInputEditText accountSignupPassword = ViewBindings.findChildViewById(root, id);
            if (accountSignupPassword == null) {
                break missingId;
            }

            id = R.id.account_signup_password_layout;
            TextInputLayout accountSignupPasswordLayout = ViewBindings.findChildViewById(root, id);
            if (accountSignupPasswordLayout == null) {
                break missingId;
            }

            id = R.id.account_signup_req_no_triple;
            TextView accountSignupReqNoTriple = ViewBindings.findChildViewById(root, id);
            if (accountSignupReqNoTriple == null) {
                break missingId;
            }

            id = R.id.account_signup_req_one_letter;
            TextView accountSignupReqOneLetter = ViewBindings.findChildViewById(root, id);
            if (accountSignupReqOneLetter == null) {
                break missingId;
            }

            id = R.id.account_signup_req_one_number;
            TextView accountSignupReqOneNumber = ViewBindings.findChildViewById(root, id);
            if (accountSignupReqOneNumber == null) {
                break missingId;
            }

            id = R.id.account_signup_req_special_char;
            TextView accountSignupReqSpecialChar = ViewBindings.findChildViewById(root, id);
            if (accountSignupReqSpecialChar == null) {
                break missingId;
            }

            id = R.id.account_signup_req_ten_char;
            TextView accountSignupReqTenChar = ViewBindings.findChildViewById(root, id);
            if (accountSignupReqTenChar == null) {
                break missingId;
            }

            id = R.id.account_signup_scrollview;
            ScrollView accountSignupScrollview = ViewBindings.findChildViewById(root, id);
            if (accountSignupScrollview == null) {
                break missingId;
            }

            id = R.id.account_signup_state;
            AutoCompleteTextView accountSignupState = ViewBindings.findChildViewById(root, id);
            if (accountSignupState == null) {
                break missingId;
            }

            id = R.id.account_signup_state_layout;
            TextInputLayout accountSignupStateLayout = ViewBindings.findChildViewById(root, id);
            if (accountSignupStateLayout == null) {
                break missingId;
            }

            id = R.id.account_signup_terms_of_service;
            TextView accountSignupTermsOfService = ViewBindings.findChildViewById(root, id);
            if (accountSignupTermsOfService == null) {
                break missingId;
            }

            id = R.id.account_signup_title;
            TextView accountSignupTitle = ViewBindings.findChildViewById(root, id);
            if (accountSignupTitle == null) {
                break missingId;
            }

            id = R.id.account_signup_zip;
            TextInputEditText accountSignupZip = ViewBindings.findChildViewById(root, id);
            if (accountSignupZip == null) {
                break missingId;
            }

            id = R.id.account_signup_zip_layout;
            TextInputLayout accountSignupZipLayout = ViewBindings.findChildViewById(root, id);
            if (accountSignupZipLayout == null) {
                break missingId;
            }

            id = R.id.account_submit_button;
            Button accountSubmitButton = ViewBindings.findChildViewById(root, id);
            if (accountSubmitButton == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }

            // Filled by casting instead of a lookup, so it needs no null check; if root is not a
            // ConstraintLayout, this throws ClassCastException rather than the missing-view
            // exception.
            ConstraintLayout contentMain = (ConstraintLayout) root;

            id = R.id.footer_container;
            ConstraintLayout footerContainer = ViewBindings.findChildViewById(root, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.progress;
            AngiCircularProgressIndicator progress = ViewBindings.findChildViewById(root, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            LinearLayout scrollContent = ViewBindings.findChildViewById(root, id);
            if (scrollContent == null) {
                break missingId;
            }

            // Reached only when all lookups above returned non-null; the same root cast repeats
            // here for rootView, so rootView and contentMain end up as one object.
            return new AddBusinessAddressBinding((ConstraintLayout) root, accountSignUpToolbarBackButton,
                    accountSignUpToolbarView, accountSignupAddress, accountSignupAddressLayout, accountSignupCity,
                    accountSignupCityLayout, accountSignupContactPrefs, accountSignupEmail, accountSignupEmailLayout,
                    accountSignupOverPhone, accountSignupPassword, accountSignupPasswordLayout, accountSignupReqNoTriple,
                    accountSignupReqOneLetter, accountSignupReqOneNumber, accountSignupReqSpecialChar,
                    accountSignupReqTenChar, accountSignupScrollview, accountSignupState, accountSignupStateLayout,
                    accountSignupTermsOfService, accountSignupTitle, accountSignupZip, accountSignupZipLayout,
                    accountSubmitButton, content, contentMain, footerContainer, progress, scrollContent);
        }
        // Turns the numeric id into its full resource name, in the package:type/entry form that
        // Resources.getResourceName returns, so the message shows which layout id is absent
        // instead of a bare integer.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
