/*
 * Binds the views of the health-and-safety onboarding layout: two buttons, three switches and
 * seven text views under a ScrollView root. The inflate overloads create the hierarchy and
 * delegate to bind, which fetches the twelve children in a fixed order and stops at the first one
 * it cannot find. The private constructor then stores them in public final fields for the caller
 * to read directly.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityHealthAndSafetyOnboardingBinding implements ViewBinding {
    /**
     * Scrolling container that heads the layout; getRoot returns it, and bind casts the given root
     * to ScrollView, so binding a view of another class throws ClassCastException before any field
     * is set.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button hsOnboardingNotNow;

    @NonNull
    public final TextView hsOnboardingSubtitleMasksGloves;

    @NonNull
    public final TextView hsOnboardingSubtitleSanitization;

    @NonNull
    public final TextView hsOnboardingSubtitleVideo;

    @NonNull
    public final Switch hsOnboardingSwitchMasksGloves;

    @NonNull
    public final Switch hsOnboardingSwitchSanitization;

    @NonNull
    public final Switch hsOnboardingSwitchVideo;

    @NonNull
    public final TextView hsOnboardingTitle;

    @NonNull
    public final TextView hsOnboardingTitleMasksGloves;

    @NonNull
    public final TextView hsOnboardingTitleSanitization;

    @NonNull
    public final TextView hsOnboardingTitleVideo;

    @NonNull
    public final Button hsOnboardingUpdate;

    /**
     * Arguments are positional and many share the type TextView or Switch, so swapping two of them
     * here or in bind still compiles but wires a field to the wrong view.
     */
    private ActivityHealthAndSafetyOnboardingBinding(@NonNull ScrollView rootView,
            @NonNull Button hsOnboardingNotNow,
            @NonNull TextView hsOnboardingSubtitleMasksGloves,
            @NonNull TextView hsOnboardingSubtitleSanitization,
            @NonNull TextView hsOnboardingSubtitleVideo,
            @NonNull Switch hsOnboardingSwitchMasksGloves,
            @NonNull Switch hsOnboardingSwitchSanitization,
            @NonNull Switch hsOnboardingSwitchVideo,
            @NonNull TextView hsOnboardingTitle,
            @NonNull TextView hsOnboardingTitleMasksGloves,
            @NonNull TextView hsOnboardingTitleSanitization,
            @NonNull TextView hsOnboardingTitleVideo,
            @NonNull Button hsOnboardingUpdate) {
        this.rootView = rootView;
        this.hsOnboardingNotNow = hsOnboardingNotNow;
        this.hsOnboardingSubtitleMasksGloves = hsOnboardingSubtitleMasksGloves;
        this.hsOnboardingSubtitleSanitization = hsOnboardingSubtitleSanitization;
        this.hsOnboardingSubtitleVideo = hsOnboardingSubtitleVideo;
        this.hsOnboardingSwitchMasksGloves = hsOnboardingSwitchMasksGloves;
        this.hsOnboardingSwitchSanitization = hsOnboardingSwitchSanitization;
        this.hsOnboardingSwitchVideo = hsOnboardingSwitchVideo;
        this.hsOnboardingTitle = hsOnboardingTitle;
        this.hsOnboardingTitleMasksGloves = hsOnboardingTitleMasksGloves;
        this.hsOnboardingTitleSanitization = hsOnboardingTitleSanitization;
        this.hsOnboardingTitleVideo = hsOnboardingTitleVideo;
        this.hsOnboardingUpdate = hsOnboardingUpdate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false; the caller receives a detached root
     * and is responsible for placing it.
     */
    @NonNull
    public static ActivityHealthAndSafetyOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthAndSafetyOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; passing the parent only lets it build matching
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_health_and_safety_onboarding, parent, false);
        // A true flag with a null parent reaches addView on null and throws NullPointerException,
        // so callers that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthAndSafetyOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block stands in for a chain of nested ifs: any failed lookup breaks straight
        // to the error path below, skipping construction entirely.
        missingId: {
            // The order of these lookups decides which ID is reported when several are missing;
            // only the first one hit is named.
            id = R.id.hsOnboardingNotNow;
            Button hsOnboardingNotNow = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingNotNow == null) {
                break missingId;
            }

            id = R.id.hsOnboardingSubtitleMasksGloves;
            TextView hsOnboardingSubtitleMasksGloves = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingSubtitleMasksGloves == null) {
                break missingId;
            }

            id = R.id.hsOnboardingSubtitleSanitization;
            TextView hsOnboardingSubtitleSanitization = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingSubtitleSanitization == null) {
                break missingId;
            }

            id = R.id.hsOnboardingSubtitleVideo;
            TextView hsOnboardingSubtitleVideo = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingSubtitleVideo == null) {
                break missingId;
            }

            // The lookup result is assigned to a Switch variable, so a view carrying this ID but
            // of another class makes the assignment throw ClassCastException instead of reaching
            // the missing-ID path.
            id = R.id.hsOnboardingSwitchMasksGloves;
            Switch hsOnboardingSwitchMasksGloves = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingSwitchMasksGloves == null) {
                break missingId;
            }

            id = R.id.hsOnboardingSwitchSanitization;
            Switch hsOnboardingSwitchSanitization = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingSwitchSanitization == null) {
                break missingId;
            }

            id = R.id.hsOnboardingSwitchVideo;
            Switch hsOnboardingSwitchVideo = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingSwitchVideo == null) {
                break missingId;
            }

            id = R.id.hsOnboardingTitle;
            TextView hsOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingTitle == null) {
                break missingId;
            }

            id = R.id.hsOnboardingTitleMasksGloves;
            TextView hsOnboardingTitleMasksGloves = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingTitleMasksGloves == null) {
                break missingId;
            }

            id = R.id.hsOnboardingTitleSanitization;
            TextView hsOnboardingTitleSanitization = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingTitleSanitization == null) {
                break missingId;
            }

            id = R.id.hsOnboardingTitleVideo;
            TextView hsOnboardingTitleVideo = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingTitleVideo == null) {
                break missingId;
            }

            id = R.id.hsOnboardingUpdate;
            Button hsOnboardingUpdate = ViewBindings.findChildViewById(rootView, id);
            if (hsOnboardingUpdate == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null, which is what lets every
            // field carry @NonNull.
            return new ActivityHealthAndSafetyOnboardingBinding((ScrollView) rootView,
                    hsOnboardingNotNow, hsOnboardingSubtitleMasksGloves,
                    hsOnboardingSubtitleSanitization, hsOnboardingSubtitleVideo,
                    hsOnboardingSwitchMasksGloves, hsOnboardingSwitchSanitization,
                    hsOnboardingSwitchVideo, hsOnboardingTitle, hsOnboardingTitleMasksGloves,
                    hsOnboardingTitleSanitization, hsOnboardingTitleVideo, hsOnboardingUpdate);
        }
        // The label and this local share the name missingId without clashing, because Java keeps
        // labels and variables in separate namespaces; getResourceName turns the numeric ID into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
