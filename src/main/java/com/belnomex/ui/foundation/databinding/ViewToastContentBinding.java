/*
 * Gives typed access to the body text, card, close icon, heading text and leading icon of the
 * toast content layout. inflate demands a non-null parent, inflates the layout into it and binds
 * to that same parent, which becomes the binding's root. bind looks the five children up one by
 * one and stops at the first that is absent. It then throws a NullPointerException with that
 * child's resource name, so any binding it returns has every field non-null.
 */
package com.belnomex.ui.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.foundation.R;

import java.util.Objects;

public final class ViewToastContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView toastBody;

  @NonNull
  public final CardView toastCard;

  @NonNull
  public final ImageView toastClose;

  @NonNull
  public final TextView toastHeading;

  @NonNull
  public final ImageView toastIcon;

  private ViewToastContentBinding(@NonNull View rootView, @NonNull TextView toastBody,
      @NonNull CardView toastCard, @NonNull ImageView toastClose, @NonNull TextView toastHeading,
      @NonNull ImageView toastIcon) {
    this.rootView = rootView;
    this.toastBody = toastBody;
    this.toastCard = toastCard;
    this.toastClose = toastClose;
    this.toastHeading = toastHeading;
    this.toastIcon = toastIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because the views are attached to parent during inflation, parent is the container that bind
    // searches for the children.
    inflater.inflate(R.layout.view_toast_content, parent);
    return ViewToastContentBinding.bind(parent);
  }

  @NonNull
  public static ViewToastContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Checks run in the order toast_body, toast_card, toast_close, toast_heading, toast_icon; if
    // toast_close and toast_heading are both absent, id holds R.id.toast_close when the block is
    // left, so toast_close is the one named.
    missingId: {
      id = R.id.toast_body;
      TextView toastBody = ViewBindings.findChildViewById(rootView, id);
      if (toastBody == null) {
        break missingId;
      }

      id = R.id.toast_card;
      CardView toastCard = ViewBindings.findChildViewById(rootView, id);
      if (toastCard == null) {
        break missingId;
      }

      id = R.id.toast_close;
      ImageView toastClose = ViewBindings.findChildViewById(rootView, id);
      if (toastClose == null) {
        break missingId;
      }

      id = R.id.toast_heading;
      TextView toastHeading = ViewBindings.findChildViewById(rootView, id);
      if (toastHeading == null) {
        break missingId;
      }

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      return new ViewToastContentBinding(rootView, toastBody, toastCard, toastClose, toastHeading,
          toastIcon);
    }
    // Maps the integer ID that caused the break to its resource name, giving a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
