/*
 * Binds the contact dialog layout's email and phone text views and its negative and positive
 * buttons. inflate puts the layout into a required parent and binds against that parent. bind
 * looks the four views up in order and throws with the resource name of the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for contact_al_dialog.xml.
 */
public final class ContactAlDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView phone;

  @NonNull
  public final Button positiveButton;

  private ContactAlDialogBinding(@NonNull View rootView, @NonNull TextView email, @NonNull Button negativeButton, @NonNull TextView phone, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.email = email;
    this.negativeButton = negativeButton;
    this.phone = phone;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails here, with the message "parent", before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.contact_al_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactAlDialogBinding bind(@NonNull View rootView) {
    int id;
    // On any null, the id last assigned is the one reported; with email present but
    // negative_button absent, the message names negative_button and phone is never looked up.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // All four views are non-null here, which the constructor's @NonNull fields depend on.
      return new ContactAlDialogBinding(rootView, email, negativeButton, phone, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
