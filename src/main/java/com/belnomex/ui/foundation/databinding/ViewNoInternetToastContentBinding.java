/*
 * Binds the children of the no-internet toast content layout: an action button text, a divider,
 * the body text, the card and the icon. inflate takes a required parent, inflates the layout
 * straight into it and binds against that parent, so the returned binding's root is the caller's
 * container rather than a fresh view. bind finds the five children in a fixed order. It either
 * returns a fully populated binding or throws a NullPointerException carrying the resource name of
 * the first child that could not be found.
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

public final class ViewNoInternetToastContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView toastBody;

  @NonNull
  public final CardView toastCard;

  @NonNull
  public final ImageView toastIcon;

  private ViewNoInternetToastContentBinding(@NonNull View rootView,
      @NonNull TextView actionButton, @NonNull View divider, @NonNull TextView toastBody,
      @NonNull CardView toastCard, @NonNull ImageView toastIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.toastBody = toastBody;
    this.toastCard = toastCard;
    this.toastIcon = toastIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetToastContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views become children of parent, which is why bind is given parent and not the
    // result of this call.
    inflater.inflate(R.layout.view_no_internet_toast_content, parent);
    return ViewNoInternetToastContentBinding.bind(parent);
  }

  @NonNull
  public static ViewNoInternetToastContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Lookup order is action_button, divider, toast_body, toast_card, toast_icon; if divider and
    // toast_icon were both missing, the break happens at divider while id equals R.id.divider, so
    // only divider appears in the message.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ViewNoInternetToastContentBinding(rootView, actionButton, divider, toastBody,
          toastCard, toastIcon);
    }
    // The numeric ID left in id is mapped to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
