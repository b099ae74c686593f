/*
 * Wraps the home_section_resources_redesign layout so callers reach its ten TextViews through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * then hands the root to bind. bind resolves every child by id in a fixed order and only then
 * calls the private constructor. A binding is therefore never returned with a missing child: the
 * first absent id stops the process with a NullPointerException naming that id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Instances can only be created through bind, because the constructor is private; every field is
 * assigned once there and never changes.
 */
@Instrumented
public final class HomeSectionResourcesRedesignBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
     * passed root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView resourcesContactHomeownersMessage;

    @NonNull
    public final TextView resourcesContactHomeownersTitle;

    @NonNull
    public final TextView resourcesGetHelpButton;

    @NonNull
    public final TextView resourcesLearnMoreButton;

    @NonNull
    public final TextView resourcesSupportMessage;

    @NonNull
    public final TextView resourcesSupportTitle;

    @NonNull
    public final TextView resourcesTitle;

    @NonNull
    public final TextView rightLeadsButton;

    @NonNull
    public final TextView rightLeadsMessage;

    @NonNull
    public final TextView rightLeadsTitle;

    private HomeSectionResourcesRedesignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView resourcesContactHomeownersMessage, @NonNull TextView resourcesContactHomeownersTitle, @NonNull TextView resourcesGetHelpButton, @NonNull TextView resourcesLearnMoreButton, @NonNull TextView resourcesSupportMessage, @NonNull TextView resourcesSupportTitle, @NonNull TextView resourcesTitle, @NonNull TextView rightLeadsButton, @NonNull TextView rightLeadsMessage, @NonNull TextView rightLeadsTitle) {
        this.rootView = rootView;
        this.resourcesContactHomeownersMessage = resourcesContactHomeownersMessage;
        this.resourcesContactHomeownersTitle = resourcesContactHomeownersTitle;
        this.resourcesGetHelpButton = resourcesGetHelpButton;
        this.resourcesLearnMoreButton = resourcesLearnMoreButton;
        this.resourcesSupportMessage = resourcesSupportMessage;
        this.resourcesSupportTitle = resourcesSupportTitle;
        this.resourcesTitle = resourcesTitle;
        this.rightLeadsButton = rightLeadsButton;
        this.rightLeadsMessage = rightLeadsMessage;
        this.rightLeadsTitle = rightLeadsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works on any view tree already built from this layout, not only one made by inflate.
     * rootView must be that layout's root ConstraintLayout, since the children are searched below
     * it and the root itself is cast at the end.
     */
    @NonNull
    public static HomeSectionResourcesRedesignBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one shared error path. id is
        // reassigned before each lookup, so after a break it still holds the id that was not
        // found. For example, if resources_get_help_button is absent, the first two lookups
        // succeed, the third breaks out, and the message names resources_get_help_button.
        missingId: {
            id = R.id.resources_contact_homeowners_message;
            // A view carrying this id but of a class other than TextView fails here with a
            // ClassCastException, not with the missing-view error.
            TextView resourcesContactHomeownersMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resourcesContactHomeownersMessage == null) {
                break missingId;
            }

            id = R.id.resources_contact_homeowners_title;
            TextView resourcesContactHomeownersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resourcesContactHomeownersTitle == null) {
                break missingId;
            }

            id = R.id.resources_get_help_button;
            TextView resourcesGetHelpButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resourcesGetHelpButton == null) {
                break missingId;
            }

            id = R.id.resources_learn_more_button;
            TextView resourcesLearnMoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resourcesLearnMoreButton == null) {
                break missingId;
            }

            id = R.id.resources_support_message;
            TextView resourcesSupportMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resourcesSupportMessage == null) {
                break missingId;
            }

            id = R.id.resources_support_title;
            TextView resourcesSupportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resourcesSupportTitle == null) {
                break missingId;
            }

            id = R.id.resources_title;
            TextView resourcesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resourcesTitle == null) {
                break missingId;
            }

            id = R.id.right_leads_button;
            TextView rightLeadsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightLeadsButton == null) {
                break missingId;
            }

            id = R.id.right_leads_message;
            TextView rightLeadsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightLeadsMessage == null) {
                break missingId;
            }

            id = R.id.right_leads_title;
            TextView rightLeadsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightLeadsTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new HomeSectionResourcesRedesignBinding((ConstraintLayout) rootView,
                    resourcesContactHomeownersMessage, resourcesContactHomeownersTitle, resourcesGetHelpButton,
                    resourcesLearnMoreButton, resourcesSupportMessage, resourcesSupportTitle, resourcesTitle,
                    rightLeadsButton, rightLeadsMessage, rightLeadsTitle);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name, so the
        // exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeSectionResourcesRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSectionResourcesRedesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. The attach
        // argument is always false here, and attaching is done separately below.
        View root = inflater.inflate(R.layout.home_section_resources_redesign, parent, false);
        // parent must not be null when attachToParent is true, or addView throws a
        // NullPointerException. The view is added before bind runs, so if bind then throws, the
        // root stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
