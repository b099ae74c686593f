/*
 * Binds the toast_switch_businesses layout, whose FrameLayout root holds a ConstraintLayout and
 * three text views. inflate creates the root and attaches it only when asked. bind checks the four
 * ids in declaration order, casts the root to FrameLayout and returns the binding, or throws
 * naming the first absent id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ToastSwitchBusinessesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout toastContainer;

  @NonNull
  public final TextView spCompanyName;

  @NonNull
  public final TextView spCompanyAddress;

  @NonNull
  public final TextView dismissToastButton;

  private ToastSwitchBusinessesBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout toastContainer, @NonNull TextView spCompanyName, @NonNull TextView spCompanyAddress, @NonNull TextView dismissToastButton) {
    this.rootView = rootView;
    this.toastContainer = toastContainer;
    this.spCompanyName = spCompanyName;
    this.spCompanyAddress = spCompanyAddress;
    this.dismissToastButton = dismissToastButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSwitchBusinessesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSwitchBusinessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_switch_businesses, parent, false);
    // Using addView here instead of attachToRoot keeps the value from inflate as the layout root;
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSwitchBusinessesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by id under the root; the root itself reaches the constructor separately,
      // through the cast.
      id = R.id.toast_container;
      ConstraintLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      id = R.id.sp_company_name;
      TextView spCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (spCompanyName == null) {
        break missingId;
      }

      id = R.id.sp_company_address;
      TextView spCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (spCompanyAddress == null) {
        break missingId;
      }

      id = R.id.dismiss_toast_button;
      TextView dismissToastButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissToastButton == null) {
        break missingId;
      }

      return new ToastSwitchBusinessesBinding((FrameLayout) rootView, toastContainer, spCompanyName, spCompanyAddress, dismissToastButton);
    }
    // Names the first id in this order whose lookup returned null; for example, a layout lacking
    // only dismiss_toast_button yields a message ending in id/dismiss_toast_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
