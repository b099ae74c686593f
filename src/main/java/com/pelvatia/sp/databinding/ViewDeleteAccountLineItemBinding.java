/*
 * Binds the view_delete_account_line_item layout, a numbered entry with two text views, by
 * inflating it into a parent and binding the parent as root. bind throws naming number or text,
 * whichever is missing first.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * A view binding for the Delete Account Line Item View.
 */
public final class ViewDeleteAccountLineItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView text;

    private ViewDeleteAccountLineItemBinding(@NonNull View rootView, @NonNull TextView number, @NonNull TextView text) {
        this.rootView = rootView;
        this.number = number;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDeleteAccountLineItemBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This call attaches to parent because parent is non-null, and the returned view is unused
        // since bind searches parent.
        inflater.inflate(R.layout.view_delete_account_line_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDeleteAccountLineItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The lookups cover parent's whole subtree, so if parent already holds views with these
        // IDs, such as earlier line items, findChildViewById returns the first match in child
        // order, which may not be the newly inflated one.
        missingId: {
            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ViewDeleteAccountLineItemBinding(rootView, number, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
