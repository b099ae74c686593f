/*
 * Binds the deals dialog layout's call button, close icon and phone text. inflate adds the layout
 * to a required parent and binds that parent. bind looks up the three views in order and throws
 * with the first missing one's resource name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for deals_dialog.xml.
 */
public final class DealsDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView phoneText;

  private DealsDialogBinding(@NonNull View rootView, @NonNull Button callButton, @NonNull ImageView closeButton, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.closeButton = closeButton;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.deals_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static DealsDialogBinding bind(@NonNull View rootView) {
    int id;
    // call_button must resolve to a Button and close_button to an ImageView or a subclass; a view
    // found by ID but of another class fails with ClassCastException at assignment, not with the
    // missing-ID message.
    missingId: {
      id = R.id.call_button;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      return new DealsDialogBinding(rootView, callButton, closeButton, phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
