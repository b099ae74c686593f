/*
 * Binds an attachment preview made of a back ImageButton and a PhotoView from the
 * uk.co.senab.photoview library. inflate adds the layout's views into parent and binds that
 * parent, and bind fails with the name of the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import uk.co.senab.photoview.PhotoView;

/**
 * Binding for screen_attachment_preview.xml.
 */
public final class ScreenAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final PhotoView photoView;

  private ScreenAttachmentPreviewBinding(@NonNull View rootView, @NonNull ImageButton backButton, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This has the same effect as Objects.requireNonNull in the sibling bindings: a null parent
    // fails with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.screen_attachment_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenAttachmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID of the first view that was not found; the back button is
    // checked first, then the photo view.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ScreenAttachmentPreviewBinding(rootView, backButton, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
