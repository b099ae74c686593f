/*
 * Gives typed access to four text views of a contact card whose root is a LinearLayout. inflate
 * turns the layout resource into a view and calls bind. bind resolves the four IDs in order and
 * returns a binding holding them with the root, or throws with the first missing ID's resource
 * name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for card_contact: one field per view with an ID, set once by bind.
 */
public final class CardContactBinding implements ViewBinding {
  /**
   * Root returned by getRoot; all four text views are looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final TextView contactAddress;

  private CardContactBinding(@NonNull LinearLayout rootView, @NonNull TextView contactName, @NonNull TextView contactEmail, @NonNull TextView contactPhone, @NonNull TextView contactAddress) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactEmail = contactEmail;
    this.contactPhone = contactPhone;
    this.contactAddress = contactAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the card rather than the parent. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContactBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each lookup, so a break reports exactly the view that failed. For
    // example, with name, email and phone present but contact_address absent, the message names
    // contact_address.
    missingId: {
      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_email;
      TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contact_address;
      TextView contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      // Reached only after all four views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CardContactBinding((LinearLayout) rootView, contactName, contactEmail, contactPhone, contactAddress);
    }
    // Resolves the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
