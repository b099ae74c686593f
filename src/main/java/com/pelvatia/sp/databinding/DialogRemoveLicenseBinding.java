/*
 * Binds the remove-license dialog's two buttons under a ConstraintLayout root. inflate either
 * returns a detached root or, when asked, adds it to a given parent, and in both cases hands the
 * root to bind. bind finds both IDs, casts the root and throws if either is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Instances come only from bind, so both button fields hold views that were found.
 */
public final class DialogRemoveLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button removeLicenseCloseBtn;

  @NonNull
  public final Button removeLicenseButton;

  private DialogRemoveLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull Button removeLicenseCloseBtn, @NonNull Button removeLicenseButton) {
    this.rootView = rootView;
    this.removeLicenseCloseBtn = removeLicenseCloseBtn;
    this.removeLicenseButton = removeLicenseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is what gets returned and bound; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_remove_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveLicenseBinding bind(@NonNull View rootView) {
    int id;
    // If remove_license_close_btn is missing, id still holds it at the break and
    // remove_license_button is never looked up.
    missingId: {
      id = R.id.remove_license_close_btn;
      Button removeLicenseCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeLicenseCloseBtn == null) {
        break missingId;
      }

      id = R.id.remove_license_button;
      Button removeLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (removeLicenseButton == null) {
        break missingId;
      }

      return new DialogRemoveLicenseBinding((ConstraintLayout) rootView, removeLicenseCloseBtn, removeLicenseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
