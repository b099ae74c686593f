/*
 * Binds the view_toast_content layout, whose views are inflated straight into a caller-supplied
 * parent. The single inflate attaches them to that parent, and bind then treats the parent itself
 * as the root. bind finds five children by id (body, card, close icon, heading, icon) and throws
 * at the first one missing. Because the root is typed as plain View, no cast can fail.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ToastContentBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or whatever view was handed to bind; it is kept as a plain
   * View.
   */
  @NonNull
  public final View rootView;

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

  public ToastContentBinding(@NonNull View rootView, @NonNull TextView toastBody, @NonNull CardView toastCard,
      @NonNull ImageView toastClose, @NonNull TextView toastHeading, @NonNull ImageView toastIcon) {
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

  /**
   * Looks up the body, card, close icon, heading and icon in that order, reporting only the first
   * absent id. The root is stored as given, so a container of any type works.
   */
  @NonNull
  public static ToastContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      return new ToastContentBinding(rootView, toastBody, toastCard, toastClose, toastHeading,
          toastIcon);
    }
    // Example: if the body, card and close icon are found but the heading is not, id is
    // R.id.toast_heading here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the other bindings there is no attach flag: the layout is always added to parent, and
   * parent becomes the binding's root.
   */
  @NonNull
  public static ToastContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so the
    // result is ignored and bind searches parent itself.
    inflater.inflate(R.layout.view_toast_content, parent);
    return bind(parent);
  }
}
