/*
 * Gives typed access to the image view and the selection view in the gallery_image layout: inflate
 * creates the layout, and bind checks that both views exist before returning a binding.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for gallery_image.xml.
 */
public final class GalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView galleryImage;

  /**
   * Typed as plain View, so bind accepts any view class under that ID.
   */
  @NonNull
  public final View selectedImagesView;

  private GalleryImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView galleryImage, @NonNull View selectedImagesView) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
    this.selectedImagesView = selectedImagesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up galleryImage first, then selectedImagesView; if either is missing the block breaks
   * with id still on that view, and the exception names it. The root is cast to FrameLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  public static GalleryImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gallery_image;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.selected_images_view;
      View selectedImagesView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagesView == null) {
        break missingId;
      }

      return new GalleryImageBinding((FrameLayout) rootView, galleryImage, selectedImagesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
