/*
 * Binds the view_delete_account_confirmation layout by inflating it into a caller-supplied parent,
 * which then serves as the root. bind looks up an image view, two text views and an AndroidX
 * Toolbar beneath that root. It builds the binding only if all four are present, and otherwise
 * throws with the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * A view binding for the Delete Account Confirmation View.
 */
public final class ViewDeleteAccountConfirmationBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView check;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView requestsTypically;
    /**
     * This is the androidx.appcompat Toolbar, so a view under R.id.toolbar of the framework
     * android.widget.Toolbar class would fail the lookup's cast.
     */
    @NonNull
    public final Toolbar toolbar;

    private ViewDeleteAccountConfirmationBinding(@NonNull View rootView, @NonNull ImageView check, @NonNull TextView description, @NonNull TextView requestsTypically, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.check = check;
        this.description = description;
        this.requestsTypically = requestsTypically;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeleteAccountConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because it is both the attach target and the root handed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_delete_account_confirmation, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDeleteAccountConfirmationBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run check, description, requestsTypically, toolbar, and id is updated before
        // each, so a break reports the first absent child; for example, a layout without a toolbar
        // passes three lookups and names R.id.toolbar.
        missingId: {
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.requestsTypically;
            TextView requestsTypically = ViewBindings.findChildViewById(rootView, id);
            if (requestsTypically == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is stored as given, so getRoot returns the caller's parent, not a view from
            // the layout.
            return new ViewDeleteAccountConfirmationBinding(rootView, check, description,
                    requestsTypically, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
