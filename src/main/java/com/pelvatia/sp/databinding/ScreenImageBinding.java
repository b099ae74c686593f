/*
 * Gives typed access to the four views of the screen_image layout. inflate adds the layout's views
 * under the caller's parent and then binds that same parent, so getRoot returns the parent itself.
 * bind looks the IDs up in a fixed order. It either returns a binding that holds every view or
 * throws, naming the first ID it did not find. The final fields are set only in the private
 * constructor and never change afterwards.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

/**
 * Binding for screen_image.xml.
 */
public final class ScreenImageBinding implements ViewBinding {
  /**
   * Typed as plain View because inflate stores the caller's parent here, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView galleryImageToolbarBackButton;

  @NonNull
  public final ImageView galleryImageToolbarDeleteButton;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final ViewPager viewPager;

  private ScreenImageBinding(@NonNull View rootView, @NonNull ImageView galleryImageToolbarBackButton, @NonNull ImageView galleryImageToolbarDeleteButton, @NonNull MaterialProgressView progress, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.galleryImageToolbarBackButton = galleryImageToolbarBackButton;
    this.galleryImageToolbarDeleteButton = galleryImageToolbarDeleteButton;
    this.progress = progress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at run time. Without a
    // parent, the inflated views would be attached nowhere and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.screen_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gallery_image_toolbar_back_button;
      ImageView galleryImageToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.gallery_image_toolbar_delete_button;
      ImageView galleryImageToolbarDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageToolbarDeleteButton == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ScreenImageBinding(rootView, galleryImageToolbarBackButton, galleryImageToolbarDeleteButton, progress, viewPager);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching. A
    // missing delete button, for example, yields a message naming
    // gallery_image_toolbar_delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
