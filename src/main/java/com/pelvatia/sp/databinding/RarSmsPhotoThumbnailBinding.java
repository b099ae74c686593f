/*
 * Gives final-field access to the four children of rar_sms_photo_thumbnail under a FrameLayout
 * root: three image views, circle, cross and photo_thumbnail, and the progress bar
 * rar_sms_thumbnail_progress. inflate hands the inflated root to bind, which resolves the IDs in
 * that fixed order and returns a binding only when all four are present. Any absent ID ends
 * binding with a NullPointerException naming it.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class RarSmsPhotoThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView photoThumbnail;

  @NonNull
  public final ProgressBar rarSmsThumbnailProgress;

  private RarSmsPhotoThumbnailBinding(@NonNull FrameLayout rootView, @NonNull ImageView circle, @NonNull ImageView cross, @NonNull ImageView photoThumbnail, @NonNull ProgressBar rarSmsThumbnailProgress) {
    this.rootView = rootView;
    this.circle = circle;
    this.cross = cross;
    this.photoThumbnail = photoThumbnail;
    this.rarSmsThumbnailProgress = rarSmsThumbnailProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RarSmsPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout attributes do not produce
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RarSmsPhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the return value is the FrameLayout root; attachment happens
    // below only when asked.
    View root = inflater.inflate(R.layout.rar_sms_photo_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RarSmsPhotoThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // A missing view stops the sequence at once: if cross and photo_thumbnail are both absent,
    // only cross is reported, because its check runs first.
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.photo_thumbnail;
      ImageView photoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnail == null) {
        break missingId;
      }

      id = R.id.rar_sms_thumbnail_progress;
      ProgressBar rarSmsThumbnailProgress = ViewBindings.findChildViewById(rootView, id);
      if (rarSmsThumbnailProgress == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind receives a root of another
      // type.
      return new RarSmsPhotoThumbnailBinding((FrameLayout) rootView, circle, cross, photoThumbnail, rarSmsThumbnailProgress);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
