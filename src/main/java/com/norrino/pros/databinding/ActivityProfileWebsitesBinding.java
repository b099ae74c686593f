/*
 * Wraps the view tree of the activity_profile_websites layout, whose root is a ScrollView, and
 * keeps direct references to twelve text-entry views in six pairs. Each pair is a
 * TextInputEditText and a TextInputLayout with the same name plus an Input suffix. Either inflate
 * overload builds the tree and hands the root to bind. bind looks up every required id under that
 * root in a fixed order and passes the found views to the private constructor. A binding only
 * exists with all twelve views present, since any missing view makes bind throw instead.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ActivityProfileWebsitesBinding implements ViewBinding {
    /**
     * The object returned by getRoot. It is stored from bind's cast of the view it was given, so
     * it is the same object the caller passed in or that inflate created.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each edit-text field has a matching ...Input field holding a TextInputLayout. bind looks up
     * both members of a pair separately by id, so nothing here checks how the two are nested.
     */
    @NonNull
    public final TextInputEditText profileWebsitesCompany;

    @NonNull
    public final TextInputLayout profileWebsitesCompanyInput;

    @NonNull
    public final TextInputEditText profileWebsitesFacebook;

    @NonNull
    public final TextInputLayout profileWebsitesFacebookInput;

    @NonNull
    public final TextInputEditText profileWebsitesLinkedIn;

    @NonNull
    public final TextInputLayout profileWebsitesLinkedInInput;

    @NonNull
    public final TextInputEditText profileWebsitesPinterest;

    @NonNull
    public final TextInputLayout profileWebsitesPinterestInput;

    @NonNull
    public final TextInputEditText profileWebsitesTwitter;

    @NonNull
    public final TextInputLayout profileWebsitesTwitterInput;

    @NonNull
    public final TextInputEditText profileWebsitesYouTube;

    @NonNull
    public final TextInputLayout profileWebsitesYouTubeInput;

    /**
     * Private, so instances only come from bind, which passes a non-null view for every argument.
     */
    private ActivityProfileWebsitesBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText profileWebsitesCompany,
            @NonNull TextInputLayout profileWebsitesCompanyInput,
            @NonNull TextInputEditText profileWebsitesFacebook,
            @NonNull TextInputLayout profileWebsitesFacebookInput,
            @NonNull TextInputEditText profileWebsitesLinkedIn,
            @NonNull TextInputLayout profileWebsitesLinkedInInput,
            @NonNull TextInputEditText profileWebsitesPinterest,
            @NonNull TextInputLayout profileWebsitesPinterestInput,
            @NonNull TextInputEditText profileWebsitesTwitter,
            @NonNull TextInputLayout profileWebsitesTwitterInput,
            @NonNull TextInputEditText profileWebsitesYouTube,
            @NonNull TextInputLayout profileWebsitesYouTubeInput) {
        this.rootView = rootView;
        this.profileWebsitesCompany = profileWebsitesCompany;
        this.profileWebsitesCompanyInput = profileWebsitesCompanyInput;
        this.profileWebsitesFacebook = profileWebsitesFacebook;
        this.profileWebsitesFacebookInput = profileWebsitesFacebookInput;
        this.profileWebsitesLinkedIn = profileWebsitesLinkedIn;
        this.profileWebsitesLinkedInInput = profileWebsitesLinkedInInput;
        this.profileWebsitesPinterest = profileWebsitesPinterest;
        this.profileWebsitesPinterestInput = profileWebsitesPinterestInput;
        this.profileWebsitesTwitter = profileWebsitesTwitter;
        this.profileWebsitesTwitterInput = profileWebsitesTwitterInput;
        this.profileWebsitesYouTube = profileWebsitesYouTube;
        this.profileWebsitesYouTubeInput = profileWebsitesYouTubeInput;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods
     * without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so LayoutInflater has no parent from which to derive layout params for the
     * root.
     */
    @NonNull
    public static ActivityProfileWebsitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced to add the view.
     */
    @NonNull
    public static ActivityProfileWebsitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching. With true,
        // LayoutInflater would return the parent instead of the inflated root, and bind would then
        // search the wrong view.
        View root = inflater.inflate(R.layout.activity_profile_websites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ScrollView, since it is cast at the end. A different type
     * fails with ClassCastException, but only after every id has been found.
     */
    @NonNull
    public static ActivityProfileWebsitesBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // Lookups run in the order written, so only the first absent view is reported. For
        // example, if profileWebsitesFacebook and profileWebsitesYouTubeInput were both absent,
        // the third check breaks out and the error names profileWebsitesFacebook. The YouTube
        // lookup never runs.
        missingId: {
            id = R.id.profileWebsitesCompany;
            TextInputEditText profileWebsitesCompany = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesCompany == null) {
                break missingId;
            }

            id = R.id.profileWebsitesCompanyInput;
            TextInputLayout profileWebsitesCompanyInput = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesCompanyInput == null) {
                break missingId;
            }

            id = R.id.profileWebsitesFacebook;
            TextInputEditText profileWebsitesFacebook = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesFacebook == null) {
                break missingId;
            }

            id = R.id.profileWebsitesFacebookInput;
            TextInputLayout profileWebsitesFacebookInput = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesFacebookInput == null) {
                break missingId;
            }

            id = R.id.profileWebsitesLinkedIn;
            TextInputEditText profileWebsitesLinkedIn = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesLinkedIn == null) {
                break missingId;
            }

            id = R.id.profileWebsitesLinkedInInput;
            TextInputLayout profileWebsitesLinkedInInput = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesLinkedInInput == null) {
                break missingId;
            }

            id = R.id.profileWebsitesPinterest;
            TextInputEditText profileWebsitesPinterest = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesPinterest == null) {
                break missingId;
            }

            id = R.id.profileWebsitesPinterestInput;
            TextInputLayout profileWebsitesPinterestInput = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesPinterestInput == null) {
                break missingId;
            }

            id = R.id.profileWebsitesTwitter;
            TextInputEditText profileWebsitesTwitter = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesTwitter == null) {
                break missingId;
            }

            id = R.id.profileWebsitesTwitterInput;
            TextInputLayout profileWebsitesTwitterInput = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesTwitterInput == null) {
                break missingId;
            }

            id = R.id.profileWebsitesYouTube;
            TextInputEditText profileWebsitesYouTube = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesYouTube == null) {
                break missingId;
            }

            id = R.id.profileWebsitesYouTubeInput;
            TextInputLayout profileWebsitesYouTubeInput = ViewBindings.findChildViewById(rootView, id);
            if (profileWebsitesYouTubeInput == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new ActivityProfileWebsitesBinding((ScrollView) rootView,
                    profileWebsitesCompany, profileWebsitesCompanyInput, profileWebsitesFacebook,
                    profileWebsitesFacebookInput, profileWebsitesLinkedIn,
                    profileWebsitesLinkedInInput, profileWebsitesPinterest,
                    profileWebsitesPinterestInput, profileWebsitesTwitter,
                    profileWebsitesTwitterInput, profileWebsitesYouTube,
                    profileWebsitesYouTubeInput);
        }
        // getResourceName yields the full package:type/entry name, so the message shows the
        // readable id name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps the @NonNull promise on every public field, because no binding with a
        // null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
