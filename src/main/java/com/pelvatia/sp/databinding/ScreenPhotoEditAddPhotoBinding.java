/*
 * Gives typed access to the close icon and the cancel and continue texts of the add-photo prompt,
 * whose root must be a ConstraintLayout. Both inflate overloads create the layout detached,
 * optionally add it to a parent, and hand the root to bind. bind finds each required child by ID
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenPhotoEditAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView photoEditAddCancel;

  @NonNull
  public final TextView photoEditAddContinue;

  private ScreenPhotoEditAddPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView photoEditAddCancel, @NonNull TextView photoEditAddContinue) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.photoEditAddCancel = photoEditAddCancel;
    this.photoEditAddContinue = photoEditAddContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhotoEditAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent with attachToParent false, so the returned root is detached and
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhotoEditAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the root view, not the parent, is what
    // reaches bind; attaching happens separately below.
    View root = inflater.inflate(R.layout.screen_photo_edit_add_photo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhotoEditAddPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.photo_edit_add_cancel;
      TextView photoEditAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (photoEditAddCancel == null) {
        break missingId;
      }

      id = R.id.photo_edit_add_continue;
      TextView photoEditAddContinue = ViewBindings.findChildViewById(rootView, id);
      if (photoEditAddContinue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ScreenPhotoEditAddPhotoBinding((ConstraintLayout) rootView, closeIcon, photoEditAddCancel, photoEditAddContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
