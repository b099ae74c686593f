/*
 * Gives typed access to the five child views of the view_settings_item_status layout, all under a
 * ConstraintLayout root. They are a title, a status text and its icon, a more-info text and a
 * chevron image. bind checks them in this order: chevron, more-info, status, status icon, title.
 * It stops at the first one missing and throws an error naming it; otherwise it builds the binding
 * with every field non-null. Both inflate overloads create the layout detached, add it to a parent
 * if asked, and finish through bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewSettingsItemStatusBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView chevronIv;

    @androidx.annotation.NonNull
    public final TextView itemMoreInfo;

    @androidx.annotation.NonNull
    public final TextView itemStatus;

    @androidx.annotation.NonNull
    public final AppCompatImageView itemStatusIcon;

    @androidx.annotation.NonNull
    public final TextView itemTitle;

    /**
     * Private, so instances come only from bind, after all five lookups have succeeded.
     */
    private ViewSettingsItemStatusBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull AppCompatImageView chevronIv, @androidx.annotation.NonNull TextView itemMoreInfo, @androidx.annotation.NonNull TextView itemStatus, @androidx.annotation.NonNull AppCompatImageView itemStatusIcon, @androidx.annotation.NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.chevronIv = chevronIv;
        this.itemMoreInfo = itemMoreInfo;
        this.itemStatus = itemStatus;
        this.itemStatusIcon = itemStatusIcon;
        this.itemTitle = itemTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewSettingsItemStatusBinding bind(@androidx.annotation.NonNull View rootView) {
        // Only the R.id constants below are ever assigned to id. When a lookup comes back null,
        // control jumps past the constructor call with id naming that view.
        int id;
        missingId: {
            id = R.id.chevron_iv;
            // findChildViewById searches under rootView for the id. If the chevron is missing, id
            // stays R.id.chevron_iv and none of the later lookups run.
            AppCompatImageView chevronIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chevronIv == null) {
                break missingId;
            }
            id = R.id.item_more_info;
            TextView itemMoreInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemMoreInfo == null) {
                break missingId;
            }
            id = R.id.item_status;
            TextView itemStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemStatus == null) {
                break missingId;
            }
            id = R.id.item_status_icon;
            AppCompatImageView itemStatusIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemStatusIcon == null) {
                break missingId;
            }
            id = R.id.item_title;
            TextView itemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout. Another root type throws
            // a ClassCastException here, even though all the children were found.
            return new ViewSettingsItemStatusBinding((ConstraintLayout) rootView, chevronIv, itemMoreInfo, itemStatus,
                    itemStatusIcon, itemTitle);
        }
        // Turns the failing numeric id into its resource name, so the exception message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ViewSettingsItemStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewSettingsItemStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the inflated ConstraintLayout and not the parent. A
        // null parent is fine here as long as attachToParent is false.
        View root = inflater.inflate(R.layout.view_settings_item_status, parent, false);
        if (attachToParent) {
            // The view is added to parent before bind runs. bind searches only under root, so
            // other views already in parent are never matched.
            parent.addView(root);
        }
        return bind(root);
    }
}
