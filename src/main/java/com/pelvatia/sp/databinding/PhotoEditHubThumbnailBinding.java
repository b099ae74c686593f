/*
 * Exposes the photo_edit_thumbnail image view of photo_edit_hub_thumbnail, whose root is a
 * ConstraintLayout. inflate produces the tree and hands it to bind, which looks the image up by ID
 * and throws with that ID's resource name if it is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class PhotoEditHubThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoEditThumbnail;

  private PhotoEditHubThumbnailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photoEditThumbnail) {
    this.rootView = rootView;
    this.photoEditThumbnail = photoEditThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditHubThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not converted to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditHubThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and from returning the parent; when
    // attachToParent is true the view is added afterwards, and bind still gets the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.photo_edit_hub_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditHubThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_edit_thumbnail;
      ImageView photoEditThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (photoEditThumbnail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new PhotoEditHubThumbnailBinding((ConstraintLayout) rootView, photoEditThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
