/*
 * Binds the view_delete_account layout by inflating it into a caller-supplied parent and treating
 * that parent as the root. bind then resolves thirteen required children by ID, in a fixed order,
 * into public final fields, so callers reach every widget without further lookups. An instance
 * exists only when every child was found, and the first absent one stops binding with a
 * NullPointerException naming its resource.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * A view binding for the Delete Account View.
 */
public final class ViewDeleteAccountBinding implements ViewBinding {

    /**
     * The root is the parent or view handed to bind, not a view created by the inflater, so
     * getRoot returns the caller's own container.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView bySubmitting;
    @NonNull
    public final TextView deleteAccountAssociated;
    @NonNull
    public final ConstraintLayout deleteAccountAssociatedContainer;
    @NonNull
    public final ImageView deleteAccountAssociatedWarning;
    @NonNull
    public final TextView deleteAccountByClickingBelow;
    @NonNull
    public final TextView deleteAccountDescription;
    @NonNull
    public final TextView deleteAccountHeader;
    @NonNull
    public final TextView deleteAccountReason;
    @NonNull
    public final TextView deleteMyAccount;
    /**
     * The view registered under R.id.progress must be a FrameLayout or a subclass, or the lookup
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout progress;
    @NonNull
    public final EditText reasonEdit;
    @NonNull
    public final LinearLayoutCompat rule6;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * bind is the only caller of this constructor and passes each field's view in declaration
     * order, so adding a child means updating the field list, this signature and the bind call
     * together.
     */
    private ViewDeleteAccountBinding(@NonNull View rootView, @NonNull TextView bySubmitting, @NonNull TextView deleteAccountAssociated, @NonNull ConstraintLayout deleteAccountAssociatedContainer, @NonNull ImageView deleteAccountAssociatedWarning, @NonNull TextView deleteAccountByClickingBelow, @NonNull TextView deleteAccountDescription, @NonNull TextView deleteAccountHeader, @NonNull TextView deleteAccountReason, @NonNull TextView deleteMyAccount, @NonNull FrameLayout progress, @NonNull EditText reasonEdit, @NonNull LinearLayoutCompat rule6, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.bySubmitting = bySubmitting;
        this.deleteAccountAssociated = deleteAccountAssociated;
        this.deleteAccountAssociatedContainer = deleteAccountAssociatedContainer;
        this.deleteAccountAssociatedWarning = deleteAccountAssociatedWarning;
        this.deleteAccountByClickingBelow = deleteAccountByClickingBelow;
        this.deleteAccountDescription = deleteAccountDescription;
        this.deleteAccountHeader = deleteAccountHeader;
        this.deleteAccountReason = deleteAccountReason;
        this.deleteMyAccount = deleteMyAccount;
        this.progress = progress;
        this.reasonEdit = reasonEdit;
        this.rule6 = rule6;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeleteAccountBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required up front because it is both where the layout is attached and the root
        // that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this call attaches the layout's views to it, and its return value
        // is ignored because bind works from parent.
        inflater.inflate(R.layout.view_delete_account, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDeleteAccountBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // id is reassigned before every lookup, so after a break it identifies the missing child;
        // for example, if all children but reasonEdit are present, the lookups stop at the
        // eleventh step and the message names R.id.reasonEdit.
        missingId: {
            id = R.id.bySubmitting;
            // findChildViewById searches only beneath rootView's direct children, so rootView must
            // be a ViewGroup and its own ID never matches; if a found view has the wrong type,
            // this assignment throws ClassCastException.
            TextView bySubmitting = ViewBindings.findChildViewById(rootView, id);
            if (bySubmitting == null) {
                break missingId;
            }

            id = R.id.deleteAccountAssociated;
            TextView deleteAccountAssociated = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountAssociated == null) {
                break missingId;
            }

            id = R.id.deleteAccountAssociatedContainer;
            ConstraintLayout deleteAccountAssociatedContainer = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountAssociatedContainer == null) {
                break missingId;
            }

            id = R.id.deleteAccountAssociatedWarning;
            ImageView deleteAccountAssociatedWarning = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountAssociatedWarning == null) {
                break missingId;
            }

            id = R.id.deleteAccountByClickingBelow;
            TextView deleteAccountByClickingBelow = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountByClickingBelow == null) {
                break missingId;
            }

            id = R.id.deleteAccountDescription;
            TextView deleteAccountDescription = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountDescription == null) {
                break missingId;
            }

            id = R.id.deleteAccountHeader;
            TextView deleteAccountHeader = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountHeader == null) {
                break missingId;
            }

            id = R.id.deleteAccountReason;
            TextView deleteAccountReason = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountReason == null) {
                break missingId;
            }

            id = R.id.deleteMyAccount;
            TextView deleteMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteMyAccount == null) {
                break missingId;
            }

            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.reasonEdit;
            EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
            if (reasonEdit == null) {
                break missingId;
            }

            id = R.id.rule6;
            LinearLayoutCompat rule6 = ViewBindings.findChildViewById(rootView, id);
            if (rule6 == null) {
                break missingId;
            }

            // scrollView is last in the lookup order, so a layout missing several children reports
            // the earliest one in this sequence, and names scrollView only when every other child
            // is present.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // This point is reached only when all thirteen lookups returned non-null, and the
            // argument order must match the constructor's parameter order.
            return new ViewDeleteAccountBinding(rootView, bySubmitting, deleteAccountAssociated,
                    deleteAccountAssociatedContainer, deleteAccountAssociatedWarning,
                    deleteAccountByClickingBelow, deleteAccountDescription, deleteAccountHeader,
                    deleteAccountReason, deleteMyAccount, progress, reasonEdit, rule6, scrollView);
        }
        // The ID is resolved to its full resource name so the exception message identifies the
        // missing child readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
