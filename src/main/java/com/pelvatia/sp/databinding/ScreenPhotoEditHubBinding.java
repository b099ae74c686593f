/*
 * Exposes the views of the photo edit hub: the active photo, camera and trash icons, upload text,
 * rotate and crop buttons, and a thumbnail RecyclerView. The two inflate overloads create the
 * layout without attaching it, optionally add it to a parent, and pass the root to bind. bind
 * checks the seven IDs in order, casts the root to ConstraintLayout and builds the binding. It
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenPhotoEditHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activePhoto;

  @NonNull
  public final ImageButton cameraIcon;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final ImageView trashCanIcon;

  @NonNull
  public final Button rotateButton;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final RecyclerView photoEditThumbnailRecyclerView;

  private ScreenPhotoEditHubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView activePhoto, @NonNull ImageButton cameraIcon, @NonNull TextView uploadText, @NonNull ImageView trashCanIcon, @NonNull Button rotateButton, @NonNull Button cropButton, @NonNull RecyclerView photoEditThumbnailRecyclerView) {
    this.rootView = rootView;
    this.activePhoto = activePhoto;
    this.cameraIcon = cameraIcon;
    this.uploadText = uploadText;
    this.trashCanIcon = trashCanIcon;
    this.rotateButton = rotateButton;
    this.cropButton = cropButton;
    this.photoEditThumbnailRecyclerView = photoEditThumbnailRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhotoEditHubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false here returns a detached root that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhotoEditHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.screen_photo_edit_hub, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhotoEditHubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out, leaving id set to that view's ID
    // for the error message below.
    missingId: {
      id = R.id.active_photo;
      ImageView activePhoto = ViewBindings.findChildViewById(rootView, id);
      if (activePhoto == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageButton cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.trash_can_icon;
      ImageView trashCanIcon = ViewBindings.findChildViewById(rootView, id);
      if (trashCanIcon == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      Button rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.crop_button;
      Button cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.photo_edit_thumbnail_recycler_view;
      // A view found under this ID but of another type fails the assignment with
      // ClassCastException, since findChildViewById casts generically.
      RecyclerView photoEditThumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditThumbnailRecyclerView == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ScreenPhotoEditHubBinding((ConstraintLayout) rootView, activePhoto, cameraIcon, uploadText, trashCanIcon, rotateButton, cropButton, photoEditThumbnailRecyclerView);
    }
    // The message carries the resource name, for example com.pelvatia.sp:id/rotate_button, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
