/*
 * Wraps the image_preview_overlay layout: a FrameLayout root holding one required image view.
 * inflate loads the layout and passes its root to bind. bind finds the image view, reuses the root
 * as fullscreenImageFrame, and throws a NullPointerException naming the id if the image is absent.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ImagePreviewOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fullscreenImage;

  /**
   * The same object as rootView, and the view that getRoot() returns.
   */
  @NonNull
  public final FrameLayout fullscreenImageFrame;

  private ImagePreviewOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fullscreenImage, @NonNull FrameLayout fullscreenImageFrame) {
    this.rootView = rootView;
    this.fullscreenImage = fullscreenImage;
    this.fullscreenImageFrame = fullscreenImageFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself for bind. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.image_preview_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is set before the search so the failure message can name it.
      id = R.id.fullscreen_image;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      // The frame comes from casting the root, so bind requires a FrameLayout root and performs no
      // lookup for it.
      FrameLayout fullscreenImageFrame = (FrameLayout) rootView;

      return new ImagePreviewOverlayBinding((FrameLayout) rootView, fullscreenImage,
          fullscreenImageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
