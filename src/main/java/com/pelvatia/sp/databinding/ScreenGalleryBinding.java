/*
 * Gives typed access to the gallery layout: toolbar controls, an image list, an empty-state panel
 * with its own add button, a separate add button, a content frame and a progress view. inflate
 * adds the layout's views into a caller-supplied parent and binds the parent, which therefore
 * becomes the root. bind finds all nine views by id and throws on the first absent one. Which of
 * the content, empty and progress views is shown is left to the caller; this class only holds the
 * references.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

/**
 * Binding for screen_gallery.xml.
 */
public final class ScreenGalleryBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  /**
   * Two separate add controls exist, this ImageButton and emptyAddImages in the empty panel; each
   * needs its own listener, since this class sets none.
   */
  @NonNull
  public final ImageButton addImagesButton;

  @NonNull
  public final FrameLayout content;

  /**
   * Typed as LinearLayout, so the layout's empty view must be of that class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final Button emptyAddImages;

  @NonNull
  public final ImageView galleryToolbarMenuButton;

  @NonNull
  public final ImageView galleryToolbarNavButton;

  @NonNull
  public final TextView galleryToolbarViewHeader;

  @NonNull
  public final RecyclerView galleryView;

  @NonNull
  public final MaterialProgressView progress;

  /**
   * Argument order matches the lookup order in bind, which is alphabetical by id.
   */
  private ScreenGalleryBinding(@NonNull View rootView, @NonNull ImageButton addImagesButton, @NonNull FrameLayout content, @NonNull LinearLayout empty, @NonNull Button emptyAddImages, @NonNull ImageView galleryToolbarMenuButton, @NonNull ImageView galleryToolbarNavButton, @NonNull TextView galleryToolbarViewHeader, @NonNull RecyclerView galleryView, @NonNull MaterialProgressView progress) {
    this.rootView = rootView;
    this.addImagesButton = addImagesButton;
    this.content = content;
    this.empty = empty;
    this.emptyAddImages = emptyAddImages;
    this.galleryToolbarMenuButton = galleryToolbarMenuButton;
    this.galleryToolbarNavButton = galleryToolbarNavButton;
    this.galleryToolbarViewHeader = galleryToolbarViewHeader;
    this.galleryView = galleryView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, since @NonNull is only an annotation; a null parent fails here with message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is why bind is called on parent instead of on
    // the inflated view.
    inflater.inflate(R.layout.screen_gallery, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the code after this block with id still set to the failing id.
    missingId: {
      id = R.id.add_images_button;
      // findChildViewById searches only rootView's descendants, so ids shared with other layouts,
      // such as progress, are matched inside this tree alone.
      ImageButton addImagesButton = ViewBindings.findChildViewById(rootView, id);
      if (addImagesButton == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_add_images;
      Button emptyAddImages = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddImages == null) {
        break missingId;
      }

      id = R.id.gallery_toolbar_menu_button;
      ImageView galleryToolbarMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbarMenuButton == null) {
        break missingId;
      }

      id = R.id.gallery_toolbar_nav_button;
      ImageView galleryToolbarNavButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbarNavButton == null) {
        break missingId;
      }

      id = R.id.gallery_toolbar_view_header;
      TextView galleryToolbarViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbarViewHeader == null) {
        break missingId;
      }

      // galleryView is typed RecyclerView; no adapter or layout manager is set here, so the caller
      // must supply both.
      id = R.id.gallery_view;
      RecyclerView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      // R.id.progress is also used by other screens; only the view inside this root is matched.
      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // All nine lookups have passed by this point, so no field is null.
      return new ScreenGalleryBinding(rootView, addImagesButton, content, empty, emptyAddImages, galleryToolbarMenuButton, galleryToolbarNavButton, galleryToolbarViewHeader, galleryView, progress);
    }
    // Names the first missing view in alphabetical id order, e.g. a message ending in
    // "id/add_images_button" if that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
