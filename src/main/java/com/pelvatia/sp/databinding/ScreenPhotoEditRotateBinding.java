/*
 * Binds the rotate screen layout: the active photo, a rotate button, a back arrow and a done
 * control under a ConstraintLayout root. inflate creates the layout detached, adds it to parent
 * only when asked, and passes the root to bind. bind looks up the four children in order and
 * throws a NullPointerException naming the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenPhotoEditRotateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activePhoto;

  @NonNull
  public final Button rotateButton;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ImageView doneButton;

  private ScreenPhotoEditRotateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView activePhoto, @NonNull Button rotateButton, @NonNull ImageButton backArrow, @NonNull ImageView doneButton) {
    this.rootView = rootView;
    this.activePhoto = activePhoto;
    this.rotateButton = rotateButton;
    this.backArrow = backArrow;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhotoEditRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhotoEditRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the layout root, not parent, is handed to
    // bind.
    View root = inflater.inflate(R.layout.screen_photo_edit_rotate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhotoEditRotateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that failed, for
    // example back_arrow if the first two were found.
    missingId: {
      id = R.id.active_photo;
      ImageView activePhoto = ViewBindings.findChildViewById(rootView, id);
      if (activePhoto == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      Button rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.done_button;
      ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; the cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new ScreenPhotoEditRotateBinding((ConstraintLayout) rootView, activePhoto, rotateButton, backArrow, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
