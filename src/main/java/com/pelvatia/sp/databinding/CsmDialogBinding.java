/*
 * Binds the csm dialog layout: email, phone and title text views plus a negative and a positive
 * button. The layout is inflated into a required parent, and the parent is bound as root. bind
 * resolves the five views in a fixed order and stops at the first absent one. Apart from the
 * title, it has the same views as the contact dialog binding.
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
 * Binding for csm_dialog.xml.
 */
public final class CsmDialogBinding implements ViewBinding {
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

  @NonNull
  public final TextView title;

  private CsmDialogBinding(@NonNull View rootView, @NonNull TextView email, @NonNull Button negativeButton, @NonNull TextView phone, @NonNull Button positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.email = email;
    this.negativeButton = negativeButton;
    this.phone = phone;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before the inflater is touched, so nothing is added when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.csm_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static CsmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error text: with both phone and title absent, the message names phone
    // because that lookup breaks first.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CsmDialogBinding(rootView, email, negativeButton, phone, positiveButton, title);
    }
    // The message is built from the resource name; e.g. a missing title yields a message ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
