/*
 * Wraps the screen_image_crop layout, whose root is a RelativeLayout, and exposes its crop view,
 * progress view and toolbar as typed fields. The one-argument inflate builds a detached root. The
 * three-argument form inflates against parent and adds the root only when attachToParent is true.
 * bind finds the three views by ID and throws, naming the first one that is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.isseiaoki.simplecropview.CropImageView;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

/**
 * Binding for screen_image_crop.xml.
 */
public final class ScreenImageCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView imageCrop;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private ScreenImageCropBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView imageCrop, @NonNull MaterialProgressView progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageCrop = imageCrop;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the view is added below by hand, so the value returned by
    // inflate is the new root rather than the parent. parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenImageCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_crop;
      CropImageView imageCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageCrop == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-ID message.
      return new ScreenImageCropBinding((RelativeLayout) rootView, imageCrop, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
